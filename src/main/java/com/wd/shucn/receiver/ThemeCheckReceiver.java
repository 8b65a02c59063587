/*
 * Forwards the recognised theme broadcasts to the one listener given to the constructor, turning
 * each action string into a night-mode flag or a theme id; any other action is ignored.
 */
package com.wd.shucn.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the theme broadcasts of ThemeCheckService: ACTION_THEME_CHANGE_NIGHT and
 * ACTION_THEME_CHANGE_LIGHT switch night mode on or off; ACTION_THEME_CHANGE_NORMAL applies the
 * theme given in the int extra "themeId".
 */
public class ThemeCheckReceiver extends BroadcastReceiver {

    public interface ThemeChangeListener {
        void onNightModeChanged(boolean isDark);

        void onThemeChanged(int themeId);
    }

    private final ThemeChangeListener listener;

    public ThemeCheckReceiver(ThemeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A receiver built with a null listener, or an intent without an action, does nothing.
        if (listener == null || intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case "ACTION_THEME_CHANGE_NIGHT":
                listener.onNightModeChanged(true);
                break;
            case "ACTION_THEME_CHANGE_LIGHT":
                listener.onNightModeChanged(false);
                break;
            case "ACTION_THEME_CHANGE_NORMAL":
                int themeId = intent.getIntExtra("themeId", 0);
                // 0 is both the default for a missing extra and a value never passed on, so a
                // normal-theme broadcast without "themeId" is dropped.
                if (themeId != 0) {
                    listener.onThemeChanged(themeId);
                }
                break;
            default:
                break;
        }
    }
}
