package com.hy.shucn;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;

/**
 * A click action on an ad: {@link #handle()} carries it out and records which kind of action it
 * took; an action that can't be carried out falls back to {@link #handleDefault()}, which records
 * "none" and does nothing.
 */
public abstract class BaseAdHandler {
    protected final Context context;
    protected final AdContentData contentData;
    private String action;

    public BaseAdHandler(Context context, AdContentData contentData) {
        this.context = context;
        this.contentData = contentData;
    }

    public abstract boolean handle();

    protected void recordAction(String action) {
        this.action = action;
    }

    /** The kind of action the last handle() took. */
    public String getAction() {
        return action;
    }

    protected boolean handleDefault() {
        recordAction("none");
        return false;
    }
}
