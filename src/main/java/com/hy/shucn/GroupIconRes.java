package com.hy.shucn;

import com.hwangjr.rxbus.RxBus;
import com.wd.shucn.R;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.dao.BookGroupBeanDao;
import com.wd.shucn.dao.BookShelfBeanDao;

import java.util.List;

/**
 * The shelf groups and their icons. The three inner groups (追更, 完本, 本地) are created with
 * the first read and have built-in icons; the user's groups show their icon file or name.
 */
public class GroupIconRes {

    private static BookGroupBeanDao dao() {
        return AppDatabase.getInstance().getBookGroupBeanDao();
    }

    /**
     * Every stored group in val order, as a new list the caller may change.
     */
    public static synchronized List<BookGroupBean> getGroups() {
        if (dao().count() == 0) {
            dao().insertInTx(
                    new BookGroupBean((long) BookGroupBean.groupIdZhui, "追更", "追", null, true),
                    new BookGroupBean((long) BookGroupBean.groupIdWan, "完本", "完", null, true),
                    new BookGroupBean((long) BookGroupBean.groupIdLocal, "本地", "本", null, true));
        }
        return dao().queryBuilder().orderAsc(BookGroupBeanDao.Properties.val).list();
    }

    /**
     * The group with this val; for groupIdAll a nameless inner group, since all books are no
     * stored group.
     */
    public static BookGroupBean getGroup(int val) {
        if (val == BookGroupBean.groupIdAll) {
            return new BookGroupBean((long) val, null, null, null, true);
        }
        for (BookGroupBean group : getGroups()) {
            if (group.getVal() == val) {
                return group;
            }
        }
        return null;
    }

    /**
     * The built-in icon of an inner group, or -1.
     */
    public static int getIconRes(Long val) {
        if (val == null) {
            return -1;
        }
        if (val == BookGroupBean.groupIdZhui) {
            return R.drawable.zhuigeng;
        } else if (val == BookGroupBean.groupIdWan) {
            return R.drawable.wanben;
        } else if (val == BookGroupBean.groupIdLocal) {
            return R.drawable.bendi;
        }
        return -1;
    }

    /**
     * Saves the group; postChange also tells the screens showing it ("GROUP_INFO_CHANGED").
     */
    public static void saveGroup(BookGroupBean group, boolean postChange) {
        dao().insertOrReplace(group);
        if (postChange) {
            RxBus.get().post("GROUP_INFO_CHANGED", group.getVal().intValue());
        }
    }

    /**
     * Deletes the group; its books move to the shelf (groupIdAll), as the delete dialog tells.
     */
    public static void deleteGroup(BookGroupBean group) {
        BookShelfBeanDao books = AppDatabase.getInstance().getBookShelfDao();
        for (BookShelfBean book : books.queryBuilder().where(BookShelfBeanDao.Properties.group.eq(group.getVal())).list()) {
            book.setGroup(BookGroupBean.groupIdAll);
            books.update(book);
        }
        dao().delete(group);
    }
}
