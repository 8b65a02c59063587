/*
 * Turns a local epub, opened as a zip, into the reader's chapter list and chapter text.
 * loadChapterList reads container.xml to find the package file and collects its manifest (id to
 * href) and its spine order. If the package names an NCX, it reads that into a path-to-title map,
 * then parses each spine document and keeps those with text as chapters whose URL is the resolved
 * zip entry path. loadChapterContent reopens the zip, reads that entry and turns its HTML into
 * plain text with htmlToText, dropping a leading title line. Paths from the package and the NCX
 * both go through resolve, so their entry names match.
 */
package com.hy.shucn;

import android.text.TextUtils;
import android.util.Xml;

import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.ChapterListBean;
import com.wd.shucn.drawpage.PageView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.safety.Safelist;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A local epub book: META-INF/container.xml names the package (OPF) file, whose spine gives the
 * reading order of the XHTML documents; each document with text is a chapter, titled by the
 * table of contents (toc.ncx) or else by its first heading.
 */
public class EpubPageLoader extends PageLoader {

    public EpubPageLoader(PageView pageView, BookShelfBean book) {
        super(pageView, book);
    }

    @Override
    protected List<ChapterListBean> loadChapterList() throws Exception {
        List<ChapterListBean> list = new ArrayList<>();
        // The book's note URL is the epub's local file path; the zip is closed once the list is
        // built.
        try (ZipFile zip = new ZipFile(book.getNoteUrl())) {
            String opfPath = null;
            XmlPullParser container = parser(read(zip, "META-INF/container.xml"));
            // Only the first rootfile is used; when none is found the book fails with an
            // IOException.
            for (int e = container.getEventType(); e != XmlPullParser.END_DOCUMENT; e = container.next()) {
                if (e == XmlPullParser.START_TAG && "rootfile".equals(name(container))) {
                    opfPath = container.getAttributeValue(null, "full-path");
                    break;
                }
            }
            if (opfPath == null) {
                throw new IOException("epub 缺少 OPF 文件");
            }
            // Hrefs in the package are relative to its folder: "OEBPS/content.opf" gives base
            // "OEBPS/", and a package at the zip root gives "".
            String base = opfPath.contains("/") ? opfPath.substring(0, opfPath.lastIndexOf('/') + 1) : "";
            Map<String, String> manifest = new HashMap<>();
            List<String> spine = new ArrayList<>();
            String tocId = null;
            XmlPullParser opf = parser(read(zip, opfPath));
            for (int e = opf.getEventType(); e != XmlPullParser.END_DOCUMENT; e = opf.next()) {
                if (e != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("item".equals(name(opf))) {
                    // Manifest ids map to raw hrefs; a repeated id keeps the later href.
                    manifest.put(opf.getAttributeValue(null, "id"), opf.getAttributeValue(null, "href"));
                } else if ("spine".equals(name(opf))) {
                    // The spine's toc attribute is the manifest id of the NCX file.
                    tocId = opf.getAttributeValue(null, "toc");
                } else if ("itemref".equals(name(opf))) {
                    spine.add(opf.getAttributeValue(null, "idref"));
                }
            }
            Map<String, String> titles = new HashMap<>();
            if (tocId != null && manifest.get(tocId) != null) {
                // A missing or unreadable NCX leaves titles empty rather than failing the book.
                readNcx(zip, base + manifest.get(tocId), titles);
            }
            for (String id : spine) {
                String href = manifest.get(id);
                if (href == null) {
                    continue;
                }
                // The normalized entry name is both the key into titles and the chapter URL that
                // loadChapterContent reads later.
                String path = resolve(base, href);
                String html = new String(read(zip, path), StandardCharsets.UTF_8);
                Document doc = Jsoup.parse(html);
                // Documents without any text, such as a page holding only an image, are not
                // chapters.
                if (htmlToText(doc).trim().isEmpty()) {
                    continue;
                }
                String title = titles.get(path);
                if (TextUtils.isEmpty(title)) {
                    Element heading = doc.selectFirst("h1, h2, h3");
                    // Fallback order: NCX label, then the first h1–h3, then the document's title
                    // element.
                    title = heading != null ? heading.text() : doc.title();
                }
                if (TextUtils.isEmpty(title)) {
                    // Numbered by chapters kept so far: if two earlier spine items were kept, this
                    // one is 第3章.
                    title = "第" + (list.size() + 1) + "章";
                }
                ChapterListBean chapter = new ChapterListBean();
                chapter.setNoteUrl(book.getNoteUrl());
                chapter.setTag(book.getTag());
                // The index counts only kept chapters, so skipped spine items leave no gaps.
                chapter.setDurChapterIndex(list.size());
                chapter.setDurChapterName(title.trim());
                chapter.setDurChapterUrl(path);
                list.add(chapter);
            }
        }
        return list;
    }

    @Override
    protected String loadChapterContent(ChapterListBean chapter) throws Exception {
        try (ZipFile zip = new ZipFile(book.getNoteUrl())) {
            Document doc = Jsoup.parse(new String(read(zip, chapter.getDurChapterUrl()), StandardCharsets.UTF_8));
            String text = htmlToText(doc).trim();
            // The page draws the chapter title itself, so a first line repeating it is dropped.
            String title = chapter.getDurChapterName();
            // With title "Chapter 1", text "Chapter 1\nIt was..." loses its first line, but
            // "Chapter 10\n..." starts with the title while its first line differs, so it stays;
            // text with no line break that starts with the title becomes empty.
            if (title != null && text.startsWith(title)) {
                int end = text.indexOf('\n');
                if (end < 0 || text.substring(0, end).trim().equals(title.trim())) {
                    text = end < 0 ? "" : text.substring(end + 1);
                }
            }
            return text;
        }
    }

    /**
     * The body's text with a line break after each block element and each br.
     */
    static String htmlToText(Document doc) {
        // Works on a clone so the caller's document, whose headings and title are read afterwards,
        // stays unchanged.
        Document copy = doc.clone();
        // Without pretty printing the serializer adds no line breaks or indentation of its own, so
        // the only breaks are the markers added next.
        copy.outputSettings(new Document.OutputSettings().prettyPrint(false));
        // The markers are the two characters backslash and n; body().html() carries them through,
        // and they become real line breaks below.
        copy.select("br").after("\\n");
        copy.select("p, div, h1, h2, h3, h4, h5, h6, li, tr, blockquote").after("\\n");
        String html = copy.body() == null ? "" : copy.body().html().replace("\\n", "\n");
        // Safelist.none strips every tag and keeps only text, but leaves entities escaped, hence
        // the unescape that follows.
        String text = Jsoup.clean(html, "", Safelist.none(), new Document.OutputSettings().prettyPrint(false));
        // Non-breaking spaces become plain spaces because String.trim, and so the emptiness check
        // in loadChapterList, would treat U+00A0 as text.
        return Parser.unescapeEntities(text, false).replace('\u00A0', ' ');
    }

    private static void readNcx(ZipFile zip, String path, Map<String, String> titles) {
        try {
            // NCX src values are relative to the NCX's own folder, not the package's.
            String base = path.contains("/") ? path.substring(0, path.lastIndexOf('/') + 1) : "";
            XmlPullParser ncx = parser(read(zip, path));
            String label = null;
            boolean inText = false;
            for (int e = ncx.getEventType(); e != XmlPullParser.END_DOCUMENT; e = ncx.next()) {
                if (e == XmlPullParser.START_TAG) {
                    if ("text".equals(name(ncx))) {
                        // label holds the last text seen inside a text element; the next content
                        // element pairs it with its target.
                        inText = true;
                    } else if ("content".equals(name(ncx)) && label != null) {
                        String src = ncx.getAttributeValue(null, "src");
                        if (src != null) {
                            // The fragment is cut, so "ch1.xhtml#s2" and "ch1.xhtml" map to the
                            // same chapter, and the first label met for a file is kept.
                            int hash = src.indexOf('#');
                            String target = resolve(base, hash < 0 ? src : src.substring(0, hash));
                            if (!titles.containsKey(target)) {
                                titles.put(target, label.trim());
                            }
                        }
                        // Reset so a content element with no label of its own does not reuse an
                        // earlier one.
                        label = null;
                    }
                } else if (e == XmlPullParser.TEXT && inText) {
                    label = ncx.getText();
                } else if (e == XmlPullParser.END_TAG && "text".equals(name(ncx))) {
                    inText = false;
                }
            }
        } catch (Exception ignored) {
            // Without a readable table of contents the headings name the chapters.
        }
    }

    /**
     * The element's name without a namespace prefix.
     */
    private static String name(XmlPullParser parser) {
        String name = parser.getName();
        // Namespace processing is off, so prefixed names arrive whole: "opf:item" gives "item";
        // with no colon indexOf is -1 and the whole name is kept.
        return name == null ? null : name.substring(name.indexOf(':') + 1);
    }

    private static String resolve(String base, String href) {
        // Base "OEBPS/Text/" with href "../Images/a%20b.xhtml" becomes "OEBPS/Text/../Images/a
        // b.xhtml", then "OEBPS/Images/a b.xhtml"; a ".." at the top is dropped, and empty and "."
        // segments are skipped.
        String path = base + decode(href);
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if ("..".equals(part)) {
                if (!parts.isEmpty()) {
                    parts.remove(parts.size() - 1);
                }
            } else if (!part.isEmpty() && !".".equals(part)) {
                parts.add(part);
            }
        }
        return TextUtils.join("/", parts);
    }

    private static String decode(String href) {
        try {
            // Plus signs are escaped first so URLDecoder keeps them as plus instead of turning
            // them into spaces; a malformed escape leaves the href undecoded.
            return URLDecoder.decode(href.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return href;
        }
    }

    private static XmlPullParser parser(byte[] xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        // A null encoding lets the parser take the encoding from the XML declaration.
        parser.setInput(new ByteArrayInputStream(xml), null);
        return parser;
    }

    private static byte[] read(ZipFile zip, String path) throws IOException {
        ZipEntry entry = zip.getEntry(path);
        if (entry == null) {
            // A missing entry fails the caller with the entry path in the message.
            throw new IOException("epub 中没有 " + path);
        }
        try (InputStream in = zip.getInputStream(entry)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // The whole entry is read into memory in 8 KB chunks.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
