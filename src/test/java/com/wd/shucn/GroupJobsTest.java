/*
 * Drives shelf groups through the group popup and BookGroupEditActivity. After each step it checks
 * the groups stored in GroupIconRes, the shelf group saved in preferences and the shelf fragment's
 * groupId. groupItem opens the popup by tapping the shelf tab, lays its content out at a fixed
 * size so the RecyclerView binds rows, and returns a row's icon by group value. The row with value
 * -2 opens the edit screen with its delete button hidden, and addGroup uses it to create a group
 * by name. findGroup looks groups up by full name, which is how the tests learn the value a new
 * group received.
 */
package com.wd.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.BookShelfDao;
import com.hy.shucn.GroupIconRes;
import com.hy.shucn.PrefsManager;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.activity.common.BookGroupEditActivity;
import com.wd.shucn.adapter.BookGroupAdapter;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.BookShelfBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Shelf groups from the start: the group popup (a second tap on the shelf tab) adds, selects,
 * edits and deletes groups through BookGroupEditActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    @Before
    public void setUp() {
        AppLaunch.host("http://127.0.0.1:1");
    }

    @Test
    public void groupIsAddedSelectedRenamedAndDeletedFromThePopup() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        groupItem(main, -2L).performClick();
        BookGroupEditActivity edit = AppLaunch.open(shadowOf(main).getNextStartedActivity(), BookGroupEditActivity.class);
        // A new group has no delete button; the long-press case below checks that editing an
        // existing group shows it.
        assertEquals(View.GONE, edit.deleteV.getVisibility());
        // The panel slides up at the bottom of the window, its name field asking for the name.
        AppLaunch.idleFor(500);
        AppLaunch.assertUsable(edit.getWindow().getDecorView());
        assertEquals("分组名（一到两个字）", edit.nameEditV.getHint().toString());
        // Saving with the name field empty shows the error toast instead of saving.
        AppLaunch.tap(edit.saveV);
        assertEquals("分类名输入错误", ShadowToast.getTextOfLatestToast());
        edit.nameEditV.setText("科幻");
        AppLaunch.tap(edit.saveV);
        AppLaunch.idleFor(500);
        // getVal is a long; the double cast narrows it to the int used by preferences and groupId.
        int val = (int) (long) findGroup("科幻").getVal();
        // The new group is the shelf's group now.
        assertEquals(val, PrefsManager.getInstance().getInt("bookshelfGroup", -1));
        assertEquals(val, main.bookListFragment.groupId);

        // A tap selects a group, and the tab shows its icon.
        groupItem(main, (long) BookGroupBean.groupIdZhui).performClick();
        AppLaunch.idleFor(500);
        assertEquals(BookGroupBean.groupIdZhui, main.bookListFragment.groupId);
        // getCreatedFromResId tells which drawable resource built the tab's icon, here the
        // groupIdZhui entry's.
        assertEquals(R.drawable.zhuigeng, shadowOf(main.tabShelf.getDrawable()).getCreatedFromResId());

        // A long press edits: rename, then delete.
        groupItem(main, (long) val).performLongClick();
        edit = AppLaunch.open(shadowOf(main).getNextStartedActivity(), BookGroupEditActivity.class);
        assertEquals("科幻", edit.nameEditV.getText().toString());
        edit.nameEditV.setText("武侠");
        edit.saveV.performClick();
        AppLaunch.idleFor(500);
        assertEquals("武侠", GroupIconRes.getGroup(val).getFullName());

        groupItem(main, (long) val).performLongClick();
        edit = AppLaunch.open(shadowOf(main).getNextStartedActivity(), BookGroupEditActivity.class);
        assertEquals(View.VISIBLE, edit.deleteV.getVisibility());
        AppLaunch.idleFor(500);
        AppLaunch.tap(edit.deleteV);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm).performClick();
        // Deletion completes after the confirm tap, so the test polls until the group is gone.
        AppLaunch.idleUntil(() -> GroupIconRes.getGroup(val) == null, 5000);
        // The renamed group was the shown one, so the shelf goes back to all books.
        assertEquals(BookGroupBean.groupIdAll, main.bookListFragment.groupId);
    }

    @Test
    public void aGroupSavedUnderItsOwnNameIsKeptAndAnotherGroupsNameIsRefused() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        addGroup(main, "甲");
        addGroup(main, "乙");
        int val = (int) (long) findGroup("乙").getVal();
        groupItem(main, (long) val).performLongClick();
        BookGroupEditActivity edit = AppLaunch.open(shadowOf(main).getNextStartedActivity(), BookGroupEditActivity.class);
        // Saving with the name unchanged must not treat the group's own name as a duplicate; the
        // screen closes with no toast.
        edit.saveV.performClick();
        AppLaunch.idleFor(500);
        assertFalse(ShadowToast.showedToast("书架名已存在。不能重复创建！"));
        assertTrue(edit.isFinishing());

        groupItem(main, (long) val).performLongClick();
        edit = AppLaunch.open(shadowOf(main).getNextStartedActivity(), BookGroupEditActivity.class);
        // The name 甲 belongs to the other group, so this save is refused and 乙 keeps its name.
        edit.nameEditV.setText("甲");
        edit.saveV.performClick();
        AppLaunch.idleFor(500);
        assertEquals("书架名已存在。不能重复创建！", ShadowToast.getTextOfLatestToast());
        assertEquals("乙", GroupIconRes.getGroup(val).getFullName());
    }

    @Test
    public void newGroupAfterADeleteKeepsTheOthers() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        addGroup(main, "甲");
        addGroup(main, "乙");
        // Deleting through GroupIconRes directly, then adding, checks that the new group does not
        // overwrite 乙.
        GroupIconRes.deleteGroup(findGroup("甲"));
        addGroup(main, "丙");
        assertNotNull(findGroup("乙"));
        assertNotNull(findGroup("丙"));
    }

    @Test
    public void deletedGroupsBooksGoToTheShelfAndNotToALaterGroup() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        addGroup(main, "科幻");
        int val = (int) (long) findGroup("科幻").getVal();
        BookShelfBean book = new BookShelfBean();
        book.setNoteUrl("http://127.0.0.1:1/site/book/9");
        // The book is stored in the new group, so the delete below has a book to move.
        book.setGroup(val);
        BookShelfDao.saveBookShelf(book);

        groupItem(main, (long) val).performLongClick();
        BookGroupEditActivity edit = AppLaunch.open(shadowOf(main).getNextStartedActivity(), BookGroupEditActivity.class);
        edit.deleteV.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        AppLaunch.idleUntil(() -> GroupIconRes.getGroup(val) == null, 5000);
        // Under 书架, with the deleted group's value no more.
        assertEquals(BookGroupBean.groupIdAll, BookShelfDao.getBookShelfByUrl(book.getNoteUrl()).getGroup());
        // The shelf list then shows the single saved book.
        AppLaunch.idleUntil(() -> main.bookListFragment.adapter.getBooks().size() == 1, 5000);

        // A later group takes the same value and shows none of them.
        addGroup(main, "武侠");
        // The new group reuses the deleted value, so a book still carrying that value would show
        // up under 武侠.
        assertEquals(val, (long) findGroup("武侠").getVal());
        // Adding makes the new group the shown one; the waits let the fragment switch and reload
        // before the list is counted.
        AppLaunch.idleUntil(() -> main.bookListFragment.groupId == val, 5000);
        AppLaunch.idleFor(500);
        assertEquals(0, main.bookListFragment.adapter.getBooks().size());
    }

    @Test
    public void aRowRecycledWhileItsPictureLoadsKeepsItsNewIcon() throws Exception {
        // The file is filled with 0xFF0000; the bitmap check below expects that colour with full
        // alpha, 0xFFFF0000.
        File png = LocalFilesJobsTest.png(RuntimeEnvironment.getApplication().getFilesDir(), "group.png", 0xFF0000);
        MainActivity main = AppLaunch.startToMain();
        // A picture path makes this group's icon come from the file, loaded while its row is
        // bound.
        GroupIconRes.saveGroup(new BookGroupBean(100L, "图片", "图", png.getAbsolutePath(), false), false);
        // Opening the popup binds the picture group's row, which starts loading the picture.
        ImageView icon = (ImageView) groupItem(main, 100L);
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recycler_view);
        BookGroupAdapter adapter = (BookGroupAdapter) list.getAdapter();
        // row holds the picture group, shelfRow is position 0, and picture keeps the position to
        // rebind to.
        RecyclerView.ViewHolder row = list.findContainingViewHolder(icon);
        BookGroupAdapter.VHolder shelfRow = (BookGroupAdapter.VHolder) list.findViewHolderForAdapterPosition(0);
        int picture = row.getAdapterPosition();

        // Before the picture comes, the row is bound to the shelf entry; the shelf's row takes the picture group.
        adapter.bindViewHolder((BookGroupAdapter.VHolder) row, 0);
        // Kept so the test can check that the late picture never replaces the shelf icon in this
        // row.
        Drawable shelfIcon = icon.getDrawable();
        adapter.bindViewHolder(shelfRow, picture);
        // Polls until shelfRow shows the red bitmap, so the load for the rebinding has finished.
        AppLaunch.idleUntil(() -> {
            AppLaunch.idleFor(100);
            Drawable d = shelfRow.iconView.getDrawable();
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getPixel(5, 5) == 0xFFFF0000;
        }, 5000);
        // Extra real time lets the first load, started for the recycled row, finish and post its
        // result.
        Thread.sleep(300);
        AppLaunch.idleFor(100);
        // assertSame: the row still holds the exact shelf drawable, so the stale load did not
        // reach it.
        assertSame(shelfIcon, icon.getDrawable());
    }

    private static void addGroup(MainActivity main, String name) {
        groupItem(main, -2L).performClick();
        BookGroupEditActivity edit = AppLaunch.open(shadowOf(main).getNextStartedActivity(), BookGroupEditActivity.class);
        edit.nameEditV.setText(name);
        edit.saveV.performClick();
        // A fixed wait for the save to land; callers then find the group by name.
        AppLaunch.idleFor(500);
    }

    private static BookGroupBean findGroup(String name) {
        for (BookGroupBean g : GroupIconRes.getGroups()) {
            // Returns the first match; the result is null when no group has the name.
            if (name.equals(g.getFullName())) return g;
        }
        return null;
    }

    /** Opens the group popup with a tap on the shelf tab and returns the icon of the group. */
    static View groupItem(MainActivity main, long val) {
        main.tabShelf.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // Measuring and laying out by hand at 2000 by 800 gives the RecyclerView a size, so it
        // creates and binds row holders.
        content.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 2000, 800);
        RecyclerView list = content.findViewById(R.id.recycler_view);
        BookGroupAdapter adapter = (BookGroupAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getVal() == val) {
                list.scrollToPosition(i);
                // A second layout after scrolling binds position i, so
                // findViewHolderForAdapterPosition can find rows beyond the first screen.
                content.layout(0, 0, 2000, 800);
                return ((BookGroupAdapter.VHolder) list.findViewHolderForAdapterPosition(i)).iconView;
            }
        }
        throw new AssertionError("no group " + val);
    }
}
