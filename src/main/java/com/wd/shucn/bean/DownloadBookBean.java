/*
 * Carries one download-queue entry between Android components as a Parcelable and orders the queue
 * through compareTo. writeToParcel and the Parcel constructor move the seven fields in one fixed
 * order, and CREATOR is what Android calls to rebuild an entry on the receiving side. equals and
 * hashCode both use noteUrl alone, so sets and maps keep one entry per book while its counts
 * change.
 */
package com.wd.shucn.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A book in the download queue: chapters start to end, how many of them are to download and how
 * many are done. Two entries are the same book when their note URLs match.
 */
public class DownloadBookBean implements Parcelable, Comparable<DownloadBookBean> {
    private String noteUrl;
    private String name;
    private String coverUrl;
    private int start;
    private int end;
    private int downloadCount;
    private int successCount;

    public DownloadBookBean() {
    }

    /**
     * Read order must match writeToParcel.
     */
    protected DownloadBookBean(Parcel in) {
        noteUrl = in.readString();
        name = in.readString();
        coverUrl = in.readString();
        start = in.readInt();
        end = in.readInt();
        downloadCount = in.readInt();
        successCount = in.readInt();
    }

    public String getNoteUrl() {
        return noteUrl;
    }

    public void setNoteUrl(String noteUrl) {
        this.noteUrl = noteUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    /**
     * Chapters still to download.
     */
    public Integer getWaitingCount() {
        // Plain subtraction with no clamp, boxed to Integer. downloadCount 10 and successCount 4
        // give 6, and a successCount above downloadCount gives a negative number.
        return downloadCount - successCount;
    }

    /**
     * Books already downloading come before waiting ones.
     */
    @Override
    public int compareTo(DownloadBookBean o) {
        // The arguments are swapped so that a book with successCount above 0 sorts first. With
        // this at 3 and o at 0 the call is Boolean.compare(false, true), which returns -1. Two
        // books in the same state return 0, so a stable sort such as List.sort leaves them in
        // queue order.
        return Boolean.compare(o.successCount > 0, successCount > 0);
    }

    @Override
    public boolean equals(Object o) {
        // Two entries whose noteUrl is null count as equal.
        return o instanceof DownloadBookBean && Objects.equals(noteUrl, ((DownloadBookBean) o).noteUrl);
    }

    @Override
    public int hashCode() {
        // Matches equals, and a null noteUrl hashes to 0.
        return Objects.hashCode(noteUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(noteUrl);
        dest.writeString(name);
        dest.writeString(coverUrl);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeInt(downloadCount);
        dest.writeInt(successCount);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    public static final Creator<DownloadBookBean> CREATOR = new Creator<DownloadBookBean>() {
        @Override
        public DownloadBookBean createFromParcel(Parcel in) {
            return new DownloadBookBean(in);
        }

        @Override
        public DownloadBookBean[] newArray(int size) {
            return new DownloadBookBean[size];
        }
    };
}
