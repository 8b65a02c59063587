/*
 * Holds a book's name, last-update value and two name-keyed Chapter maps; the accessor methods
 * reach only chapters, never pending.
 */
package com.hy.shucn;

import java.util.HashMap;
import java.util.Map;

public class BookRecord {
    public String       name;
    public long         lastUpdate;
    public Map<String, Chapter>    chapters = new HashMap<>(16);
    public Map<String, Chapter>    pending  = new HashMap<>(16);
    public String getName () {
        return (name);
    }

    public void setLastUpdate (long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setName (String name) {
        this.name = name;
    }

    /**
     * Adding under an existing name replaces that chapter.
     */
    public void addChapter (String cname, Chapter chapter) {
       chapters.put (cname, chapter);
    }

    /**
     * Returns null for an unknown name.
     */
    public Chapter getChapter (String cname) {
        return chapters.get(cname);
    }

    /**
     * Returns the live map, so caller edits change this record.
     */
    public Map<String, Chapter> getChapters() {
        return chapters;
    }
}
