/*
 * Accessors for a book record: a note URL, a tag, and variables that can be read as one string or
 * as a key-value map.
 */
package com.wd.shucn.bean;

import java.util.Map;

public interface BaseBookBean {
    public String getNoteUrl();

    public void setNoteUrl(String noteUrl);

    public String getVariable();

    public Map<String, String> getVariableMap();

    public void setVariable(String variable);

    public void putVariable(String key, String variable);

    public String getTag();
}
