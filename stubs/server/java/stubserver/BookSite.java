/*
 * Builds every book once, in the constructor: each .txt file under books is read in file-name
 * order into a map keyed by file name, and the distinct kinds are kept sorted, so category n means
 * the n-th kind in that order. handle strips the /site prefix and splits the path. For JSON routes
 * it drops the leading empty segment, so "api" sits at index 0 and one set of index checks routes
 * both HTML and JSON. Each page or JSON body is built as an escaped string and written as UTF-8 by
 * send. Bad numbers and out-of-range indexes are caught in handle and answered with 404.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Stand-in for the book sites that the app's book sources read: a small site built from the text
 * books in data/books (a header of "key: value" lines, then chapters that start with "## "), under
 * /site. HTML pages: search (/site/search?key=&page=), categories (/site/category/{n}/{page}, n = 0
 * for all, then the kinds in order), a book (/site/book/{id}), its chapter list over two pages
 * (/site/book/{id}/chapters/{1|2}) and chapters over parts of three paragraphs
 * (/site/book/{id}/chapter/{n}?part=p). JSON: /site/api/search, /site/api/category/{n}/{page},
 * /site/api/book/{id}, /site/api/book/{id}/chapters/{page}. /site/sources.json is data/sources.json
 * with "{{base}}" replaced by this server's address, as the client reached it.
 */
public class BookSite implements HttpHandler {
    public static final String PATH = "/site";
    private static final int SEARCH_PAGE = 10;
    private static final int KIND_PAGE = 2;
    private static final int PART = 3;

    private final File dataDir;
    private final Map<String, Book> books = new LinkedHashMap<>();
    private final List<String> kinds = new ArrayList<>();

    static class Book {
        String id, title, author, kind, intro;
        List<String> chapterTitles = new ArrayList<>();
        List<List<String>> chapters = new ArrayList<>();
    }

    public BookSite(File dataDir) throws IOException {
        this.dataDir = dataDir;
        File[] files = new File(dataDir, "books").listFiles((d, n) -> n.endsWith(".txt"));
        if (files == null) files = new File[0];
        Arrays.sort(files);
        TreeSet<String> kindSet = new TreeSet<>();
        for (File f : files) {
            Book b = read(f);
            books.put(b.id, b);
            kindSet.add(b.kind);
        }
        kinds.addAll(kindSet);
    }

    private static Book read(File f) throws IOException {
        Book b = new Book();
        b.id = f.getName().replace(".txt", "");
        boolean header = true;
        for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
            if (line.startsWith("## ")) {
                header = false;
                b.chapterTitles.add(line.substring(3).trim());
                b.chapters.add(new ArrayList<>());
            } else if (header && line.contains(": ")) {
                String k = line.substring(0, line.indexOf(": ")), v = line.substring(line.indexOf(": ") + 2).trim();
                if (k.equals("title")) b.title = v;
                if (k.equals("author")) b.author = v;
                if (k.equals("kind")) b.kind = v;
                if (k.equals("intro")) b.intro = v;
            } else if (!header && !line.trim().isEmpty()) {
                b.chapters.get(b.chapters.size() - 1).add(line.trim());
            }
        }
        return b;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PATH.length());
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String[] p = path.split("/");
        boolean api = p.length > 1 && p[1].equals("api");
        String[] q = api ? Arrays.copyOfRange(p, 1, p.length) : p;
        try {
            if (path.equals("/sources.json")) {
                String base = "http://" + ex.getRequestHeaders().getFirst("Host");
                String json = new String(Files.readAllBytes(new File(dataDir, "sources.json").toPath()),
                        StandardCharsets.UTF_8);
                send(ex, 200, "application/json", json.replace("{{base}}", base));
            } else if (q.length == 2 && q[1].equals("search")) {
                String key = query.getOrDefault("key", "");
                List<Book> found = new ArrayList<>();
                for (Book b : books.values()) {
                    if (!key.isEmpty() && (b.title.contains(key) || b.author.contains(key))) found.add(b);
                }
                list(ex, api, found, number(query.get("page")), SEARCH_PAGE);
            } else if (q.length == 4 && q[1].equals("category")) {
                int kind = Integer.parseInt(q[2]);
                List<Book> found = new ArrayList<>();
                for (Book b : books.values()) {
                    if (kind == 0 || (kind <= kinds.size() && b.kind.equals(kinds.get(kind - 1)))) found.add(b);
                }
                list(ex, api, found, Integer.parseInt(q[3]), KIND_PAGE);
            } else if (q.length >= 3 && q[1].equals("book") && books.containsKey(q[2])) {
                Book b = books.get(q[2]);
                if (q.length == 3) {
                    book(ex, api, b);
                } else if (q.length == 5 && q[3].equals("chapters")) {
                    chapters(ex, api, b, Integer.parseInt(q[4]));
                } else if (q.length == 5 && q[3].equals("chapter")) {
                    chapter(ex, b, Integer.parseInt(q[4]), number(query.get("part")));
                } else {
                    send(ex, 404, "text/plain", "not found");
                }
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            send(ex, 404, "text/plain", "not found");
        }
    }

    private void list(HttpExchange ex, boolean api, List<Book> found, int page, int size) throws IOException {
        List<Book> shown = found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size));
        StringBuilder s = new StringBuilder();
        if (api) {
            s.append("{\"books\":[");
            for (Book b : shown) {
                if (b != shown.get(0)) s.append(',');
                s.append("{\"name\":").append(json(b.title)).append(",\"author\":").append(json(b.author))
                        .append(",\"kind\":").append(json(b.kind)).append(",\"last\":").append(json(last(b)))
                        .append(",\"url\":").append(json(PATH + "/api/book/" + b.id)).append('}');
            }
            send(ex, 200, "application/json", s.append("]}").toString());
            return;
        }
        s.append("<ul class=\"results\">\n");
        for (Book b : shown) {
            s.append("<li class=\"book\"><a class=\"name\" href=\"").append(PATH).append("/book/").append(b.id).append("\">")
                    .append(html(b.title)).append("</a> <span class=\"author\">").append(html(b.author))
                    .append("</span> <span class=\"kind\">").append(html(b.kind))
                    .append("</span> <span class=\"last\">").append(html(last(b))).append("</span></li>\n");
        }
        page(ex, "书目", s.append("</ul>\n").toString());
    }

    private void book(HttpExchange ex, boolean api, Book b) throws IOException {
        if (api) {
            send(ex, 200, "application/json", "{\"name\":" + json(b.title) + ",\"author\":" + json(b.author)
                    + ",\"kind\":" + json(b.kind) + ",\"intro\":" + json(b.intro) + ",\"last\":" + json(last(b))
                    + ",\"chapters\":" + json(PATH + "/api/book/" + b.id + "/chapters/1") + "}");
            return;
        }
        page(ex, b.title, "<div id=\"info\">\n<h1>" + html(b.title) + "</h1>\n<p class=\"author\">作者：" + html(b.author)
                + "</p>\n<p class=\"kind\">" + html(b.kind) + "</p>\n<div class=\"intro\">" + html(b.intro)
                + "</div>\n<p class=\"last\">" + html(last(b)) + "</p>\n<a class=\"chapters\" href=\"" + PATH + "/book/"
                + b.id + "/chapters/1\">目录</a>\n</div>\n");
    }

    /** The chapter list in two pages: the first half (rounded up), then the rest. */
    private void chapters(HttpExchange ex, boolean api, Book b, int page) throws IOException {
        int half = (b.chapterTitles.size() + 1) / 2;
        int from = page == 1 ? 0 : half, to = page == 1 ? half : b.chapterTitles.size();
        if (page < 1 || page > 2) throw new NumberFormatException();
        String next = page == 1 ? PATH + (api ? "/api" : "") + "/book/" + b.id + "/chapters/2" : "";
        StringBuilder s = new StringBuilder();
        if (api) {
            s.append("{\"chapters\":[");
            for (int i = from; i < to; i++) {
                if (i > from) s.append(',');
                s.append("{\"title\":").append(json(b.chapterTitles.get(i))).append(",\"url\":")
                        .append(json(PATH + "/book/" + b.id + "/chapter/" + (i + 1))).append('}');
            }
            send(ex, 200, "application/json", s.append("],\"next\":").append(json(next)).append('}').toString());
            return;
        }
        s.append("<ul id=\"list\">\n");
        for (int i = from; i < to; i++) {
            s.append("<li><a href=\"").append(PATH).append("/book/").append(b.id).append("/chapter/").append(i + 1)
                    .append("\">").append(html(b.chapterTitles.get(i))).append("</a></li>\n");
        }
        s.append("</ul>\n");
        if (!next.isEmpty()) s.append("<a class=\"next\" href=\"").append(next).append("\">下一页</a>\n");
        page(ex, b.title, s.toString());
    }

    private void chapter(HttpExchange ex, Book b, int n, int part) throws IOException {
        List<String> paragraphs = b.chapters.get(n - 1);
        int from = (part - 1) * PART;
        if (part < 1 || from >= paragraphs.size()) throw new NumberFormatException();
        StringBuilder s = new StringBuilder("<h1>").append(html(b.chapterTitles.get(n - 1))).append("</h1>\n<div id=\"content\">\n");
        for (String para : paragraphs.subList(from, Math.min(paragraphs.size(), from + PART))) {
            s.append("<p>").append(html(para)).append("</p>\n");
        }
        s.append("</div>\n");
        if (from + PART < paragraphs.size()) s.append("<a class=\"next\" href=\"?part=").append(part + 1).append("\">下一页</a>\n");
        page(ex, b.chapterTitles.get(n - 1), s.toString());
    }

    private static String last(Book b) {
        return b.chapterTitles.isEmpty() ? "" : b.chapterTitles.get(b.chapterTitles.size() - 1);
    }

    private static int number(String s) {
        return s == null ? 1 : Integer.parseInt(s);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String json(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void page(HttpExchange ex, String title, String body) throws IOException {
        send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>"
                + html(title) + "</title></head>\n<body>\n" + body + "</body></html>\n");
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type.contains("charset") ? type : type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
