/*
 * Describes a book group: a numeric value, a full name, a short name, an icon path and an inner
 * flag, all of them nullable. It is Parcelable. val and isInner are written with writeValue so
 * that null values survive the round trip. The static ints hold group ids. They are not final, so
 * any code can change them.
 */
package com.wd.shucn.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class BookGroupBean implements Parcelable {

    public Long val;

    public String fullName;

    public String simpleName;

    public String iconPath;

    public Boolean isInner;

    /**
     * groupIdLocal is 2 and groupIdWan is 1, written as binary literals. groupIdZhui has no
     * initialiser and so is 0. groupIdAll is -1 and groupIdSelf is -1024.
     */
    public static int groupIdLocal = 0b10;
    public static int groupIdZhui;
    public static int groupIdWan = 0b1;
    public static int groupIdAll = -1;
    public static int groupIdSelf = -1024;


    public BookGroupBean() {
    }

    /**
     * Must read in the same order writeToParcel writes. readValue returns the type tagged in the
     * parcel, so a Long written for val comes back as a Long, and a written null comes back as
     * null.
     */
    public BookGroupBean(Parcel in) {
        val = (Long) in.readValue(Integer.class.getClassLoader());
        fullName = in.readString();
        simpleName = in.readString();
        iconPath = in.readString();
        isInner = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public BookGroupBean(Long val, String fullName, String simpleName, String iconPath, Boolean isInner) {
        this.val = val;
        this.fullName = fullName;
        this.simpleName = simpleName;
        this.iconPath = iconPath;
        this.isInner = isInner;
    }

    /**
     * Only the full name is set; val, simpleName, iconPath and isInner stay null.
     */
    public BookGroupBean(@NonNull String fullName) {
        this.fullName = fullName;
    }

    public Long getVal() {
        return val;
    }

    public void setVal(Long val) {
        this.val = val;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public Boolean getIsInner() {
        return isInner;
    }

    public void setIsInner(Boolean innerParent) {
        isInner = innerParent;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public static final Creator<BookGroupBean> CREATOR = new Creator<BookGroupBean>() {
        @Override
        public BookGroupBean createFromParcel(Parcel source) {
            return new BookGroupBean(source);
        }

        @Override
        public BookGroupBean[] newArray(int size) {
            return new BookGroupBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the value, which lets a null val or isInner be
        // written and read back.
        dest.writeValue(val);
        dest.writeString(fullName);
        dest.writeString(simpleName);
        dest.writeString(iconPath);
        dest.writeValue(isInner);
    }
}
