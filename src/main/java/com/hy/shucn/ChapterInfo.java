package com.hy.shucn;

import java.util.ArrayList;
import java.util.List;

/**
 * One chapter as the reader holds it: its processed text, the pages it is laid out into, and
 * whether it is loaded.
 */
public class ChapterInfo {

    public enum Status {
        LOADING, FINISH, ERROR, EMPTY, CATEGORY_EMPTY, CHANGE_SOURCE
    }

    public final int position;
    public String title;
    public String content;
    public List<Page> pages = new ArrayList<>();
    public Status status = Status.LOADING;
    public String message;

    public ChapterInfo(int position, String title) {
        this.position = position;
        this.title = title;
    }

    public int getPageSize() {
        return pages.size();
    }

    public Page getPage(int index) {
        if (pages.isEmpty()) {
            return null;
        }
        return pages.get(Math.max(0, Math.min(index, pages.size() - 1)));
    }

    /**
     * One laid-out page: its lines (a line ending in "\n" closes a paragraph) and how many of
     * them belong to the title.
     */
    public static class Page {
        public int position;
        public List<String> lines = new ArrayList<>();
        public int titleLines;

        public String getText(boolean withTitle) {
            StringBuilder sb = new StringBuilder();
            for (int i = withTitle ? 0 : titleLines; i < lines.size(); i++) {
                sb.append(lines.get(i));
                if (i == titleLines - 1) {
                    sb.append("\n");
                }
            }
            return sb.toString();
        }
    }
}
