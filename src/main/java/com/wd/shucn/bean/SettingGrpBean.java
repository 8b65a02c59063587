package com.wd.shucn.bean;

/**
 * A heading of the settings list.
 */
public class SettingGrpBean {
    private final String name;

    public SettingGrpBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
