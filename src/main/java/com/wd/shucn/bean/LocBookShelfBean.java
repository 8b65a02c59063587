package com.wd.shucn.bean;

/**
 * A local book after import: the shelf book, and whether the import added it (false: it was
 * on the shelf already).
 */
public class LocBookShelfBean {
    private final Boolean isNew;
    private final BookShelfBean bookShelf;

    public LocBookShelfBean(Boolean isNew, BookShelfBean bookShelf) {
        this.isNew = isNew;
        this.bookShelf = bookShelf;
    }

    public Boolean getNew() {
        return isNew;
    }
}
