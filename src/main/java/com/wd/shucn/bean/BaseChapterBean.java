/*
 * Read-only accessors for a chapter record: note URL, tag, and the current chapter's URL, name and
 * index.
 */
package com.wd.shucn.bean;

public interface BaseChapterBean {
    public String getNoteUrl();

    public String getTag();

    public String getDurChapterUrl();

    public String getDurChapterName();

    public int getDurChapterIndex();
}
