/*
 * Image button that keeps an opened flag and toggles it on each tap. Opening rotates the image 180
 * degrees and calls onOpen; closing rotates it back to 0 and calls onClose. close can also be
 * called from outside and does nothing when the button is already closed, so each open is followed
 * by at most one onClose. The listener may be null, and both callbacks check for that.
 */
package com.wd.shucn.widget.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Toolbar button that opens and closes a menu panel: a tap toggles it and tells the listener;
 * close() shuts it from outside.
 */
public class UIToolbarMenuButton extends AppCompatImageView {

    public interface OnMenuButtonClickListener {
        void onOpen();

        void onClose();
    }

    private OnMenuButtonClickListener listener;
    private boolean opened;

    public UIToolbarMenuButton(Context context) {
        this(context, null);
    }

    public UIToolbarMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setting this click listener replaces any set earlier, and a later setOnClickListener
        // from a caller would remove the toggling.
        setOnClickListener(v -> {
            if (opened) {
                close();
            } else {
                // The flag is set before onOpen runs, so a listener that calls close from inside
                // onOpen gets a real close.
                opened = true;
                setRotation(180f);
                if (listener != null) {
                    listener.onOpen();
                }
            }
        });
    }

    public void setOnMenuButtonClickListener(OnMenuButtonClickListener listener) {
        this.listener = listener;
    }

    public void close() {
        // The guard keeps a close from outside, with the menu already shut, from rotating the
        // image or calling onClose a second time.
        if (!opened) {
            return;
        }
        opened = false;
        setRotation(0f);
        if (listener != null) {
            listener.onClose();
        }
    }
}
