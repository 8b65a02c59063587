package com.wd.shucn.bean;

/**
 * A row of the settings list: title, a note under it (mark), its current value (desc), and a
 * check box when checkable. key is left for the row's own use.
 */
public class SettingChildBean {
    private final String title;
    private final String mark;
    private String desc;
    private final boolean checkable;
    private boolean checked;
    private final String key;
    private boolean rightArrow;

    public SettingChildBean(String title, String mark, String desc, boolean checkable, boolean checked, String key) {
        this.title = title;
        this.mark = mark;
        this.desc = desc;
        this.checkable = checkable;
        this.checked = checked;
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public String getMark() {
        return mark;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isRightArrow() {
        return rightArrow;
    }

    public void setRightArrow(boolean rightArrow) {
        this.rightArrow = rightArrow;
    }
}
