/*
 * Drives the local-file screens end to end under Robolectric. Each test writes files under the
 * emulated external storage, starts the app through AppLaunch to the main screen, and reaches each
 * screen by clicking the controls a user would. It then checks the adapters, the path bar and what
 * BookShelfDao or ReplaceRuleManager stored. The helpers share no state: write and png make input
 * files, layout gives a view a fixed size so its list rows exist, row finds a shown entry by its
 * name, and coverIs waits for the editor's cover to show one colour.
 */
package com.wd.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.BookShelfDao;
import com.hy.shucn.FileCacheManager;
import com.hy.shucn.ReplaceRuleManager;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.activity.book.BookDescEditActivity;
import com.wd.shucn.activity.book.BookLocalImportActivity;
import com.wd.shucn.activity.common.FilePickActivity;
import com.wd.shucn.activity.replace.SourceReplaceActivity;
import com.wd.shucn.adapter.filepick.FilePickPathLinkAdapter;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.widget.dlg.holder.DlgBookDetailHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Local files from the start: the shelf menu's local import, the file picker, the book info edit.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalFilesJobsTest {

    /**
     * Creates any missing parent folders first, then writes the text as UTF-8, replacing a file of
     * the same name. The file is returned so tests can compare its absolute path with the paths
     * books are stored under.
     */
    static File write(File dir, String name, String text) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        // try-with-resources closes the stream even when the write throws, and the IOException
        // then fails the test.
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }

    /**
     * Measures and lays out the view at exactly 1080 by 3000 pixels. Without this, a RecyclerView
     * read straight after a change may have no children bound, and getChildAt or
     * findViewHolderForAdapterPosition would return null.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 3000);
    }

    /** The shown name of a row, once the window has laid the list out. */
    static View row(RecyclerView lv, String name) {
        // Lets queued main-thread work run for 100 ms first, so a list just refreshed by a tap has
        // bound its rows before they are searched.
        AppLaunch.idleFor(100);
        // Only attached children are scanned, so an entry that is not laid out is not found and
        // the method throws. The view returned is the row's name TextView, which is the view the
        // tests tap.
        for (int i = 0; i < lv.getChildCount(); i++) {
            android.widget.TextView n = lv.getChildAt(i).findViewById(R.id.name);
            // contentEquals compares the CharSequence exactly, so a name that only contains the
            // wanted one does not match.
            if (n != null && name.contentEquals(n.getText())) {
                return n;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Files: books/deep/Alpha.txt, books/Beta.epub and books/notes.doc. Listing books shows 2
     * entries, deep and Beta.epub, because notes.doc is neither txt nor epub. The path bar holds
     * one link per folder from the root down: root+books gives 2 and root+books+deep gives 3.
     */
    @Test
    public void localImportBrowsesScansAndImportsOnce() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File books = new File(root, "books");
        // Alpha.txt sits one folder deeper, so the scan is shown to reach into subfolders. Its
        // stored name is the file name without .txt.
        File a = write(new File(books, "deep"), "Alpha.txt", "第一章 开始\n正文一\n");
        // The content is not a real epub, yet the import still records the book by its path, and
        // the test later waits for that path on the shelf.
        File b = write(books, "Beta.epub", "not parsed on import");
        write(books, "notes.doc", "skipped");
        Application app = AppLaunch.host("http://127.0.0.1:1");
        MainActivity main = AppLaunch.startToMain();

        main.icMenu.performClick();
        // The shelf menu is a PopupWindow outside the activity's views, so it is read from the
        // shadow application's latest popup.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_import_local).performClick();
        // Robolectric records started activities without running them; the Intent is taken from
        // the shadow, and AppLaunch.open builds the screen from it.
        BookLocalImportActivity imp = AppLaunch.open(shadowOf(main).getNextStartedActivity(),
                BookLocalImportActivity.class);

        // Browse: into books, the path bar shows root and books; its root link goes back.
        AppLaunch.assertUsable(imp.getWindow().getDecorView());
        AppLaunch.tap(row(imp.fileLv, "books"));
        assertEquals(2, imp.pathLinkAdapter.getItemCount());
        assertEquals(2, imp.listAdapter.getItemCount()); // deep, Beta.epub
        AppLaunch.tap(row(imp.fileLv, "deep"));
        assertEquals(3, imp.pathLinkAdapter.getItemCount());
        AppLaunch.idleFor(100);
        // Position 0 of the path bar is the root. Tapping its name pops the folder stack back to
        // one entry. The idle before it lets the path bar lay out, so that view holder exists.
        AppLaunch.tap(((FilePickPathLinkAdapter.PathLinkHolder) imp.pathLinkLv.findViewHolderForAdapterPosition(0))
                .nameView);
        assertEquals(1, imp.pathStack.size());

        // Grid, then the intelligent import, switched on before anything is ticked: every txt and epub below the root.
        imp.viewModeV.performClick();
        assertEquals(imp.gridAdapter, imp.fileLv.getAdapter());
        imp.viewModeV.performClick();
        // choiceModeV switches to the intelligent import before any box is ticked. The scan's
        // result arrives later, so the count is polled for up to 5 s until it reaches 2: Alpha.txt
        // from deep and Beta.epub, with notes.doc still left out.
        AppLaunch.tap(imp.choiceModeV);
        AppLaunch.idleUntil(() -> imp.listAdapter.getItemCount() == 2, 5000);

        // Each tap on a row ticks its box. With books ticked, the bottom menu holding
        // importSelected is shown.
        AppLaunch.tap(row(imp.fileLv, "Alpha.txt"));
        AppLaunch.tap(row(imp.fileLv, "Beta.epub"));
        assertEquals(View.VISIBLE, imp.bottomMenu.getVisibility());
        // The list is drawn again while the import still runs (held here on the importer's lock).
        synchronized (FileCacheManager.getInstance()) {
            AppLaunch.tap(imp.importSelected);
            // The tap and the redraw happen while the monitor is held; once the block ends the
            // import goes on, and the test polls for Beta.epub's path.
            AppLaunch.idleFor(100);
        }
        AppLaunch.idleUntil(() -> BookShelfDao.findByPath(b.getAbsolutePath()) != null, 5000);
        assertEquals("Alpha", BookShelfDao.getBookShelfByUrl(a.getAbsolutePath()).getBookInfoBean().getName());
        // The shelf size after the first import is the baseline for the duplicate check that
        // follows.
        int count = BookShelfDao.loadAllBooks().size();

        // On the shelf already: no box to tick, and a second import adds nothing.
        AppLaunch.tap(row(imp.fileLv, "Alpha.txt"));
        // A book already on the shelf gets no box, so the tap ticks nothing. importBooks is then
        // called directly with Alpha.txt, and after 500 ms the shelf must still hold the same
        // number of books.
        assertEquals(0, imp.listAdapter.getSelectedFiles().size());
        imp.importBooks(java.util.Collections.singletonList(a));
        AppLaunch.idleFor(500);
        assertEquals(count, BookShelfDao.loadAllBooks().size());
    }

    /**
     * After the intelligent import is switched on inside books, the path bar holds a single label
     * link instead of folder links. Tapping the label must not load a folder, so the list keeps
     * both scanned books.
     */
    @Test
    public void intelligentImportLabelKeepsTheScannedBooks() throws Exception {
        File books = new File(Environment.getExternalStorageDirectory(), "books");
        write(new File(books, "deep"), "Alpha.txt", "第一章 开始\n正文一\n");
        write(books, "Beta.epub", "not parsed on import");
        Application app = AppLaunch.host("http://127.0.0.1:1");
        MainActivity main = AppLaunch.startToMain();
        main.icMenu.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_import_local).performClick();
        BookLocalImportActivity imp = AppLaunch.open(shadowOf(main).getNextStartedActivity(),
                BookLocalImportActivity.class);

        // Into books, then the intelligent import: the path bar shows only its label, which leads nowhere.
        AppLaunch.tap(row(imp.fileLv, "books"));
        AppLaunch.tap(imp.choiceModeV);
        AppLaunch.idleUntil(() -> imp.listAdapter.getItemCount() == 2, 5000);
        // An extra idle lets the path bar lay out, so findViewHolderForAdapterPosition(0) returns
        // a holder and not null.
        AppLaunch.idleFor(100);
        android.widget.TextView label = ((FilePickPathLinkAdapter.PathLinkHolder)
                imp.pathLinkLv.findViewHolderForAdapterPosition(0)).nameView;
        assertEquals("智能导入", label.getText().toString());
        AppLaunch.tap(label);
        AppLaunch.idleFor(300);
        assertTrue(AppLaunch.shows(imp.pathLinkLv, "智能导入"));
        assertEquals(2, imp.listAdapter.getItemCount());
        // row throws if Alpha.txt was replaced by a folder listing, so this line is itself the
        // check.
        row(imp.fileLv, "Alpha.txt");
    }

    /**
     * rules.json holds one replace rule as a JSON array. Picking it in FilePickActivity hands its
     * path back to the replace screen, which imports the rule. The test waits until the picker is
     * finishing and exactly one rule is stored, then checks that the rule's summary matches the
     * file.
     */
    @Test
    public void filePickerPostsThePickedPathToTheScreenThatAsked() throws Exception {
        write(new File(Environment.getExternalStorageDirectory(), "rules"), "rules.json",
                "[{\"replaceSummary\":\"去广告\",\"regex\":\"广告\",\"replacement\":\"\",\"enable\":true}]");
        SourceReplaceActivity replace = replaceRulesImportingLocal();
        FilePickActivity pick = AppLaunch.open(shadowOf(replace).getNextStartedActivity(), FilePickActivity.class);
        AppLaunch.idleFor(300);
        AppLaunch.assertUsable(pick.getWindow().getDecorView());

        pick.viewModeV.performClick(); // grid and back to list
        assertEquals(pick.gridAdapter, pick.fileLv.getAdapter());
        pick.viewModeV.performClick();
        AppLaunch.tap(row(pick.fileLv, "rules"));
        // Root plus rules gives 2 path links.
        assertEquals(2, pick.pathLinkAdapter.getItemCount());
        AppLaunch.tap(row(pick.fileLv, "rules.json"));
        AppLaunch.idleUntil(() -> pick.isFinishing() && ReplaceRuleManager.getAll().size() == 1, 5000);
        assertEquals("去广告", ReplaceRuleManager.getAll().get(0).getReplaceSummary());
    }

    @Test
    public void filePickerShowsAFolderGoneSinceTheListAsEmpty() throws Exception {
        File rules = new File(Environment.getExternalStorageDirectory(), "rules");
        File old = write(new File(rules, "old"), "a.json", "[]");
        SourceReplaceActivity replace = replaceRulesImportingLocal();
        FilePickActivity pick = AppLaunch.open(shadowOf(replace).getNextStartedActivity(), FilePickActivity.class);
        // The earlier screen is unregistered, so the picker's post reaches only the screen built
        // by a later test.
        RxBus.get().unregister(replace); // nothing is picked here; a later test's screen alone hears its picker
        AppLaunch.tap(row(pick.fileLv, "rules"));
        AppLaunch.tap(row(pick.fileLv, "old"));
        row(pick.fileLv, "a.json");

        // The folders are deleted while a.json is shown; the path bar's link back to rules then shows an empty list.
        old.delete();
        old.getParentFile().delete();
        rules.delete();
        // Position 1 of the path bar is rules (0 is the root, 2 is old). That folder is gone, so
        // after the tap the list lays out no children.
        AppLaunch.tap(((FilePickPathLinkAdapter.PathLinkHolder) pick.pathLinkLv.findViewHolderForAdapterPosition(1))
                .nameView);
        AppLaunch.idleFor(100);
        assertEquals(0, pick.fileLv.getChildCount());
    }

    /** From the start, the replace rules' screen as the reader's bottom menu opens it, with its local import chosen: its next screen is the picker. */
    private static SourceReplaceActivity replaceRulesImportingLocal() throws InterruptedException {
        // Starts the app afresh and reaches the main screen before the replace screen is launched
        // from it.
        Application app = AppLaunch.host("http://127.0.0.1:1");
        MainActivity main = AppLaunch.startToMain();
        SourceReplaceActivity.start(main);
        SourceReplaceActivity replace = AppLaunch.open(shadowOf(main).getNextStartedActivity(),
                SourceReplaceActivity.class);
        // menuV opens a PopupWindow whose local import item starts the picker. The caller reads
        // the picker's Intent as the replace screen's next started activity.
        replace.menuV.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_import_local).performClick();
        return replace;
    }

    /**
     * Writes a 30 by 40 PNG filled with one RGB colour through java.awt and ImageIO, which run on
     * the test JVM. TYPE_INT_RGB stores no alpha, so the decoded pixels are opaque.
     */
    static File png(File dir, String name, int rgb) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(30, 40,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 30; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        javax.imageio.ImageIO.write(image, "png", f);
        return f;
    }

    /**
     * Polls for up to 5 s. Each round lays out the editor's window again and fires its global
     * layout listeners, then reads pixel (5, 5) of the cover bitmap. OR-ing with 0xFF000000 adds
     * the opaque alpha that getPixel returns: 0xFF0000 is compared as 0xFFFF0000.
     */
    static void coverIs(BookDescEditActivity edit, int rgb) throws InterruptedException {
        AppLaunch.idleUntil(() -> {
            layout(edit.getWindow().getDecorView());
            edit.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
            Drawable d = edit.ivCover.getDrawable();
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getPixel(5, 5) == (0xFF000000 | rgb);
        }, 5000);
    }

    /**
     * Waits 500 ms for the detail sheet to be added, finds the DialogFragment by its fragment tag,
     * and looks the button up in its dialog.
     */
    static View sheetButton(MainActivity main, int id) {
        AppLaunch.idleFor(500);
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("tagId=2131492963");
        return sheet.getDialog().findViewById(id);
    }

    @Test
    public void bookInfoEditSavesNameAuthorIntroAndCover() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File txt = write(new File(root, "novels"), "Gamma.txt", "第一章 起\n正文\n");
        File typed = png(new File(root, "Pictures"), "typed.png", 0xFF0000);
        File picked = png(new File(root, "Pictures"), "picked.png", 0x0000FF);
        AppLaunch.host("http://127.0.0.1:1");
        // The txt goes on the shelf before the main screen starts, so it is the shelf's first row.
        FileCacheManager.getInstance().importFile(txt);
        MainActivity main = AppLaunch.startToMain();

        // The shelf book's detail sheet (long press) opens the editor.
        RecyclerView shelf = main.bookListFragment.rvBookshelf;
        // Lays the shelf out so row 0 exists. A long press on its fl_content opens the detail
        // sheet, whose edit button starts the editor.
        layout(shelf);
        shelf.getChildAt(0).findViewById(R.id.fl_content).performLongClick();
        sheetButton(main, R.id.book_edit_info).performClick();
        BookDescEditActivity edit = AppLaunch.open(shadowOf(main).getNextStartedActivity(), BookDescEditActivity.class);
        assertEquals("Gamma", edit.tieBookName.getText().toString());
        AppLaunch.idleFor(100);
        AppLaunch.assertUsable(edit.getWindow().getDecorView());

        // A typed path, then an image picked in the system picker.
        edit.tieCoverUrl.setText(typed.getAbsolutePath());
        edit.tvRefreshCover.performClick();
        coverIs(edit, 0xFF0000);
        // tvSelectCover starts an ACTION_GET_CONTENT intent. receiveResult hands back a file Uri,
        // and the editor puts that file's absolute path in the cover field and shows the blue
        // image.
        edit.tvSelectCover.performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(picked.getAbsolutePath(), edit.tieCoverUrl.getText().toString());
        coverIs(edit, 0x0000FF);

        edit.tieBookName.setText("Gamma II");
        edit.tieBookAuthor.setText("Someone");
        edit.tieBookJj.setText("An intro.");
        // action1 in the caption bar saves and finishes. The stored book, looked up by the txt's
        // path as its url, then carries the new name, author, intro and custom cover path.
        edit.captionV.findViewById(R.id.action1).performClick();
        assertTrue(edit.isFinishing());
        BookShelfBean saved = BookShelfDao.getBookShelfByUrl(txt.getAbsolutePath());
        assertEquals("Gamma II", saved.getBookInfoBean().getName());
        assertEquals("Someone", saved.getBookInfoBean().getAuthor());
        assertEquals("An intro.", saved.getBookInfoBean().getIntroduce());
        assertEquals(picked.getAbsolutePath(), saved.getCustomCoverPath());

        // A search result's sheet opens it read-only, with its cover.
        SearchBookBean found = new SearchBookBean();
        found.setNoteUrl("http://127.0.0.1:1/site/book/9");
        found.setName("Found");
        found.setAuthor("Far");
        found.setCoverUrl(typed.getAbsolutePath());
        AppLaunch.idleFor(1000);
        // FROM_SEARCH opens the same detail sheet, so sheetButton finds it under the same tag.
        new DlgBookDetailHolder(main, DlgBookDetailHolder.FROM_SEARCH, found).init();
        sheetButton(main, R.id.book_edit_info).performClick();
        BookDescEditActivity view = AppLaunch.open(shadowOf(main).getNextStartedActivity(), BookDescEditActivity.class);
        assertEquals("Found", view.tieBookName.getText().toString());
        // Read-only mode: the name field is disabled, cover picking and the save action are gone,
        // and the cover still loads from coverUrl.
        assertFalse(view.tieBookName.isEnabled());
        assertEquals(View.GONE, view.tvSelectCover.getVisibility());
        assertEquals(View.GONE, view.captionV.findViewById(R.id.action1).getVisibility());
        coverIs(view, 0xFF0000);
    }
}
