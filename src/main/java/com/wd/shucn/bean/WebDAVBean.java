/*
 * Stores one WebDAV account's connection settings as a mutable bean that can also travel in a
 * Parcel. writeToParcel sends the seven strings and then the using flag. CREATOR hands the Parcel
 * to the protected constructor, which reads them back in the same sequence.
 */
package com.wd.shucn.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A WebDAV account; path is its backup folder, using marks the account in use.
 */
public class WebDAVBean implements Parcelable {

    private String uuid;
    private String name;
    private String server;
    /**
     * Kept as text exactly as set; nothing here parses it or checks it as a number.
     */
    private String port;
    private String account;
    private String password;
    private String path;
    private boolean using;

    /**
     * Leaves all strings null and using false until the setters fill them.
     */
    public WebDAVBean() {
    }

    public WebDAVBean(String uuid, String name, String server, String port, String account, String password, String path, boolean using) {
        this.uuid = uuid;
        this.name = name;
        this.server = server;
        this.port = port;
        this.account = account;
        this.password = password;
        this.path = path;
        this.using = using;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getUsing() {
        return using;
    }

    public void setUsing(boolean using) {
        this.using = using;
    }
    /**
     * Read order must match writeToParcel.
     */
    protected WebDAVBean(Parcel in) {
        uuid = in.readString();
        name = in.readString();
        server = in.readString();
        port = in.readString();
        account = in.readString();
        password = in.readString();
        path = in.readString();
        using = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is uuid, name, server, port, account, password, path, then using. Moving one
        // line here or in the reading constructor shifts every later field, so that, for example,
        // the password would be read back as path.
        dest.writeString(uuid);
        dest.writeString(name);
        dest.writeString(server);
        dest.writeString(port);
        dest.writeString(account);
        dest.writeString(password);
        dest.writeString(path);
        // A boolean travels as one byte, 1 or 0, and the reading constructor treats any non-zero
        // byte as true.
        dest.writeByte((byte) (using ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild the object; newArray only makes an empty
     * array of the requested size, with null slots.
     */
    public static final Creator<WebDAVBean> CREATOR = new Creator<WebDAVBean>() {
        @Override
        public WebDAVBean createFromParcel(Parcel in) {
            return new WebDAVBean(in);
        }

        @Override
        public WebDAVBean[] newArray(int size) {
            return new WebDAVBean[size];
        }
    };
}
