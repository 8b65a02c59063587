package com.wd.shucn.bean;

/**
 * What the server says about a modified copy of the app found on the device: the tip to show.
 */
public class HackInfoBean {
    private String tip;

    public String getTip() {
        return tip;
    }
}
