/*
 * Holds one shelf book: its reading position, chapter names, group, shelf order and update flags,
 * plus a BookInfoBean that owns the chapter list. The chapter helpers clamp any index into that
 * list. variable keeps a JSON map of strings that is parsed into variableMap on first use and
 * written back in full on each put. clone copies the info and its chapter list, and clears the
 * copy's parsed map.
 */
package com.wd.shucn.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A book on the shelf: reading position, group and update flags. Its book info (with the chapter
 * list) is stored in its own tables under the same note URL and is carried here, so a backup of
 * the shelf holds both.
 */
public class BookShelfBean implements Cloneable, BaseBookBean {
    public static final String LOCAL_TAG = "loc_book";

    /**
     * Starts as an empty info, so the chapter helpers work on a freshly made bean.
     */
    private BookInfoBean bookInfoBean = new BookInfoBean();
    // Shown while the shelf refreshes this book; not stored.
    private transient boolean loading;
    /**
     * A parsed copy of variable; null means it has not been parsed yet. It is not stored.
     */
    private transient Map<String, String> variableMap;

    private String noteUrl;
    /**
     * The 0-based index of the chapter being read, as getChapter(durChapter) uses it.
     */
    private int durChapter;
    private int durChapterPage;
    private String durChapterName;
    private String lastChapterName;
    private String tag;
    private int group;
    /**
     * The shelf order: sort mode "2" sorts by it, and dragging rows rewrites it as 0 to size-1.
     */
    private int serialNumber;
    /**
     * A stored chapter count, kept apart from the loaded list; the shelf's unread count is worked
     * out from it.
     */
    private int chapterListSize;
    private boolean hasUpdate;
    private boolean allowUpdate;
    private String customCoverPath;
    private String variable;

    public BookShelfBean() {
    }

    public BookShelfBean(String noteUrl, int durChapter, int durChapterPage, String durChapterName, String lastChapterName, String tag, int group, int serialNumber, int chapterListSize, boolean hasUpdate, boolean allowUpdate, String customCoverPath, String variable) {
        this.noteUrl = noteUrl;
        this.durChapter = durChapter;
        this.durChapterPage = durChapterPage;
        this.durChapterName = durChapterName;
        this.lastChapterName = lastChapterName;
        this.tag = tag;
        this.group = group;
        this.serialNumber = serialNumber;
        this.chapterListSize = chapterListSize;
        this.hasUpdate = hasUpdate;
        this.allowUpdate = allowUpdate;
        this.customCoverPath = customCoverPath;
        this.variable = variable;
    }

    @Override
    public String getNoteUrl() {
        return noteUrl;
    }

    @Override
    public void setNoteUrl(String noteUrl) {
        this.noteUrl = noteUrl;
    }

    public int getDurChapter() {
        return durChapter;
    }

    public void setDurChapter(int durChapter) {
        this.durChapter = durChapter;
    }

    public int getDurChapterPage() {
        return durChapterPage;
    }

    public void setDurChapterPage(int durChapterPage) {
        this.durChapterPage = durChapterPage;
    }

    public String getDurChapterName() {
        return durChapterName;
    }

    public void setDurChapterName(String durChapterName) {
        this.durChapterName = durChapterName;
    }

    public String getLastChapterName() {
        return lastChapterName;
    }

    public void setLastChapterName(String lastChapterName) {
        this.lastChapterName = lastChapterName;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getChapterListSize() {
        return chapterListSize;
    }

    public void setChapterListSize(int chapterListSize) {
        this.chapterListSize = chapterListSize;
    }

    public boolean getHasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public boolean getAllowUpdate() {
        return allowUpdate;
    }

    public void setAllowUpdate(boolean allowUpdate) {
        this.allowUpdate = allowUpdate;
    }

    public String getCustomCoverPath() {
        return customCoverPath;
    }

    public void setCustomCoverPath(String customCoverPath) {
        this.customCoverPath = customCoverPath;
    }

    @Override
    public String getVariable() {
        return variable;
    }

    @Override
    public void setVariable(String variable) {
        this.variable = variable;
        // The parsed map is dropped so that the next getVariableMap parses the new string.
        this.variableMap = null;
    }
    public BookInfoBean getBookInfoBean() {
        return bookInfoBean;
    }

    public void setBookInfoBean(BookInfoBean bookInfoBean) {
        this.bookInfoBean = bookInfoBean;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public List<ChapterListBean> getChapterList() {
        return bookInfoBean.getChapterList();
    }

    /**
     * Checks the loaded list, not chapterListSize, so it can be true even when a size is stored.
     */
    public boolean realChapterListEmpty() {
        return getChapterList().isEmpty();
    }

    /**
     * The chapter at index, held to the list's bounds; null when the list is empty.
     */
    public ChapterListBean getChapter(int index) {
        List<ChapterListBean> chapters = getChapterList();
        if (chapters.isEmpty()) {
            return null;
        }
        // Out-of-range indexes are clamped: with 5 chapters, 7 gives index 4 and -1 gives index 0.
        return chapters.get(Math.max(0, Math.min(index, chapters.size() - 1)));
    }

    public void upDurChapterName() {
        // When the list is empty, durChapterName is left as it was.
        ChapterListBean chapter = getChapter(durChapter);
        if (chapter != null) {
            durChapterName = chapter.getDurChapterName();
        }
    }

    public void upLastChapterName() {
        // An empty list asks for index -1, but getChapter returns null before using it, so
        // lastChapterName is left as it was.
        ChapterListBean chapter = getChapter(getChapterList().size() - 1);
        if (chapter != null) {
            lastChapterName = chapter.getDurChapterName();
        }
    }

    @Override
    public Map<String, String> getVariableMap() {
        if (variableMap == null) {
            // A null variable, or text that Gson parses to null, gives an empty map, so callers
            // always get a map they can put into.
            variableMap = variable == null ? null : new Gson().fromJson(variable, new TypeToken<Map<String, String>>() {
            }.getType());
            if (variableMap == null) {
                variableMap = new HashMap<>();
            }
        }
        return variableMap;
    }

    @Override
    public void putVariable(String key, String value) {
        getVariableMap().put(key, value);
        // The whole map is written back as JSON after each put. On an empty map, putVariable("a",
        // "1") sets variable to {"a":"1"}, and the parsed map stays valid because it already holds
        // the new entry.
        variable = new Gson().toJson(variableMap);
    }

    /**
     * Copies the book info and its chapter list too, so the copy can be changed on its own.
     */
    @Override
    public BookShelfBean clone() throws CloneNotSupportedException {
        BookShelfBean bean = (BookShelfBean) super.clone();
        // The copy gets its own info, whose clone gives it its own chapter list.
        bean.bookInfoBean = bookInfoBean.clone();
        // Clears the copy's parsed map so it does not share the original's map; the copy parses
        // its own from variable on first use.
        bean.variableMap = null;
        return bean;
    }
}
