/*
 * Holds one bookmark as a plain mutable bean with no logic: values go in through the all-field
 * constructor or the setters and come back unchanged through the getters.
 */
package com.wd.shucn.bean;

/**
 * A bookmark: the book, chapter and page it marks, with an optional note in content.
 */
public class BookmarkBean {

    /**
     * Boxed Long, so it can stay null until a value is assigned, unlike the int indexes, which
     * default to 0.
     */
    private Long id;
    /**
     * noteUrl and bookName both name the book, and nothing here checks that they agree.
     */
    private String noteUrl;
    private String bookName;
    private int chapterIndex;
    private int pageIndex;
    private String chapterName;
    private String content;

    public BookmarkBean() {
    }

    /**
     * Takes the fields in declaration order and stores each argument as is, with no range check on
     * the indexes.
     */
    public BookmarkBean(Long id, String noteUrl, String bookName, int chapterIndex, int pageIndex, String chapterName, String content) {
        this.id = id;
        this.noteUrl = noteUrl;
        this.bookName = bookName;
        this.chapterIndex = chapterIndex;
        this.pageIndex = pageIndex;
        this.chapterName = chapterName;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNoteUrl() {
        return noteUrl;
    }

    public void setNoteUrl(String noteUrl) {
        this.noteUrl = noteUrl;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
