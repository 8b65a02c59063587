package com.hy.shucn;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import com.wd.shucn.bean.UpdateInfoBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Backup files under a folder, and the app update: where the APK is downloaded, whether the
 * downloaded APK is the published one, checking the server for a newer version and installing it.
 */
public class FileUtils {

    /** The update screen (named, so the backup code here doesn't depend on the screens). */
    private static final String UPDATE_SCREEN = "com.wd.shucn.activity.common.UpdateActivity";
    private static UpdateInfoBean updateInfo;

    private final Context context;

    private FileUtils(Context context) {
        this.context = context;
    }

    public static FileUtils getInstance(Context context) {
        return new FileUtils(context);
    }

    // ---- backup files ----

    /** Creates base/names[0]/names[1]/... and returns the innermost folder. */
    public static File createFolders(String base, String... names) {
        File dir = new File(base);
        for (String name : names) {
            dir = new File(dir, name);
        }
        dir.mkdirs();
        return dir;
    }

    public static boolean deleteDocument(String name, String dir) {
        return new File(dir, name).delete();
    }

    /** The file dir/name, created empty if it is missing; null when it can't be created. */
    public static DocumentFile findOrCreateFile(String name, String dir) {
        File file = new File(dir, name);
        try {
            if (!file.exists()) {
                createFolders(dir);
                file.createNewFile();
            }
        } catch (IOException e) {
            return null;
        }
        return file.isFile() ? DocumentFile.fromFile(file) : null;
    }

    public static boolean writeText(String text, DocumentFile file) {
        try (OutputStream os = new FileOutputStream(new File(file.getUri().getPath()))) {
            os.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The text of dir/name, or null when it can't be read. */
    public static String readText(String name, String dir) {
        File file = new File(dir, name);
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    // ---- update ----

    /** Where an APK named {@code name} ("/x.apk") is downloaded: the Download folder. */
    public static String getDownloadPath(String name) {
        return Environment.getExternalStorageDirectory().getPath() + File.separator
                + Environment.DIRECTORY_DOWNLOADS + name;
    }

    public static String buildApkPath(String name) {
        return getDownloadPath(name);
    }

    public static void setUpdateInfo(UpdateInfoBean info) {
        updateInfo = info;
    }

    /** Whether the APK downloaded for this update has the MD5 that the update names. */
    public static boolean verifyApk(UpdateInfoBean info) {
        if (info == null || TextUtils.isEmpty(info.getUrl()) || TextUtils.isEmpty(info.getApkMd5())) {
            return false;
        }
        String url = info.getUrl();
        File apk = new File(getDownloadPath(url.substring(url.lastIndexOf("/"))));
        return apk.isFile() && FileHashUtils.getFileMd5(apk).equalsIgnoreCase(info.getApkMd5());
    }

    /**
     * Asks the server for the latest version; when its APK is not the installed one, opens the
     * update screen. With {@code showResult} a toast also says when there is nothing newer or the
     * check failed.
     */
    public void checkUpdate(boolean showResult) {
        ApiClient.getInstance().fetchUpdateInfo(new RxObserver<UpdateInfoBean>() {
            @Override
            public void onNext(UpdateInfoBean info) {
                String installedMd5 = FileHashUtils.getFileMd5(new File(context.getApplicationInfo().sourceDir));
                if (info == null || TextUtils.isEmpty(info.getUrl()) || installedMd5.equalsIgnoreCase(info.getApkMd5())) {
                    if (showResult) {
                        Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                setUpdateInfo(info);
                Intent intent = new Intent().setClassName(context, UPDATE_SCREEN).putExtra("updateInfo", info);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                if (showResult) {
                    Toast.makeText(context, "检查更新失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void update(boolean showResult) {
        checkUpdate(showResult);
    }

    public void requestPermission(boolean showResult) {
        checkUpdate(showResult);
    }

    /** Opens the app's page in an app market ({@code marketPackage}, or any when empty). */
    public void openInMarket(String appPackage, String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        if (!TextUtils.isEmpty(marketPackage)) {
            intent.setPackage(marketPackage);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    public void requestPermission(String appPackage, String marketPackage) {
        openInMarket(appPackage, marketPackage);
    }

    public void installApk(File apk) {
        FileIconResolver.openFile(context, apk.getPath());
    }
}
