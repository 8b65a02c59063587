package com.hy.shucn;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * The addresses of the app's server: remote config, hack-app list, suggested book, update info,
 * the default book-source list and the agreement pages. The server's base address is a setting:
 * the system property {@code shucn.server}, else this machine on port 8765 (where stubs/server runs
 * by default).
 */
public class SourceConfig {
    public static final String SERVER_PROPERTY = "shucn.server";
    public static final String DEFAULT_SERVER = "http://localhost:8765";

    /** Threads of the find page's loader when the thread-count preference is unset. */
    public static final int DEFAULT_THREADS_NUM = 6;

    public static final String CONFIG_PATH = "/api/config";
    public static final String HACK_INFO_PATH = "/api/hack";
    public static final String SUGGEST_PATH = "/api/suggest";
    public static final String UPDATE_PATH = "/api/update";
    public static final String SOURCES_PATH = "/site/sources.json";

    public static String agreementUrl = getBaseUrl() + "/agreement.html";
    public static String privacyUrl = getBaseUrl() + "/privacy.html";
    public static String defaultUrl = getBaseUrl() + "/disclaimer.html";

    public static String getBaseUrl() {
        String url = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_SERVER;
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** The list of book sources that the app imports. */
    public static String getSourceUrl() {
        return getBaseUrl() + SOURCES_PATH;
    }

    /** The source lists imported when the default sources' version goes up. */
    public static List<String> getDefaultSources() {
        return Collections.singletonList(getSourceUrl());
    }
}
