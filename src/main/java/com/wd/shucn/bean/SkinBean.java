package com.wd.shucn.bean;

/**
 * A downloadable skin: its name, cover image, where its file is saved and the file's MD5.
 */
public class SkinBean {
    private String name;
    private String cover;
    private String fileSavedPath;
    private String md5;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getFileSavedPath() {
        return fileSavedPath;
    }

    public String getMd5() {
        return md5;
    }
}
