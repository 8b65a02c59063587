package com.wd.shucn.bean;

/**
 * A source on the find page, heading its categories: the source's name and URL (groupTag).
 */
public class FindKindGroupBean {
    private String groupName;
    private String groupTag;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupTag() {
        return groupTag;
    }

    public void setGroupTag(String groupTag) {
        this.groupTag = groupTag;
    }
}
