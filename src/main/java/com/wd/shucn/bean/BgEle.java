/*
 * Holds the look of one UI element's background: its index, its title, a tint colour as a hex
 * string, optional image bytes, a text colour, a checked flag, and whether status bar text should
 * be dark. It is Parcelable, so it can be passed through a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. If they differ, every field after the
 * mismatch is read from the wrong bytes.
 */
package com.wd.shucn.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 控件的背景元素
 */
public class BgEle implements Parcelable {
    public long index;  // 元素索引

    public String title; // 控件名称

    public String eleHexClr;  // 控件的色调十六进制颜色

    public byte [] eleImg;  // 控件的背景图片

    public String toneTxtHexClr;  // 控件的文字的色调十六进制颜色

    public boolean isChecked;  // 当前控件是否已经被选中

    public boolean darkStatusFont; // 状态栏字体颜色是否需要深色显示


    public BgEle() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each boolean comes back
     * from one byte, where any non-zero value means true.
     */
    public BgEle(Parcel in) {
        index = in.readLong();
        title = in.readString();
        eleHexClr = in.readString();
        // A null image written by writeByteArray comes back as null here, not as an empty array.
        eleImg = in.createByteArray();
        toneTxtHexClr = in.readString();
        isChecked = in.readByte() != 0;
        darkStatusFont = in.readByte() != 0;
    }

    /**
     * Used by Parcel to rebuild instances. newArray only allocates an array of nulls.
     */
    public static final Creator<BgEle> CREATOR = new Creator<BgEle>() {
        @Override
        public BgEle createFromParcel(Parcel in) {
            return new BgEle(in);
        }

        @Override
        public BgEle[] newArray(int size) {
            return new BgEle[size];
        }
    };

    public BgEle(long index, String title, String eleHexClr, byte[] eleImg, String toneTxtHexClr, boolean isChecked, boolean darkStatusFont) {
        this.index = index;
        this.title = title;
        this.eleHexClr = eleHexClr;
        this.eleImg = eleImg;
        this.toneTxtHexClr = toneTxtHexClr;
        this.isChecked = isChecked;
        this.darkStatusFont = darkStatusFont;
    }

    public boolean getDarkStatusFont() {
        return darkStatusFont;
    }

    public void setDarkStatusFont(boolean darkStatusFont) {
        this.darkStatusFont = darkStatusFont;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEleHexClr() {
        return eleHexClr;
    }

    public void setEleHexClr(String eleHexClr) {
        this.eleHexClr = eleHexClr;
    }

    public String getToneTxtHexClr() {
        return toneTxtHexClr;
    }

    public void setToneTxtHexClr(String toneTxtHexClr) {
        this.toneTxtHexClr = toneTxtHexClr;
    }

    /**
     * getIsChecked/setIsChecked and isChecked/setChecked read and write the same field, so either
     * pair may be used.
     */
    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    public byte[] getEleImg() {
        return eleImg;
    }

    public void setEleImg(byte[] eleImg) {
        this.eleImg = eleImg;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(index);
        dest.writeString(title);
        dest.writeString(eleHexClr);
        dest.writeByteArray(eleImg);
        dest.writeString(toneTxtHexClr);
        // Each boolean is stored as one byte, 1 for true and 0 for false, which matches the != 0
        // test on reading.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (darkStatusFont ? 1 : 0));
    }
}
