package com.hy.shucn;

import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.BookInfoBean;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.LocBookShelfBean;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Puts local book files (txt, epub) on the shelf, in the local group. The reader splits a local
 * book into chapters when it opens it.
 */
public class FileCacheManager {
    private static final FileCacheManager instance = new FileCacheManager();

    public static FileCacheManager getInstance() {
        return instance;
    }

    /**
     * Adds the file to the shelf, unless a book of this file is there already, at the call; the
     * result says which book it is and whether it is new.
     */
    public Observable<LocBookShelfBean> importFile(File file) {
        try {
            LocBookShelfBean result = addToShelf(file);
            return Observable.create(e -> {
                e.onNext(result);
                e.onComplete();
            });
        } catch (FileNotFoundException ex) {
            return Observable.create(e -> e.onError(ex));
        }
    }

    synchronized LocBookShelfBean addToShelf(File file) throws FileNotFoundException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        String path = file.getAbsolutePath();
        BookShelfBean book = BookShelfDao.findByPath(path);
        if (book != null) {
            return new LocBookShelfBean(false, book);
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        BookInfoBean info = new BookInfoBean();
        info.setNoteUrl(path);
        info.setName(dot > 0 ? name.substring(0, dot) : name);
        info.setAuthor("");
        info.setTag(BookShelfBean.LOCAL_TAG);
        info.setOrigin("本地");
        book = new BookShelfBean();
        book.setNoteUrl(path);
        book.setTag(BookShelfBean.LOCAL_TAG);
        book.setGroup(BookGroupBean.groupIdLocal);
        book.setAllowUpdate(false);
        book.setBookInfoBean(info);
        BookShelfDao.saveBookShelf(book);
        return new LocBookShelfBean(true, book);
    }
}
