/*
 * Builds a small epub in the app's files directory and reads it with EpubPageLoader attached to a
 * PageView. It checks that the chapters follow the spine order rather than the manifest or file
 * order, and that the image-only cover page adds no chapter name. It also checks that chapter text
 * comes out as indented paragraphs with entities decoded. Loading is asynchronous, so after each
 * chapter request the test waits until the page status reaches FINISH.
 */
package com.hy.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.wd.shucn.MApp;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.ChapterListBean;
import com.wd.shucn.drawpage.PageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A local epub book read in the order of its spine, not of its manifest or file names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MApp.class)
public class EpubPageLoaderTest {

    /**
     * Writes one zip entry holding the text encoded as UTF-8.
     */
    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    /**
     * Each page's title element differs from its heading. Names that match the h1 and h2 headings
     * therefore show the chapter names come from the headings, not from the titles.
     */
    private static String xhtml(String title, String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\">"
                + "<head><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    @Test
    public void chaptersComeInSpineOrder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppDatabase.init(context);
        File file = new File(context.getFilesDir(), "tiny.epub");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            // mimetype is written as the first entry, which the epub container format requires.
            put(zip, "mimetype", "application/epub+zip");
            // container.xml names OEBPS/content.opf as the package file, which holds the manifest
            // and spine below.
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" "
                    + "xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles>"
                    + "<rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/>"
                    + "</rootfiles></container>");
            // The manifest lists a, b, cover, but the spine orders cover, b, a. Sorting by file
            // name would also put a first, so b's chapter coming first can only come from the
            // spine.
            put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" "
                    + "version=\"2.0\"><manifest>"
                    + "<item id=\"a\" href=\"text/a.xhtml\" media-type=\"application/xhtml+xml\"/>"
                    + "<item id=\"b\" href=\"text/b.xhtml\" media-type=\"application/xhtml+xml\"/>"
                    + "<item id=\"cover\" href=\"cover.xhtml\" media-type=\"application/xhtml+xml\"/>"
                    + "</manifest><spine><itemref idref=\"cover\"/><itemref idref=\"b\"/><itemref idref=\"a\"/></spine></package>");
            put(zip, "OEBPS/cover.xhtml", xhtml("封面", "<img src=\"c.jpg\"/>"));
            put(zip, "OEBPS/text/b.xhtml", xhtml("b", "<h1>第一章 雾</h1><p>雾从海上来。</p><p>灯亮了&amp;灭了。</p>"));
            put(zip, "OEBPS/text/a.xhtml", xhtml("a", "<h2>第二章 天亮</h2><p>船回来了。</p>"));
        }
        BookShelfBean book = new BookShelfBean();
        book.setNoteUrl(file.getAbsolutePath());
        // The local tag and the absolute file path as note URL make the loader read the book from
        // this file.
        book.setTag(BookShelfBean.LOCAL_TAG);
        book.getBookInfoBean().setName("tiny");

        PageView pageView = new PageView(context);
        PageLoader loader = new EpubPageLoader(pageView, book);
        pageView.pageLoader = loader;
        // The 720 by 1280 size is given directly because the view is never attached to a window
        // here, and pages need a size to be laid out.
        pageView.onSizeChanged(720, 1280, 0, 0);
        List<String> names = new ArrayList<>();
        loader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            public void onCategoryFinish(List<ChapterListBean> chapters) {
                for (ChapterListBean chapter : chapters) {
                    names.add(chapter.getDurChapterName());
                }
            }

            public void onChapterChange(int pos) {
            }

            public void onPageCountChange(int count) {
            }

            public void onPageChange(int chapter, int page, boolean isFromChapter) {
            }
        });
        // This starts loading the chapter list; onCategoryFinish fills names, and the wait polls
        // until the current chapter's pages are ready.
        loader.refreshChapterList();
        TxtPageLoaderTest.waitFor(() -> loader.getPageStatus() == ChapterInfo.Status.FINISH);

        assertEquals("[第一章 雾, 第二章 天亮]", names.toString());
        // Each paragraph begins with two ideographic spaces (U+3000) and ends with a newline. The
        // heading is not part of the content, and &amp; becomes a plain ampersand.
        assertEquals("\u3000\u3000雾从海上来。\n\u3000\u3000灯亮了&灭了。\n", loader.getContent());
        assertTrue(loader.hasNext(0));
        // hasNext(0) confirms a later chapter exists. skipNextChapter then moves to the second
        // chapter, which loads asynchronously again.
        loader.skipNextChapter();
        TxtPageLoaderTest.waitFor(() -> loader.getPageStatus() == ChapterInfo.Status.FINISH);
        assertEquals("\u3000\u3000船回来了。\n", loader.getContent());
    }
}
