package com.hy.shucn;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies a book source's rules to a fetched page.
 * <p>
 * A page whose body starts with "{" or "[" is JSON, any other is HTML. Rules:
 * <ul>
 * <li>HTML: a jsoup CSS selector, then "@text", "@html", "@ownText" or "@" and an attribute name
 * ("h1@text", "a.name@href"); with nothing before the "@" the rule reads the element it is applied
 * to. A list rule is a selector alone. A value rule without "@" reads the text.</li>
 * <li>JSON: a dotted path from "$" ("$.books", "$.name", "$.list.0.url").</li>
 * <li>Either may end with "##regex": the matches of the regex are removed from the value.</li>
 * </ul>
 * Several matches of a value rule are joined with new lines; links read through getUrl are made
 * absolute against the page's URL.
 */
public class SourceRule {
    private final Object root;
    private final String baseUrl;

    /**
     * @param body    the page's text
     * @param baseUrl the page's URL, against which relative links are resolved
     */
    public SourceRule(String body, String baseUrl) {
        this.baseUrl = baseUrl;
        String trimmed = body == null ? "" : body.trim();
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            root = JsonParser.parseString(trimmed);
        } else {
            root = Jsoup.parse(body == null ? "" : body, baseUrl == null ? "" : baseUrl);
        }
    }

    /** The whole page, as the context of rules applied to it. */
    public Object getRoot() {
        return root;
    }

    /** The items a list rule selects under the context (jsoup elements or JSON elements). */
    public List<Object> getList(Object context, String rule) {
        List<Object> list = new ArrayList<>();
        if (TextUtils.isEmpty(rule)) {
            return list;
        }
        if (context instanceof Element) {
            list.addAll(((Element) context).select(rule.trim()));
        } else if (context instanceof JsonElement) {
            JsonElement found = jsonPath((JsonElement) context, rule.trim());
            if (found instanceof JsonArray) {
                for (JsonElement e : (JsonArray) found) list.add(e);
            } else if (found != null && !found.isJsonNull()) {
                list.add(found);
            }
        }
        return list;
    }

    /** The value a rule reads under the context; null when the rule is empty or matches nothing. */
    public String getString(Object context, String rule) {
        if (TextUtils.isEmpty(rule)) {
            return null;
        }
        String regex = null;
        int hash = rule.indexOf("##");
        if (hash >= 0) {
            regex = rule.substring(hash + 2);
            rule = rule.substring(0, hash);
        }
        List<String> values = new ArrayList<>();
        if (context instanceof Element) {
            int at = rule.lastIndexOf('@');
            String selector = (at < 0 ? rule : rule.substring(0, at)).trim();
            String what = at < 0 ? "text" : rule.substring(at + 1).trim();
            List<Element> elements = new ArrayList<>();
            if (selector.isEmpty()) {
                elements.add((Element) context);
            } else {
                elements.addAll(((Element) context).select(selector));
            }
            for (Element e : elements) {
                values.add(read(e, what));
            }
        } else if (context instanceof JsonElement) {
            JsonElement found = jsonPath((JsonElement) context, rule.trim());
            if (found instanceof JsonArray) {
                for (JsonElement e : (JsonArray) found) values.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
            } else if (found != null && !found.isJsonNull()) {
                values.add(found.isJsonPrimitive() ? found.getAsString() : found.toString());
            }
        }
        if (values.isEmpty()) {
            return null;
        }
        String value = TextUtils.join("\n", values);
        if (regex != null && !regex.isEmpty()) {
            value = value.replaceAll(regex, "");
        }
        return value.trim();
    }

    /** A link a rule reads under the context, made absolute against the page's URL. */
    public String getUrl(Object context, String rule) {
        String url = getString(context, rule);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return absolute(baseUrl, url);
    }

    /** Resolves a link against a page's URL; a link that can't be resolved is returned as it is. */
    public static String absolute(String base, String url) {
        if (TextUtils.isEmpty(base) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (url.contains("{{") || url.contains("|")) {
            // A URL rule is no URL yet: only a path from the root is resolved, as text.
            int host = base.indexOf('/', base.indexOf("://") + 3);
            return url.startsWith("/") ? (host < 0 ? base : base.substring(0, host)) + url : url;
        }
        HttpUrl from = HttpUrl.parse(base);
        HttpUrl resolved = from == null ? null : from.resolve(url);
        return resolved == null ? url : resolved.toString();
    }

    private static String read(Element e, String what) {
        switch (what) {
            case "text":
                return e.text();
            case "ownText":
                return e.ownText();
            case "html":
                return e.html();
            default:
                return e.attr(what);
        }
    }

    /** Follows a dotted path ("$.a.b.0") from the element; null when a step is missing. */
    private static JsonElement jsonPath(JsonElement from, String path) {
        if (!path.startsWith("$")) {
            return null;
        }
        JsonElement cur = from;
        for (String step : path.substring(1).split("\\.")) {
            if (step.isEmpty()) continue;
            if (cur instanceof JsonObject) {
                cur = ((JsonObject) cur).get(step);
            } else if (cur instanceof JsonArray && step.matches("\\d+")) {
                int i = Integer.parseInt(step);
                cur = i < ((JsonArray) cur).size() ? ((JsonArray) cur).get(i) : null;
            } else {
                return null;
            }
            if (cur == null) return null;
        }
        return cur;
    }
}
