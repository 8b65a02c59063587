package com.hy.shucn;

import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.ChapterListBean;
import com.wd.shucn.drawpage.PageView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * A book from a book source: the chapter list is the one stored with the book (read from the
 * source when there is none), and each chapter's text is read from the source once and then
 * kept on disk, in the file that ChapterListBean.getHasCache looks for.
 */
public class NetPageLoader extends PageLoader {

    private boolean reloadList;
    private boolean reloadChapter;

    public NetPageLoader(PageView pageView, BookShelfBean book) {
        super(pageView, book);
    }

    @Override
    protected List<ChapterListBean> loadChapterList() throws Exception {
        boolean reload = reloadList;
        reloadList = false;
        if (!reload && !book.realChapterListEmpty()) {
            return book.getChapterList();
        }
        WebBookModel model = WebBookModel.getInstance();
        List<ChapterListBean> chapters = model.chapterList(WebBookModel.sourceOf(book.getTag()), book);
        book.getBookInfoBean().setChapterList(chapters);
        book.setChapterListSize(chapters.size());
        return chapters;
    }

    @Override
    protected String loadChapterContent(ChapterListBean chapter) throws Exception {
        File file = chapter.getCacheFile(book.getBookInfoBean());
        boolean reload = reloadChapter && chapter.getDurChapterIndex() == curChapterPos;
        if (file != null && file.isFile() && !reload) {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        if (reload) {
            reloadChapter = false;
        }
        String content = WebBookModel.getInstance().content(WebBookModel.sourceOf(chapter.getTag()),
                chapter.getDurChapterUrl());
        if (file != null && content.length() > 0) {
            saveCache(file, content);
        }
        return content;
    }

    private static void saveCache(File file, String content) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("无法写入缓存：" + dir);
        }
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Reads the current chapter from the source again, past its cached copy.
     */
    @Override
    public void refreshDurChapter() {
        reloadChapter = true;
        super.refreshDurChapter();
    }

    /**
     * Reads the chapter list from the source again.
     */
    @Override
    public void updateChapter() {
        reloadList = true;
        super.updateChapter();
    }
}
