/*
 * Holds one found book as a mutable bean that is Parcelable, so it can be passed between Android
 * components. Its extra key-value data lives in variable as JSON text. getVariableMap parses that
 * text once into the transient variableMap, putVariable writes a change into the map and
 * serializes the whole map back, and setVariable drops the parsed map so the next read parses the
 * new text. The Parcel constructor and writeToParcel copy the eleven strings and two flags in one
 * fixed order. The parsed map is never parcelled and is only rebuilt from variable afterwards.
 */
package com.wd.shucn.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * A book found by a search, a find page or a suggestion. The stored ones are the change-source
 * results and the last suggestion (isTheLastSuggest).
 */
public class SearchBookBean implements Parcelable, BaseBookBean {
    /**
     * A cache of variable, not state of its own. transient keeps Gson from serializing it, and it
     * is not written to a Parcel.
     */
    private transient Map<String, String> variableMap;

    private String noteUrl;
    private String coverUrl;
    private String name;
    private String author;
    private String tag;
    private String kind;
    private String origin;
    private String desc;
    private String lastChapter;
    private String introduce;
    /**
     * JSON object text mapping strings to strings, the form putVariable writes, for example
     * {"page":"2"}.
     */
    private String variable;
    private boolean isCurrentSource;
    private boolean isTheLastSuggest;

    public SearchBookBean() {
    }

    public SearchBookBean(String noteUrl, String coverUrl, String name, String author, String tag, String kind, String origin, String desc, String lastChapter, String introduce, String variable, boolean isCurrentSource, boolean isTheLastSuggest) {
        this.noteUrl = noteUrl;
        this.coverUrl = coverUrl;
        this.name = name;
        this.author = author;
        this.tag = tag;
        this.kind = kind;
        this.origin = origin;
        this.desc = desc;
        this.lastChapter = lastChapter;
        this.introduce = introduce;
        this.variable = variable;
        this.isCurrentSource = isCurrentSource;
        this.isTheLastSuggest = isTheLastSuggest;
    }

    @Override
    public String getNoteUrl() {
        return noteUrl;
    }

    @Override
    public void setNoteUrl(String noteUrl) {
        this.noteUrl = noteUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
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

    @Override
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    @Override
    public String getVariable() {
        return variable;
    }

    @Override
    public void setVariable(String variable) {
        this.variable = variable;
        // Without this reset, getVariableMap would keep returning the map parsed from the old
        // text.
        this.variableMap = null;
    }

    public boolean getIsCurrentSource() {
        return isCurrentSource;
    }

    public void setIsCurrentSource(boolean isCurrentSource) {
        this.isCurrentSource = isCurrentSource;
    }

    public boolean getIsTheLastSuggest() {
        return isTheLastSuggest;
    }

    public void setIsTheLastSuggest(boolean isTheLastSuggest) {
        this.isTheLastSuggest = isTheLastSuggest;
    }
    @Override
    public Map<String, String> getVariableMap() {
        if (variableMap == null) {
            // A null variable skips Gson. Text that is not a JSON object of strings makes fromJson
            // throw, since nothing here catches its exception.
            variableMap = variable == null ? null : new Gson().fromJson(variable, new TypeToken<Map<String, String>>() {
            }.getType());
            // Any null result, whether from a null variable or from fromJson, becomes an empty
            // HashMap, so callers can put into it without a null check.
            if (variableMap == null) {
                variableMap = new HashMap<>();
            }
        }
        // Returns the live map, not a copy. A direct put on it changes what later reads see, but
        // variable keeps its old text until the next putVariable serializes the map.
        return variableMap;
    }

    @Override
    public void putVariable(String key, String value) {
        // getVariableMap runs first so the map exists before the put. Starting from variable
        // {"a":"1"}, putVariable("b","2") leaves the map holding both keys and variable holding
        // their JSON, with key order as the HashMap gives it.
        getVariableMap().put(key, value);
        variable = new Gson().toJson(variableMap);
    }

    /**
     * Read order must match writeToParcel.
     */
    protected SearchBookBean(Parcel in) {
        noteUrl = in.readString();
        coverUrl = in.readString();
        name = in.readString();
        author = in.readString();
        tag = in.readString();
        kind = in.readString();
        origin = in.readString();
        desc = in.readString();
        lastChapter = in.readString();
        introduce = in.readString();
        variable = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        isCurrentSource = in.readByte() != 0;
        isTheLastSuggest = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(noteUrl);
        dest.writeString(coverUrl);
        dest.writeString(name);
        dest.writeString(author);
        dest.writeString(tag);
        dest.writeString(kind);
        dest.writeString(origin);
        dest.writeString(desc);
        dest.writeString(lastChapter);
        dest.writeString(introduce);
        dest.writeString(variable);
        dest.writeByte((byte) (isCurrentSource ? 1 : 0));
        dest.writeByte((byte) (isTheLastSuggest ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchBookBean> CREATOR = new Creator<SearchBookBean>() {
        @Override
        public SearchBookBean createFromParcel(Parcel in) {
            return new SearchBookBean(in);
        }

        @Override
        public SearchBookBean[] newArray(int size) {
            return new SearchBookBean[size];
        }
    };
}
