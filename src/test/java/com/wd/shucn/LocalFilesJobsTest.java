package com.wd.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.BookShelfDao;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.activity.book.BookLocalImportActivity;
import com.wd.shucn.adapter.filepick.FilePickPathLinkAdapter;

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

    static File write(File dir, String name, String text) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 3000);
    }

    static View row(RecyclerView lv, String name) {
        layout(lv);
        for (int i = 0; i < lv.getChildCount(); i++) {
            View child = lv.getChildAt(i);
            android.widget.TextView n = child.findViewById(R.id.name);
            if (n != null && name.contentEquals(n.getText())) {
                return child.findViewById(R.id.ll_content);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void localImportBrowsesScansAndImportsOnce() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File books = new File(root, "books");
        File a = write(new File(books, "deep"), "Alpha.txt", "第一章 开始\n正文一\n");
        File b = write(books, "Beta.epub", "not parsed on import");
        write(books, "notes.doc", "skipped");
        Application app = AppLaunch.host("http://127.0.0.1:1");
        MainActivity main = AppLaunch.startToMain();

        main.icMenu.performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_import_local).performClick();
        BookLocalImportActivity imp = AppLaunch.open(shadowOf(main).getNextStartedActivity(),
                BookLocalImportActivity.class);

        // Browse: into books, the path bar shows root and books; its root link goes back.
        row(imp.fileLv, "books").performClick();
        assertEquals(2, imp.pathLinkAdapter.getItemCount());
        assertEquals(2, imp.listAdapter.getItemCount()); // deep, Beta.epub
        row(imp.fileLv, "deep").performClick();
        assertEquals(3, imp.pathLinkAdapter.getItemCount());
        layout(imp.pathLinkLv);
        ((FilePickPathLinkAdapter.PathLinkHolder) imp.pathLinkLv.findViewHolderForAdapterPosition(0))
                .contentView.performClick();
        assertEquals(1, imp.pathStack.size());

        // Grid, then the intelligent import: every txt and epub below the root.
        imp.viewModeV.performClick();
        assertEquals(imp.gridAdapter, imp.fileLv.getAdapter());
        imp.viewModeV.performClick();
        imp.choiceModeV.performClick();
        AppLaunch.idleUntil(() -> imp.listAdapter.getItemCount() == 2, 5000);

        row(imp.fileLv, "Alpha.txt").performClick();
        row(imp.fileLv, "Beta.epub").performClick();
        AppLaunch.idleFor(0);
        assertEquals(View.VISIBLE, imp.bottomMenu.getVisibility());
        imp.importSelected.performClick();
        AppLaunch.idleUntil(() -> BookShelfDao.findByPath(b.getAbsolutePath()) != null, 5000);
        assertEquals("Alpha", BookShelfDao.getBookShelfByUrl(a.getAbsolutePath()).getBookInfoBean().getName());
        int count = BookShelfDao.loadAllBooks().size();

        // On the shelf already: no box to tick, and a second import adds nothing.
        row(imp.fileLv, "Alpha.txt").performClick();
        assertEquals(0, imp.listAdapter.getSelectedFiles().size());
        imp.importBooks(java.util.Collections.singletonList(a));
        AppLaunch.idleFor(500);
        assertEquals(count, BookShelfDao.loadAllBooks().size());
    }
}
