/*
 * Carries update details as a Parcelable: writeToParcel writes the three strings in a fixed order,
 * and CREATOR rebuilds the object by passing the Parcel to the constructor, which reads them back
 * in that same order.
 */
package com.wd.shucn.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A new version of the app: where to download the apk, its MD5 and what changed.
 */
public class UpdateInfoBean implements Parcelable {
    /**
     * This class has no setters and no other constructor, so these fields are filled only from a
     * Parcel.
     */
    private String url;
    private String apkMd5;
    private String detail;

    /**
     * Read order must match writeToParcel.
     */
    protected UpdateInfoBean(Parcel in) {
        url = in.readString();
        apkMd5 = in.readString();
        detail = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public String getApkMd5() {
        return apkMd5;
    }

    public String getDetail() {
        return detail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(apkMd5);
        dest.writeString(detail);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<UpdateInfoBean> CREATOR = new Creator<UpdateInfoBean>() {
        @Override
        public UpdateInfoBean createFromParcel(Parcel in) {
            return new UpdateInfoBean(in);
        }

        @Override
        public UpdateInfoBean[] newArray(int size) {
            return new UpdateInfoBean[size];
        }
    };
}
