package com.wd.shucn.bean;

import java.io.File;

/**
 * One chapter of a book.
 */
public class ChapterListBean implements BaseChapterBean {
    /**
     * Cached chapter texts live in this folder, one sub folder "name-tag" per book and one file
     * "index-chapterName.nb" per chapter. Set once at start-up.
     */
    public static File cacheDir;

    private String durChapterUrl;
    private String noteUrl;
    private int durChapterIndex;
    private String durChapterName;
    private String tag;

    public ChapterListBean() {
    }

    public ChapterListBean(String durChapterUrl, String noteUrl, int durChapterIndex, String durChapterName, String tag) {
        this.durChapterUrl = durChapterUrl;
        this.noteUrl = noteUrl;
        this.durChapterIndex = durChapterIndex;
        this.durChapterName = durChapterName;
        this.tag = tag;
    }

    @Override
    public String getDurChapterUrl() {
        return durChapterUrl;
    }

    public void setDurChapterUrl(String durChapterUrl) {
        this.durChapterUrl = durChapterUrl;
    }

    @Override
    public String getNoteUrl() {
        return noteUrl;
    }

    public void setNoteUrl(String noteUrl) {
        this.noteUrl = noteUrl;
    }

    @Override
    public int getDurChapterIndex() {
        return durChapterIndex;
    }

    public void setDurChapterIndex(int durChapterIndex) {
        this.durChapterIndex = durChapterIndex;
    }

    @Override
    public String getDurChapterName() {
        return durChapterName;
    }

    public void setDurChapterName(String durChapterName) {
        this.durChapterName = durChapterName;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
    public boolean getHasCache(BookInfoBean bookInfoBean) {
        File file = getCacheFile(bookInfoBean);
        return file != null && file.exists();
    }

    /** This chapter's cache file, or null without a cache folder or where the names lead out of it. */
    public File getCacheFile(BookInfoBean bookInfoBean) {
        if (cacheDir == null) {
            return null;
        }
        File file = new File(new File(cacheDir, bookInfoBean.getName() + "-" + tag),
                durChapterIndex + "-" + durChapterName + ".nb");
        return file.toPath().normalize().startsWith(cacheDir.toPath().normalize()) ? file : null;
    }
}
