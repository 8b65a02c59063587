/*
 * A singleton over the app's preferences for reader settings. Text size, the spacings, paragraph
 * spacing, bold, indent, turn mode and background index are kept in fields, which
 * updateReaderSettings fills on construction. Every other setting is read from the preferences on
 * each call. Most setters of held settings update the field and write the key with apply. The
 * exceptions are vertical and horizontal spacing: for these, set changes only the field and save
 * writes only the key. The background element is loaded lazily from the database and held until
 * the index changes or the settings reload.
 */
package com.hy.shucn;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.wd.shucn.MApp;
import com.wd.shucn.R;
import com.wd.shucn.bean.BgEle;

import java.io.File;

/**
 * The reading settings. Each setting lives under one preference key that its setter and getter
 * share; where the callers use two names for one setting, both names read and write that key.
 */
public class ReadBookControl {

    /**
     * The four spacing-level keys hold enum names as strings, which readLevel turns back into
     * SpacingLevel values.
     */
    private static final String KEY_TXT_SIZE = "readTextSize";
    private static final String KEY_LINE_SPACING = "readLineSpacing";
    private static final String KEY_PARAGRAPH_SPACING = "readParagraphSpacing";
    private static final String KEY_VERTICAL_SPACING = "readVerticalSpacing";
    private static final String KEY_HORIZONTAL_SPACING = "readHorizontalSpacing";
    private static final String KEY_BOLD = "readTextBold";
    private static final String KEY_INDENT = "readIndent";
    private static final String KEY_TURN_MODE = "pageTurnMode";
    private static final String KEY_BG_INDEX = "readBgIndex";
    private static final String KEY_BRIGHTNESS = "readBrightness";
    private static final String KEY_BRIGHTNESS_FOLLOW_SYS = "readBrightnessFollowSys";
    private static final String KEY_AUTO_PAGE_INTERVAL = "autoPageInterval";
    private static final String KEY_AUTO_NIGHT = "autoNight";
    private static final String KEY_NIGHT_START_HOUR = "nightStartHour";
    private static final String KEY_NIGHT_START_MINUTE = "nightStartMinute";
    private static final String KEY_NIGHT_END_HOUR = "nightEndHour";
    private static final String KEY_NIGHT_END_MINUTE = "nightEndMinute";
    private static final String KEY_FONT_PATH = "readFontPath";
    private static final String KEY_JF_CONVERT = "jfConvertMode";
    private static final String KEY_KEEP_LIGHT = "keepLightMode";
    private static final String KEY_VOLUME_KEY = "volumeKeyMode";
    private static final String KEY_CLICK_MODE = "clickMode";
    private static final String KEY_ORIENTATION = "screenOrientation";
    private static final String KEY_FIX_BOTTOM_NAV = "fixBottomNav";
    private static final String KEY_HIDE_STATUS_BAR = "hideStatusBar";
    private static final String KEY_CAN_CLICK_TURN = "canClickTurn";
    private static final String KEY_SHOW_TIME_BATTERY = "showTimeBattery";
    /**
     * The theme the activities apply, written by ActivityEx under this key.
     */
    private static final String KEY_THEME = "THEME_ID_KEY";

    /**
     * Created lazily by getInstance and set back to null by cleanUp.
     */
    private static ReadBookControl instance;

    private SpacingLevel txtSize;
    private SpacingLevel lineSpacing;
    private SpacingLevel verticalSpacing;
    private SpacingLevel horizontalSpacing;
    private float paragraphSpacing;
    private boolean bold;
    private int suojin;
    private int turnMode;
    private int bgIndex;
    /**
     * The held background row. Null means it is not loaded yet, and getConfig fills it on the next
     * call.
     */
    private BgEle config;

    private ReadBookControl() {
        updateReaderSettings();
    }

    public static synchronized ReadBookControl getInstance() {
        if (instance == null) {
            instance = new ReadBookControl();
        }
        return instance;
    }

    /**
     * Drops the held settings and background, so the next getInstance reads them afresh.
     */
    public static synchronized void cleanUp() {
        // Callers that still hold the old instance keep its values; only a later getInstance
        // builds a new one that reads the preferences again.
        instance = null;
    }

    /**
     * The preferences are fetched from MApp on every call and never held in a field.
     */
    private static SharedPreferences prefs() {
        return MApp.getPreferences();
    }

    private static SpacingLevel readLevel(String key, SpacingLevel def) {
        try {
            // An unset key gives the default's name and so the default. A stored name that is not
            // a constant, such as "p999", makes valueOf throw, and the default is returned.
            return SpacingLevel.valueOf(prefs().getString(key, def.name()));
        } catch (IllegalArgumentException e) {
            return def;
        }
    }

    /**
     * Reloads every held setting from the preferences.
     */
    public void updateReaderSettings() {
        // Defaults: text size and line spacing p100, vertical and horizontal spacing p40,
        // paragraph spacing 4, indent 2, and turn mode and background index 0.
        txtSize = readLevel(KEY_TXT_SIZE, SpacingLevel.p100);
        lineSpacing = readLevel(KEY_LINE_SPACING, SpacingLevel.p100);
        verticalSpacing = readLevel(KEY_VERTICAL_SPACING, SpacingLevel.p40);
        horizontalSpacing = readLevel(KEY_HORIZONTAL_SPACING, SpacingLevel.p40);
        paragraphSpacing = prefs().getFloat(KEY_PARAGRAPH_SPACING, 4f);
        bold = prefs().getBoolean(KEY_BOLD, false);
        suojin = prefs().getInt(KEY_INDENT, 2);
        turnMode = prefs().getInt(KEY_TURN_MODE, 0);
        bgIndex = prefs().getInt(KEY_BG_INDEX, 0);
        // Cleared so that getConfig loads the row of the bgIndex just read.
        config = null;
    }

    //region text and spacing
    public SpacingLevel getTxtSize() {
        return txtSize;
    }

    public void setTxtSize(SpacingLevel level) {
        txtSize = level;
        prefs().edit().putString(KEY_TXT_SIZE, level.name()).apply();
    }

    public SpacingLevel getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(SpacingLevel level) {
        lineSpacing = level;
        prefs().edit().putString(KEY_LINE_SPACING, level.name()).apply();
    }

    public SpacingLevel getVerticalSpacing() {
        return verticalSpacing;
    }

    public void setVerticalSpacing(SpacingLevel level) {
        // Changes only the held value. Until saveVerticalSpacing writes the key, a later
        // updateReaderSettings or a new instance reads back the older stored level.
        verticalSpacing = level;
    }

    public void saveVerticalSpacing(SpacingLevel level) {
        // Writes the key without touching the held field; the same split applies to the horizontal
        // spacing pair below.
        prefs().edit().putString(KEY_VERTICAL_SPACING, level.name()).apply();
    }

    public SpacingLevel getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public void setHorizontalSpacing(SpacingLevel level) {
        horizontalSpacing = level;
    }

    public void saveHorizontalSpacing(SpacingLevel level) {
        prefs().edit().putString(KEY_HORIZONTAL_SPACING, level.name()).apply();
    }

    public float getParagraphSpacing() {
        return paragraphSpacing;
    }

    public void setParagraphSpacing(float spacing) {
        paragraphSpacing = spacing;
        prefs().edit().putFloat(KEY_PARAGRAPH_SPACING, spacing).apply();
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
        prefs().edit().putBoolean(KEY_BOLD, bold).apply();
    }

    /**
     * Indent of each paragraph in full-width spaces.
     */
    public int getSuojin() {
        return suojin;
    }

    public void setSuojin(int suojin) {
        this.suojin = suojin;
        prefs().edit().putInt(KEY_INDENT, suojin).apply();
    }

    public String getFontPath() {
        // Null when no font has been chosen.
        return prefs().getString(KEY_FONT_PATH, null);
    }

    public String getFontFilePath() {
        return getFontPath();
    }

    public void setFontPath(String path) {
        prefs().edit().putString(KEY_FONT_PATH, path).apply();
    }

    public String getFontDirPath() {
        // getExternalFilesDir returns null when shared storage is not available, and then the
        // app's internal files folder is used instead.
        File dir = MApp.getInstance().getExternalFilesDir("fonts");
        if (dir == null) {
            dir = new File(MApp.getInstance().getFilesDir(), "fonts");
        }
        return dir.getAbsolutePath();
    }

    public File[] getFontFiles() {
        // listFiles returns null when the folder does not exist or cannot be listed, so callers
        // can get null rather than an empty array.
        return new File(getFontDirPath()).listFiles(f -> {
            String name = f.getName().toLowerCase();
            // The extension check ignores case, so "Song.TTF" matches as well as "song.ttf".
            return f.isFile() && (name.endsWith(".ttf") || name.endsWith(".otf") || name.endsWith(".ttc"));
        });
    }

    public int getJfConvertMode() {
        return prefs().getInt(KEY_JF_CONVERT, 0);
    }

    public void setJfConvertMode(int mode) {
        prefs().edit().putInt(KEY_JF_CONVERT, mode).apply();
    }

    /**
     * The conversion the replace rules apply (1 simplified, 2 traditional). The settings list
     * shows mode 1 as traditional and mode 2 as simplified, so the two are swapped here.
     */
    public int getTextConvertType() {
        int mode = getJfConvertMode();
        // Mode 1 gives 2 and mode 2 gives 1. Any other stored mode, including 0 or 3, gives 0.
        return mode == 1 ? 2 : mode == 2 ? 1 : 0;
    }
    //endregion

    //region page turning
    /**
     * 0 cover, 1 simulation, 2 slide, 3 scroll, 4 none.
     */
    public int getTurnMode() {
        return turnMode;
    }

    public void setTurnMode(int mode) {
        turnMode = mode;
        prefs().edit().putInt(KEY_TURN_MODE, mode).apply();
    }

    public Boolean getHideStatusBar() {
        // Returns a boxed Boolean that defaults to true when the key is unset.
        return prefs().getBoolean(KEY_HIDE_STATUS_BAR, true);
    }

    public boolean getCanClickTurn() {
        return prefs().getBoolean(KEY_CAN_CLICK_TURN, true);
    }

    /**
     * 0 right hand (left side back), 1 left hand (left side forward), 2 every tap forward.
     */
    public int getClickMode() {
        return prefs().getInt(KEY_CLICK_MODE, 0);
    }

    public void setClickMode(int mode) {
        prefs().edit().putInt(KEY_CLICK_MODE, mode).apply();
    }

    /**
     * 0 never, 1 only while not reading aloud, 2 always.
     */
    public int getVolumeKeyMode() {
        // Defaults to 1 when the key is unset.
        return prefs().getInt(KEY_VOLUME_KEY, 1);
    }

    public void setVolumeKeyMode(int mode) {
        prefs().edit().putInt(KEY_VOLUME_KEY, mode).apply();
    }

    public boolean canKeyTurn(boolean speaking) {
        int mode = getVolumeKeyMode();
        // For example, mode 1 while speaking gives false, mode 1 while silent gives true, mode 2
        // always gives true, and mode 0 always gives false.
        return mode == 2 || (mode == 1 && !speaking);
    }

    /**
     * Seconds per page while auto paging, 10..110.
     */
    public int getAutoPageInterval() {
        // Defaults to 30 seconds when the key is unset.
        return prefs().getInt(KEY_AUTO_PAGE_INTERVAL, 30);
    }

    public int getAutoPageSpeed() {
        return getAutoPageInterval();
    }

    public void setAutoPageInterval(int seconds) {
        prefs().edit().putInt(KEY_AUTO_PAGE_INTERVAL, seconds).apply();
    }

    public boolean isShowTimeBattery() {
        return prefs().getBoolean(KEY_SHOW_TIME_BATTERY, true);
    }
    //endregion

    //region screen
    /**
     * Index into R.array.screen_time_out_value.
     */
    public int getKeepLightMode() {
        return prefs().getInt(KEY_KEEP_LIGHT, 0);
    }

    public int getScreenTimeOut() {
        // An alias that returns the stored index, not a duration; the index still has to be looked
        // up in the timeout array.
        return getKeepLightMode();
    }

    public void setKeepLightMode(int mode) {
        prefs().edit().putInt(KEY_KEEP_LIGHT, mode).apply();
    }

    public int getScreenOrientation() {
        return prefs().getInt(KEY_ORIENTATION, 0);
    }

    public void setScreenOrientation(int orientation) {
        prefs().edit().putInt(KEY_ORIENTATION, orientation).apply();
    }

    public boolean isFixBottomNav() {
        return prefs().getBoolean(KEY_FIX_BOTTOM_NAV, false);
    }

    public void setFixBottomNav(Boolean fix) {
        prefs().edit().putBoolean(KEY_FIX_BOTTOM_NAV, fix).apply();
    }

    /**
     * Brightness 1..100.
     */
    public int getBrightness() {
        // Defaults to 50 when the key is unset.
        return prefs().getInt(KEY_BRIGHTNESS, 50);
    }

    public int getLight() {
        return getBrightness();
    }

    public void setBrightness(int brightness) {
        prefs().edit().putInt(KEY_BRIGHTNESS, brightness).apply();
    }

    public boolean isBrightnessFollowSystem() {
        return prefs().getBoolean(KEY_BRIGHTNESS_FOLLOW_SYS, true);
    }

    public boolean getLightFollowSys() {
        return isBrightnessFollowSystem();
    }

    public void setBrightnessFollowSystem(boolean follow) {
        prefs().edit().putBoolean(KEY_BRIGHTNESS_FOLLOW_SYS, follow).apply();
    }
    //endregion

    //region theme and night
    public int getReadTheme() {
        // Reads the same key the activities' theme uses, so the reader follows the app theme. It
        // defaults to ThemeLight.
        return prefs().getInt(KEY_THEME, R.style.ThemeLight);
    }

    public int getThemeStyle() {
        return getReadTheme();
    }

    public boolean isDayTheme() {
        // True for every theme id except ThemePolar, including ids this class does not know.
        return getReadTheme() != R.style.ThemePolar;
    }

    public boolean isNightEnabled() {
        return prefs().getBoolean(KEY_AUTO_NIGHT, false);
    }

    public boolean isAutoNightEnabled() {
        return isNightEnabled();
    }

    public void setNightAuto(boolean auto) {
        prefs().edit().putBoolean(KEY_AUTO_NIGHT, auto).apply();
    }

    /**
     * Switching the theme by hand turns the timed night switch off, so it does not switch back.
     */
    public void setNightMode(boolean auto) {
        setNightAuto(false);
    }

    public void setFollowSystemTheme(boolean auto) {
        // Another name for setNightAuto that writes the same timed-night key.
        setNightAuto(auto);
    }

    public int getNightStartHour() {
        // With the defaults, the night window runs from 22:00 to 07:00, across midnight.
        return prefs().getInt(KEY_NIGHT_START_HOUR, 22);
    }

    public void setNightStartHour(int hour) {
        prefs().edit().putInt(KEY_NIGHT_START_HOUR, hour).apply();
    }

    public int getNightStartMinute() {
        return prefs().getInt(KEY_NIGHT_START_MINUTE, 0);
    }

    public void setNightStartMinute(int minute) {
        prefs().edit().putInt(KEY_NIGHT_START_MINUTE, minute).apply();
    }

    public int getNightEndHour() {
        return prefs().getInt(KEY_NIGHT_END_HOUR, 7);
    }

    public void setNightEndHour(int hour) {
        prefs().edit().putInt(KEY_NIGHT_END_HOUR, hour).apply();
    }

    public int getNightEndMinute() {
        return prefs().getInt(KEY_NIGHT_END_MINUTE, 0);
    }

    public void setNightEndMinute(int minute) {
        prefs().edit().putInt(KEY_NIGHT_END_MINUTE, minute).apply();
    }
    //endregion

    //region background
    public int getBgIndex() {
        return bgIndex;
    }

    public void setBgIndex(int index) {
        bgIndex = index;
        // Dropping the held row makes the next getConfig load the row for the new index.
        config = null;
        prefs().edit().putInt(KEY_BG_INDEX, index).apply();
    }

    /**
     * The background element chosen by the background index; a white page with dark text when
     * the table has no such row.
     */
    public BgEle getConfig() {
        if (config == null) {
            BgEle ele = null;
            try {
                // The row id is the background index widened to long. Any runtime error from the
                // database is treated like a missing row.
                ele = AppDatabase.getInstance().getBgEleDao().load((long) bgIndex);
            } catch (RuntimeException ignored) {
            }
            if (ele == null) {
                // The fallback exists only in memory, and it is held like a loaded row until the
                // index changes or the settings reload.
                ele = new BgEle(bgIndex, "", "#FFFFFFFF", null, "#FF333333", true, true);
            }
            config = ele;
        }
        return config;
    }

    public int getTextColor() {
        try {
            // Any runtime error from parsing the colour string, such as a malformed hex value,
            // falls back to black.
            return Color.parseColor(getConfig().getToneTxtHexClr());
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }

    public boolean getDarkStatusIcon() {
        return getConfig().getDarkStatusFont();
    }

    public Drawable getTextBackground(Context context) {
        BgEle ele = getConfig();
        // An image, when present, wins over the colour. It is decoded from the stored bytes on
        // every call and is not cached.
        if (ele.getEleImg() != null) {
            return new BitmapDrawable(context.getResources(),
                    BitmapFactory.decodeByteArray(ele.getEleImg(), 0, ele.getEleImg().length));
        }
        try {
            // A colour string that cannot be parsed falls back to a white background.
            return new ColorDrawable(Color.parseColor(ele.getEleHexClr()));
        } catch (RuntimeException e) {
            return new ColorDrawable(Color.WHITE);
        }
    }
    //endregion

    /**
     * Size steps for text size and spacings; each is a percent of the default.
     */
    public enum SpacingLevel {
        /**
         * Each percent is stored as a fraction: p40 scales by 0.4 and p175 by 1.75. The ordinals
         * run from p0 at 0 to p200 at 12.
         */
        p0(0f), p13(.13f), p25(.25f), p40(.4f), p55(.55f), p70(.7f), p85(.85f), p100(1f),
        /**
         * invalid sits last, at ordinal 13. It scales by 1, the same as p100.
         */
        p115(1.15f), p130(1.3f), p150(1.5f), p175(1.75f), p200(2f), invalid(1f);

        private final float percent;

        SpacingLevel(float percent) {
            this.percent = percent;
        }

        public float getPercent() {
            return percent;
        }

        public SpacingLevel getSmaller() {
            int i = ordinal();
            // p13 steps down to p0. p0 and invalid both step to invalid, so the lower end reports
            // invalid instead of wrapping around.
            return i == 0 || this == invalid ? invalid : values()[i - 1];
        }

        public SpacingLevel getBigger() {
            int i = ordinal();
            // p175 (ordinal 11) steps up to p200. p200 (12) and invalid (13) both give invalid, so
            // invalid is never reached as a real step.
            return i >= invalid.ordinal() - 1 ? invalid : values()[i + 1];
        }
    }
}
