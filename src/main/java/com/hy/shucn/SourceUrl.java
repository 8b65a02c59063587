package com.hy.shucn;

import android.text.TextUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A book source's URL rules and the fetching of their pages.
 * <p>
 * A URL rule may hold "{{key}}" (the search key, encoded in the source's charset) and "{{page}}"
 * (the page number, from 1), and may end with "|char=NAME" to name the charset of its pages. A
 * source's charset is the one its search URL names; pages without one are read in the charset
 * their response names, else UTF-8.
 */
public class SourceUrl {
    private static final String CHAR = "|char=";
    private static OkHttpClient client;

    /**
     * The URL of page "page" of a URL rule, for the key (null when the rule has none), the key
     * encoded in the charset that the rule names. The charset suffix stays for {@link #fetch}.
     */
    public static String build(String rule, String key, int page) {
        String url = rule.trim();
        if (key != null) {
            try {
                url = url.replace("{{key}}", URLEncoder.encode(key, charsetOr(charsetOf(rule), "UTF-8")));
            } catch (IOException e) {
                url = url.replace("{{key}}", key);
            }
        }
        return url.replace("{{page}}", String.valueOf(page));
    }

    /** True when the rule has a page number in it, so that pages past the first differ. */
    public static boolean isPaged(String rule) {
        return rule != null && rule.contains("{{page}}");
    }

    /** The rule without its charset suffix. */
    public static String strip(String rule) {
        int i = rule.indexOf(CHAR);
        return (i < 0 ? rule : rule.substring(0, i)).trim();
    }

    /** The charset a URL rule names, or null. */
    public static String charsetOf(String rule) {
        if (rule == null) return null;
        int i = rule.indexOf(CHAR);
        return i < 0 ? null : rule.substring(i + CHAR.length()).trim();
    }

    /** Fetches a page and parses it for rules. Fails on an HTTP error status. */
    public static SourceRule fetch(String url, String charset, String userAgent) throws IOException {
        String[] page = get(url, charset, userAgent);
        return new SourceRule(page[0], page[1]);
    }

    /** The text at a URL, in the charset its response names, else UTF-8. */
    public static String fetchText(String url) throws IOException {
        return get(url, null, null)[0];
    }

    /** The page's text and its URL after redirects. */
    private static String[] get(String url, String charset, String userAgent) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (!TextUtils.isEmpty(userAgent)) {
            request.header("User-Agent", userAgent);
        }
        try (Response response = client().newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            ResponseBody body = response.body();
            byte[] bytes = body == null ? new byte[0] : body.bytes();
            MediaType type = body == null ? null : body.contentType();
            String named = TextUtils.isEmpty(charset) && type != null && type.charset() != null
                    ? type.charset().name() : charset;
            return new String[]{new String(bytes, Charset.forName(charsetOr(named, "UTF-8"))),
                    response.request().url().toString()};
        }
    }

    private static String charsetOr(String charset, String other) {
        return TextUtils.isEmpty(charset) ? other : charset;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
