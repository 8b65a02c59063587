/*
 * Maps simplified and traditional Chinese one char at a time, using two lookup maps loaded lazily
 * on first use. Each public method calls load before convert, so the maps are filled before any
 * lookup. load builds both directions from the same tab-separated lines of the table.
 */
package com.hy.shucn;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Converts between simplified and traditional Chinese character by character, using the table
 * chinese_st.txt that ships beside this class; characters not in it are kept.
 */
public final class ChineseConverter {

    /**
     * Both maps stay null until load succeeds, and a non-null toTraditional marks loading as done.
     */
    private static Map<Character, Character> toTraditional;
    private static Map<Character, Character> toSimplified;

    private ChineseConverter() {
    }

    public static String toSimplified(String text) {
        load();
        return convert(text, toSimplified);
    }

    public static String toTraditional(String text) {
        load();
        return convert(text, toTraditional);
    }

    private static String convert(String text, Map<Character, Character> map) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Lookup is per UTF-16 unit. A character outside the BMP takes two units, so it can
            // never match a three-char table line and passes through unchanged.
            Character c = map.get(chars[i]);
            if (c != null) {
                chars[i] = c;
            }
        }
        return new String(chars);
    }

    private static synchronized void load() {
        if (toTraditional != null) {
            return;
        }
        Map<Character, Character> st = new HashMap<>();
        Map<Character, Character> ts = new HashMap<>();
        try (InputStream in = ChineseConverter.class.getResourceAsStream("chinese_st.txt")) {
            if (in == null) {
                // Throwing here leaves both maps null, so the next call tries to load again.
                throw new IllegalStateException("chinese_st.txt is missing");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                // Only lines of exactly "X\tY" count; others are skipped. If two lines share a
                // right-hand char, the later line wins in ts.
                if (line.length() == 3 && line.charAt(1) == '\t') {
                    st.put(line.charAt(0), line.charAt(2));
                    ts.put(line.charAt(2), line.charAt(0));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("chinese_st.txt can't be read", e);
        }
        toSimplified = ts;
        // toTraditional is set last because it is the flag load checks, so the early return only
        // happens once both maps exist.
        toTraditional = st;
    }
}
