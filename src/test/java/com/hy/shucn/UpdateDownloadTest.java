/*
 * Runs the update downloader against a local stub HTTP server, whose address replaces the
 * configured server through a system property. updateInfo builds an UpdateInfoBean from a Parcel.
 * download starts DownloadManager, idles the main looper until it is no longer downloading, and
 * returns the callback events in order. The test downloads the same served APK twice. The first
 * run carries the MD5 of a different file, and it must end in cancel and leave no file behind. The
 * second carries the served file's MD5, and it must complete and keep a file that passes verify.
 */
package com.hy.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import com.wd.shucn.bean.UpdateInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The update download: the APK is fetched from the server the update information names, and a file
 * whose MD5 is not the one the update information gives is refused (deleted, never kept for
 * install).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks for any free port; baseUrl gives the resulting address.
        server = StubServer.start(0);
        // Points the app's server setting at the stub; tearDown clears it again, so later tests
        // see the default.
        System.setProperty(SourceConfig.SERVER_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(SourceConfig.SERVER_PROPERTY);
    }

    private static UpdateInfoBean updateInfo(String url, String apkMd5) {
        Parcel parcel = Parcel.obtain();
        // Written in the order the bean's CREATOR reads them back: URL, APK MD5, then detail text.
        parcel.writeString(url);
        parcel.writeString(apkMd5);
        parcel.writeString("detail");
        // Rewinds to the start so createFromParcel reads from the first string.
        parcel.setDataPosition(0);
        UpdateInfoBean info = UpdateInfoBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return info;
    }

    /** Downloads and returns the events the callback heard, once the download is over. */
    private List<String> download(UpdateInfoBean info, File file) throws InterruptedException {
        // Filled from the callbacks, some of which arrive through the main looper that the loop
        // below drains.
        List<String> events = new ArrayList<>();
        DownloadManager.getInstance().download(info, file, new DownloadManager.DownloadCallback() {
            @Override
            public void onDownloadStart() {
                events.add("start");
            }

            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onComplete() {
                events.add("complete");
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }
        });
        long end = System.currentTimeMillis() + 10000;
        // isDownloading turns false when the download ends either way; the loop alternates an idle
        // with a 20 ms sleep and fails after 10 seconds.
        while (DownloadManager.getInstance().isDownloading()) {
            assertTrue("download timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle delivers any callback posted as the download finished.
        shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    @Test
    public void apkWhoseMd5DiffersIsRefused() throws Exception {
        String url = server.baseUrl() + "/apk/shucn.apk";
        // The expected MD5 comes from the same data file on disk that the stub server serves.
        String servedMd5 = FileHashUtils.getFileMd5(new File("stubs/server/data/apk/shucn.apk"));
        File other = tmp.newFile("other.apk");
        // Different content gives an MD5 that cannot match the served APK.
        Files.write(other.toPath(), "another build".getBytes("UTF-8"));

        // The Download subfolder does not exist beforehand.
        File file = new File(tmp.getRoot(), "Download/shucn.apk");
        // With the mismatching MD5 the download starts and then cancels instead of completing.
        assertEquals(List.of("start", "cancel"), download(updateInfo(url, FileHashUtils.getFileMd5(other)), file));
        assertFalse("a file with another MD5 is not kept", file.exists());

        // Same URL and target, now with the matching MD5.
        assertEquals(List.of("start", "complete"), download(updateInfo(url, servedMd5), file));
        // The kept file checks out against the served MD5.
        assertTrue("the published file is kept", DownloadManager.verify(file, servedMd5));
    }
}
