/*
 * Plain holder for a book's details, filled through the constructor or the setters. The chapter
 * list is not set by the constructor; it is created empty on first read, and clone gives the copy
 * a list of its own.
 */
package com.wd.shucn.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A book's details. For a local txt book, chapterUrl holds the chapter-title pattern and charset
 * the file's encoding. The chapter list is stored in its own table under the same note URL.
 */
public class BookInfoBean implements Cloneable {
    /**
     * Null until the first getChapterList or setChapterList call.
     */
    private List<ChapterListBean> chapterList;

    private String noteUrl;
    private String name;
    private String author;
    private String tag;
    private String origin;
    private String coverUrl;
    private String introduce;
    private String chapterUrl;
    private String charset;

    public BookInfoBean() {
    }

    public BookInfoBean(String noteUrl, String name, String author, String tag, String origin, String coverUrl, String introduce, String chapterUrl, String charset) {
        this.noteUrl = noteUrl;
        this.name = name;
        this.author = author;
        this.tag = tag;
        this.origin = origin;
        this.coverUrl = coverUrl;
        this.introduce = introduce;
        this.chapterUrl = chapterUrl;
        this.charset = charset;
    }

    public String getNoteUrl() {
        return noteUrl;
    }

    public void setNoteUrl(String noteUrl) {
        this.noteUrl = noteUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getChapterUrl() {
        return chapterUrl;
    }

    public void setChapterUrl(String chapterUrl) {
        this.chapterUrl = chapterUrl;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }
    /**
     * Creates an empty list on first read, so callers can add to it without a null check. After
     * setChapterList(null), the next read creates a new empty list.
     */
    public List<ChapterListBean> getChapterList() {
        if (chapterList == null) {
            chapterList = new ArrayList<>();
        }
        return chapterList;
    }

    public void setChapterList(List<ChapterListBean> chapterList) {
        this.chapterList = chapterList;
    }

    @Override
    protected BookInfoBean clone() throws CloneNotSupportedException {
        // super.clone copies the string fields, and strings cannot change. The chapter list is
        // copied into a new ArrayList, so adding to or removing from the copy leaves the original
        // alone. The ChapterListBean objects themselves are shared, and a null list stays null in
        // the copy.
        BookInfoBean bean = (BookInfoBean) super.clone();
        if (chapterList != null) {
            bean.chapterList = new ArrayList<>(chapterList);
        }
        return bean;
    }
}
