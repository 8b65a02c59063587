/*
 * A plain data holder for one stored search, with an empty constructor, one that sets all three
 * fields, and a getter and setter for each field.
 */
package com.wd.shucn.bean;

/**
 * One search the user ran: its text and when it ran.
 */
public class SearchHistoryBean {

    /**
     * Boxed, so unlike date it can be null, as it is after the empty constructor.
     */
    private Long id;
    private String content;
    private long date;

    public SearchHistoryBean() {
    }

    public SearchHistoryBean(Long id, String content, long date) {
        this.id = id;
        this.content = content;
        this.date = date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

}
