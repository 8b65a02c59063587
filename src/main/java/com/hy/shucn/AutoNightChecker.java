package com.hy.shucn;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Tells whether the current time lies in the night span set in the reading settings
 * (start inclusive, end exclusive; a span may cross midnight).
 */
public class AutoNightChecker {

    /**
     * @param onlyWhenEnabled when true, answers false while the timed night switch is off
     */
    public static boolean checkNightMode(boolean onlyWhenEnabled) {
        ReadBookControl control = ReadBookControl.getInstance();
        if (onlyWhenEnabled && !control.isAutoNightEnabled()) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int start = control.getNightStartHour() * 60 + control.getNightStartMinute();
        int end = control.getNightEndHour() * 60 + control.getNightEndMinute();
        if (start == end) {
            return false;
        }
        if (start < end) {
            return minutes >= start && minutes < end;
        }
        return minutes >= start || minutes < end;
    }

    public static boolean checkAutoNight(boolean onlyWhenEnabled) {
        return checkNightMode(onlyWhenEnabled);
    }

    /** A file's modification time as the file lists show it. */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
