/*
 * Looks up child views by id and casts them. A missing required view or a wrong type becomes an
 * IllegalStateException whose message names the resource entry, the id and the "who" text. The
 * required and AsType forms run findRequiredView and then castView, while the optional forms
 * return null instead of throwing.
 */
package com.hy.shucn;

import android.view.View;

/**
 * View lookups for the hand-written *_ViewBinding classes: the required forms fail with a message
 * naming the field, the optional ones return null when the layout lacks the id.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) {
            return (T) view;
        }
        String name = getResourceEntryName(source, id);
        throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                + " was not found. If this view is optional add '@Nullable' (fields) or '@Optional'"
                + " (methods) annotation.");
    }

    public static <T> T findRequiredView(View source, int id, String who, Class<T> cls) {
        // Same as findRequiredViewAsType: the type is checked with cls.cast, not the unchecked
        // generic cast.
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View source, int id, String who) {
        // Unchecked cast, so a wrong type surfaces as a ClassCastException at the caller's
        // assignment rather than here.
        return (T) source.findViewById(id);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        return view == null ? null : castView(view, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            String name = getResourceEntryName(view, id);
            throw new IllegalStateException("View '" + name + "' with ID " + id + " for " + who
                    + " was of the wrong type. See cause for more info.", e);
        }
    }

    private static String getResourceEntryName(View view, int id) {
        // Layout previews can't resolve resource names, so a placeholder is used.
        if (view.isInEditMode()) {
            return "<unavailable while editing>";
        }
        try {
            return view.getContext().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            // Falls back to the numeric id when the name lookup throws, for example for an id
            // unknown to the resources.
            return String.valueOf(id);
        }
    }
}
