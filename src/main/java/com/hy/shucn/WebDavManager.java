/*
 * Connects to a WebDAV server through one shared Sardine client and runs remote file operations:
 * upload, download, listing, folder creation, existence checks and deletion. Asynchronous
 * operations do their work on an IO scheduler and deliver results to a WebDavCallback on the main
 * thread. Backup exports five data sets from the database and preferences to local files and
 * uploads each one; restore downloads them and imports them back. Each backup or restore item runs
 * as its own task in a lock-guarded map, and the last task to finish decides between success and
 * the recorded error, then clears the map and the local temporary files. Every remote call first
 * goes through ensureClient, which creates the client if needed and applies the bean's
 * credentials.
 */
package com.hy.shucn;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.thegrizzlylabs.sardineandroid.DavResource;
import com.thegrizzlylabs.sardineandroid.Sardine;
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine;
import com.wd.shucn.MApp;
import com.wd.shucn.R;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.bean.ReplaceRuleBean;
import com.wd.shucn.bean.SearchHistoryBean;
import com.wd.shucn.bean.WebDAVBean;
import com.wd.shucn.dao.WebDAVBeanDao;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Used as a process-wide singleton through getInstance. The task maps and locks belong to the
 * instance, and the static accessors at the end hand them to the observer classes.
 */
public class WebDavManager {
    /**
     * Preset base URLs for the server types below. generateTypeByServerUrl matches a server string
     * against these exactly, so the trailing slash is part of the match.
     */
    static public String teraCloudUrl = "https://kita.teracloud.jp/dav/";
    static public String jianguoyunUrl = "https://dav.jianguoyun.com/dav/";
    static public String boxUrl = "https://dav.box.com/dav/";
    static public String oneDriveUrl = "https://d.docs.live.net/";
    /**
     * Created on the first call to getInstance; later calls return this same object.
     */
    static public WebDavManager instance;
    /**
     * Created once by ensureClient and then reused. Each call overwrites its credentials with
     * those of the bean passed in, so operations started with different beans share whichever
     * credentials were set last.
     */
    public Sardine davClient;
    public ReentrantReadWriteLock disposablesLock = new ReentrantReadWriteLock();
    /**
     * Maps an operation name such as "uploadFile" or "deleteFile" to its subscription handle. A
     * new call of the same kind replaces the earlier handle, so reset can dispose only the latest
     * one of each kind.
     */
    public Map<String, RxDisposable> disposables = new TreeMap<>();
    /**
     * Guards backupTasks. backup holds it while subscribing the items, and every backup observer
     * callback holds it while reading or changing the map.
     */
    public ReentrantReadWriteLock backupTaskLock = new ReentrantReadWriteLock();
    /**
     * Maps task name to (handle, state), where state is null while pending, true on success and
     * the error on failure.
     */
    public Map<String, Pair<RxDisposable, Object>> backupTasks = new TreeMap<>();
    /**
     * Guards restoreTasks in the same way that backupTaskLock guards backupTasks.
     */
    public ReentrantReadWriteLock restoreTaskLock = new ReentrantReadWriteLock();
    /**
     * Maps a restore task name to (handle, state), with the same state meanings as backupTasks:
     * null while pending, true on success, the error on failure.
     */
    public Map<String, Pair<RxDisposable, Object>> restoreTasks = new TreeMap<>();

    /**
     * Checks and creates the instance under the class monitor, so two threads calling first can't
     * create two instances.
     */
    static public WebDavManager getInstance() {
        synchronized (WebDavManager.class) {
            if (instance == null) {
                synchronized (WebDavManager.class) {
                    instance = new WebDavManager();
                }
            }
            return instance;
        }
    }

    /**
     * Disposes every stored operation handle, then applies the new bean's credentials to the
     * shared client. Disposed handles stay in the map until a later call of the same kind replaces
     * them. ensureClient locks the same monitor as this synchronized method, which Java allows
     * because the lock is reentrant. Returns this so calls can be chained.
     */
    public synchronized WebDavManager reset(WebDAVBean webDAVBean) {
        try {
            disposablesLock.writeLock().lock();
            for (Map.Entry<String, RxDisposable> disposable : disposables.entrySet()) {
                if (disposable.getValue() != null) {
                    disposable.getValue().dispose();
                }
            }
            ensureClient(webDAVBean);
        } finally {
            disposablesLock.writeLock().unlock();
        }

        return this;
    }


    public void uploadFileSync(WebDAVBean webDAVBean, String remotePath, File localFile) throws IOException {
        ensureClient(webDAVBean);
        if (remotePath.startsWith("/dav/")) {
            remotePath = remotePath.substring(5);
            remotePath = webDAVBean.getServer() + remotePath;
        } else
            remotePath = webDAVBean.getServer() + remotePath;

        // A trailing slash is dropped so that the PUT names a file and not a collection.
        if (remotePath.endsWith("/"))
            remotePath = remotePath.substring(0, remotePath.length() - 1);

        // An IOException from the PUT reaches the caller of this method.
        davClient.put(remotePath, localFile, "*/*");
    }

    /**
     * Asynchronous form of uploadFileSync, using the same URL rules. The callback gets true on
     * success or the IOException on failure, and the handle is stored under "uploadFile".
     */
    public void uploadFile(WebDAVBean webDAVBean, String remotePath, File localFile, WebDavCallback callback) {

        // subscribeOn moves the emitter body onto the IO scheduler, and observeOn delivers onNext
        // and onError on the main thread, so callbacks may touch the UI.
        Observable.<Boolean>create(emitter -> {
            ensureClient(webDAVBean);
            String url;
            if (remotePath.startsWith("/dav/")) {
                url = remotePath.substring(5);
                url = webDAVBean.getServer() + url;
            } else
                url = webDAVBean.getServer() + remotePath;

            if (url.endsWith("/"))
                url = url.substring(0, url.length() - 1);


            try {
                davClient.put(url, localFile, "*/*");
                emitter.onNext(true);
                emitter.onComplete();
            } catch (IOException e) {
                e.printStackTrace();
                emitter.onError(e);
                emitter.onComplete();
            }
        }).observeOn(MainThreadSchedulers.mainThread())
                .subscribeOn(IoSchedulers.io())
                .subscribe(new RxObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean value) {
                        // The callback always receives the literal true, not the emitted value.
                        callback.onNext(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSubscribe(RxDisposable d) {
                        super.onSubscribe(d);
                        disposables.put("uploadFile", d);
                    }
                });

    }

    /**
     * Blocking download of one remote file into localFile, using the same URL rules as the upload
     * methods. Errors from the request or the copy propagate to the caller; restoreItem handles
     * FileNotFoundException on its own.
     */
    public void downloadFile(WebDAVBean webDAVBean, String remotePath, File localFile) throws IOException {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            ensureClient(webDAVBean);
            if (remotePath.startsWith("/dav/")) {
                remotePath = remotePath.substring(5);
                remotePath = webDAVBean.getServer() + remotePath;
            } else
                remotePath = webDAVBean.getServer() + remotePath;

            if (remotePath.endsWith("/"))
                remotePath = remotePath.substring(0, remotePath.length() - 1);

            // Asked for first, so a file the server can't give leaves no local file behind.
            inputStream = davClient.get(remotePath);
            // The parent directory is everything before the last slash, so /x/y/BookShelf.rt gives
            // /x/y. The directory and an empty file are both created before the copy starts.
            if (!localFile.exists()) {
                String localFilePath = localFile.getAbsolutePath();
                // A path with no slash falls back to the whole path as its folder.
                String folder = localFilePath.contains("/") ? localFilePath.substring(0, localFilePath.lastIndexOf("/")) : localFilePath;
                File directory = new File(folder);

                if (!directory.exists() || !directory.isDirectory())
                    directory.mkdirs();

                localFile.createNewFile();
            }
            // FileOutputStream replaces any earlier contents, so a downloaded file never ends with
            // bytes left over from an older one.
            outputStream = new FileOutputStream(localFile);

            byte[] xbuffer = new byte[1024];

            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            int read = 0;
            while ((read = inputStream.read(xbuffer)) > 0) {
                outputStream.write(xbuffer, 0, read);
            }
        } finally {
            // Failures while closing are only printed, so the caller still gets any exception
            // thrown by the request or the copy.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (outputStream != null) {
                try {
                    // The output is flushed before it is closed so that every buffered byte is
                    // written.
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Lists the children of a remote folder and returns them to the callback as a List of
     * FileItem, with the handle stored under "loadFolders".
     */
    public void listFolders(WebDAVBean webDAVBean, String remotePath, @NonNull WebDavCallback callback) {
        Observable.<List<FileItem>>create(emitter -> {
            ensureClient(webDAVBean);
            String path;
            // A leading slash is dropped from a path longer than one character: "/dav/books/"
            // becomes "dav/books/". A single "/" is kept as it is, and null becomes the empty
            // string.
            if (remotePath != null && remotePath.length() > 1 && remotePath.startsWith("/")) {
                path = remotePath.substring(1);
            } else if (remotePath == null) {
                path = "";
            } else {
                path = remotePath;
            }

            List<DavResource> files = davClient.list(path.isEmpty()
                    ? webDAVBean.getServer()
                    : WebDavManager.stripDavSuffix(webDAVBean.getServer()) + path);


            List<FileItem> ret = new ArrayList<>();
            for (DavResource file : files) {
                // Skips the entry for the server root, whose href path is exactly "/dav/".
                if (file.getHref().getPath().compareTo("/dav/") == 0)
                    continue;

                // Skips the entry for the listed folder itself, whose href path ends with the
                // requested remotePath.
                if (remotePath != null && file.getHref().getPath().endsWith(remotePath))
                    continue;

                ret.add(new FileItem(file));
            }

            emitter.onNext(ret);
            emitter.onComplete();
        }).observeOn(MainThreadSchedulers.mainThread())
                .subscribeOn(IoSchedulers.io())
                .subscribe(new RxObserver<List<FileItem>>() {
                    @Override
                    public void onNext(List<FileItem> value) {
                        callback.onNext(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSubscribe(RxDisposable d) {
                        super.onSubscribe(d);
                        disposables.put("loadFolders", d);
                    }
                });
    }

    /**
     * Creates a remote folder and reports true. A path containing a slash that is not its last
     * character is built up one level at a time. For example, "a/b/c" checks and creates "a/",
     * then "a/b/", then "a/b/c/", so each parent exists before its child is made.
     */
    public void createFolder(WebDAVBean webDAVBean, String remotePath, WebDavCallback callback) {
        Observable.<Boolean>create(emitter -> {
            ensureClient(webDAVBean);
            if (remotePath.contains("/") && remotePath.lastIndexOf("/") != remotePath.length() - 1) {
                // A leading slash gives an empty first segment, so the first path checked is the
                // server URL followed by "/".
                String[] folders = remotePath.split("/");
                StringBuilder path = new StringBuilder();
                for (String folder : folders) {
                    path.append(folder).append("/");
                    if (!davClient.exists(webDAVBean.getServer() + path)) {
                        davClient.createDirectory(webDAVBean.getServer() + path);
                    }
                }
            } else {
                // A path with no slash, or whose only slash is at the end (such as "a/"), is
                // created in one call, so its parent must already exist.
                if (!davClient.exists(webDAVBean.getServer() + remotePath)) {
                    davClient.createDirectory(webDAVBean.getServer() + remotePath);
                }
            }
            emitter.onNext(true);
            emitter.onComplete();
        }).observeOn(MainThreadSchedulers.mainThread())
                .subscribeOn(IoSchedulers.io())
                .subscribe(new RxObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean value) {
                        callback.onNext(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSubscribe(RxDisposable d) {
                        super.onSubscribe(d);
                        disposables.put("createFolder", d);
                    }
                });

    }

    /**
     * Reports whether the remote path exists, passing the actual boolean to the callback. The
     * handle is stored under "isFileExist".
     */
    public void fileExists(WebDAVBean webDAVBean, String remotePath, WebDavCallback callback) {
        Observable.<Boolean>create(emitter -> {
            ensureClient(webDAVBean);
            String url;
            // Uses the same "/dav/" prefix rule as the other methods but keeps a trailing slash,
            // so a folder path is checked as given.
            if (remotePath.startsWith("/dav/")) {
                url = remotePath.substring(5);
                url = webDAVBean.getServer() + url;
            } else
                url = webDAVBean.getServer() + remotePath;

            emitter.onNext(davClient.exists(url));
            emitter.onComplete();
        }).observeOn(MainThreadSchedulers.mainThread())
                .subscribeOn(IoSchedulers.io())
                .subscribe(new RxObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean value) {
                        callback.onNext(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSubscribe(RxDisposable d) {
                        super.onSubscribe(d);
                        disposables.put("isFileExist", d);
                    }
                });

    }

    /**
     * Deletes a remote file or folder and reports true, with the handle stored under "deleteFile".
     */
    public void deleteFile(WebDAVBean webDAVBean, String remotePath, WebDavCallback callback) {
        Observable.<Boolean>create(emitter -> {
            ensureClient(webDAVBean);
            String url;
            if (remotePath.startsWith("/dav/")) {
                url = remotePath.substring(5);
                url = webDAVBean.getServer() + url;
            } else
                url = webDAVBean.getServer() + remotePath;

            // A trailing slash is trimmed before the DELETE, as in the upload methods.
            if (url.endsWith("/"))
                url = url.substring(0, url.length() - 1);

            davClient.delete(url);
            emitter.onNext(true);
            emitter.onComplete();
        }).observeOn(MainThreadSchedulers.mainThread())
                .subscribeOn(IoSchedulers.io())
                .subscribe(new RxObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean value) {
                        callback.onNext(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSubscribe(RxDisposable d) {
                        super.onSubscribe(d);
                        disposables.put("deleteFile", d);
                    }
                });

    }

    /**
     * Starts the five backup tasks. Holding the write lock across all five calls means an observer
     * on another thread can't count the task map until backup releases the lock.
     */
    public synchronized void backup(WebDAVBean webDAVBean, WebDavCallback callback) {
        try {
            backupTaskLock.writeLock().lock();

            // Makes sure the local folder exists, then builds the same directory path that
            // backupItem and clearBackupFiles use.
            FileUtils.createFolders(UriUtils.getBackupDir(), MApp.getInstance().getResources().getString(R.string.local_folder_name));
            String backupDirPath = UriUtils.getBackupDir() + "/" + MApp.getInstance().getResources().getString(R.string.local_folder_name);
            // The order of these calls does not set the order in which the tasks finish.
            // Completion is counted per task in the task map.
            backupItem(webDAVBean, backupDirPath, "BookShelf.bt", "BookShelf.json", "backupBookShelf", callback);
            backupItem(webDAVBean, backupDirPath, "BookSource.bt", "BookSource.json", "backupBookSource", callback);
            backupItem(webDAVBean, backupDirPath, "SearchHistory.bt", "SearchHistory.json", "backupSearchHistory", callback);
            backupItem(webDAVBean, backupDirPath, "ReplaceRule.bt", "ReplaceRule.json", "backupReplaceRule", callback);
            backupItem(webDAVBean, backupDirPath, "BookGroup.bt", "BookGroup.json", "backupBookGroup", callback);
        } finally {
            backupTaskLock.writeLock().unlock();
        }

    }

    // Exports one data set to the local file fileNameExtension and uploads it as fileName;
    // the callback fires once all backup tasks have finished.
    private void backupItem(WebDAVBean webDAVBean, String backupLocalDirPath, String fileNameExtension, String fileName, String taskName, @NonNull WebDavCallback callback) {
        // Runs on the IO scheduler. It exports the data set to a local file, then uploads that
        // file if it exists.
        Observable.<Boolean>create(emitter -> {
            String backupDirPath = backupLocalDirPath;
            // An unknown task name exports nothing, so only a file already present under that name
            // would be uploaded.
            switch (taskName) {
                case "backupBookShelf":
                    exportBookShelf(backupDirPath, fileNameExtension);
                    break;
                case "backupBookSource":
                    exportBookSources(backupDirPath, fileNameExtension);
                    break;
                case "backupSearchHistory":
                    exportSearchHistory(backupDirPath, fileNameExtension);
                    break;
                case "backupReplaceRule":
                    exportReplaceRules(backupDirPath, fileNameExtension);
                    break;
                case "backupBookGroup":
                    exportBookGroups(backupDirPath, fileNameExtension);
                    break;
            }

            File dir = new File(UriUtils.getBackupDir() + "/" + MApp.getInstance().getResources().getString(R.string.local_folder_name));
            File zipFile = new File(dir, fileNameExtension);
            // The local file is named fileNameExtension (for example BookShelf.bt), while the
            // remote name is fileName (BookShelf.json), placed under the bean's path.
            // An empty data set writes no local file, and so has nothing to upload.
            if (zipFile.exists()) uploadFileSync(webDAVBean, webDAVBean.getPath() + fileName, zipFile);
            emitter.onNext(true);
            emitter.onComplete();
        }).observeOn(MainThreadSchedulers.mainThread())
                .subscribeOn(IoSchedulers.io())
                .subscribe(new RxObserver<Object>() {
                    // Marks this task as succeeded, then counts the states of all registered
                    // tasks.
                    @Override
                    public void onNext(Object value) {
                        try {
                            getBackupTaskLock(WebDavManager.this).writeLock().lock();
                            Pair<RxDisposable, Object> task = getBackupTasks(WebDavManager.this).get(taskName);
                            // Updates only an entry that is still registered, so a map that has
                            // already been cleared is not refilled.
                            if (task != null)
                                getBackupTasks(WebDavManager.this).put(taskName, Pair.create(task.first, true));

                            int countSucceed = 0;
                            int countNull = 0;
                            Throwable failure = null;
                            for (Map.Entry<String, Pair<RxDisposable, Object>> item : getBackupTasks(WebDavManager.this).entrySet()) {
                                if (item.getValue().second instanceof Boolean && (Boolean) item.getValue().second) {
                                    countSucceed++;
                                } else if (item.getValue().second == null) {
                                    countNull++;
                                } else {
                                    // If several tasks failed, this keeps the error of the last
                                    // one in TreeMap order, which is alphabetical by task name.
                                    failure = (Throwable) item.getValue().second;
                                }
                            }

                            // The callback fires only when every registered task holds true. With
                            // the five backup tasks, the fifth success makes countSucceed 5, equal
                            // to the map size of 5. A failed task keeps its error as its entry.
                            if (countSucceed == getBackupTasks(WebDavManager.this).size()) {
                                callback.onNext(true);
                                // Disposes every task handle, empties the map so the next backup
                                // starts counting fresh, and deletes the local .bt files.
                                clearBackupFilesOf(WebDavManager.this);
                            } else if (countNull == 0) {
                                // The last task to end succeeded after another failed: the run failed.
                                callback.onError(failure);
                                clearBackupFilesOf(WebDavManager.this);
                            }
                        } finally {
                            getBackupTaskLock(WebDavManager.this).writeLock().unlock();
                        }
                    }

                    // Records this task's error in place of its pending state, then counts how
                    // many tasks are still pending.
                    @Override
                    public void onError(Throwable e) {
                        try {
                            getBackupTaskLock(WebDavManager.this).writeLock().lock();
                            Pair<RxDisposable, Object> task = getBackupTasks(WebDavManager.this).get(taskName);
                            if (task != null)
                                getBackupTasks(WebDavManager.this).put(taskName, Pair.create(task.first, e));

                            int countNull = 0;
                            for (Map.Entry<String, Pair<RxDisposable, Object>> item : getBackupTasks(WebDavManager.this).entrySet()) {
                                if (item.getValue().second == null) {
                                    countNull++;
                                }
                            }

                            // A failing task reports the error only when no entry is still null,
                            // that is, when every task has finished. Earlier failures just record
                            // their error, which the last task to end reports.
                            if (countNull <= 0) {
                                callback.onError(e);
                                clearBackupFilesOf(WebDavManager.this);
                            }
                        } finally {
                            getBackupTaskLock(WebDavManager.this).writeLock().unlock();
                        }
                    }

                    // Registers the task before its result can arrive, so the counters see it as
                    // pending.
                    @Override
                    public void onSubscribe(RxDisposable d) {
                        super.onSubscribe(d);
                        try {
                            getBackupTaskLock(WebDavManager.this).writeLock().lock();
                            // Each task registers itself as null, meaning pending. The counters
                            // read null as pending, true as succeeded and an error as failed. Task
                            // names must therefore be unique: a repeated name would overwrite an
                            // entry and shrink the count the callback waits for.
                            getBackupTasks(WebDavManager.this).put(taskName, Pair.create(d, null));
                        } finally {
                            getBackupTaskLock(WebDavManager.this).writeLock().unlock();
                        }
                    }
                });

    }

    /**
     * Starts the five restore tasks under the restore lock. Unlike backup, this method is not
     * synchronized on the instance.
     */
    public void restore(WebDAVBean webDAVBean, WebDavCallback callback) {
        try {
            restoreTaskLock.writeLock().lock();

            FileUtils.createFolders(UriUtils.getBackupDir(), MApp.getInstance().getResources().getString(R.string.local_folder_name));
            String backupDirPath = UriUtils.getBackupDir() + "/" + MApp.getInstance().getResources().getString(R.string.local_folder_name);
            // Local restore files end in .rt and backup files in .bt, so the temporary files of a
            // running backup and a running restore don't overwrite each other.
            restoreItem(webDAVBean, backupDirPath, "BookShelf.rt", "BookShelf.json", "restoreBookShelf", callback);
            restoreItem(webDAVBean, backupDirPath, "BookSource.rt", "BookSource.json", "restoreBookSource", callback);
            restoreItem(webDAVBean, backupDirPath, "SearchHistory.rt", "SearchHistory.json", "restoreSearchHistory", callback);
            restoreItem(webDAVBean, backupDirPath, "ReplaceRule.rt", "ReplaceRule.json", "restoreReplaceRule", callback);
            restoreItem(webDAVBean, backupDirPath, "BookGroup.rt", "BookGroup.json", "restoreBookGroup", callback);
        } finally {
            restoreTaskLock.writeLock().unlock();
        }

    }

    // Downloads fileName into the local file fileNameExtension and imports it;
    // the callback fires once all restore tasks have finished.
    private void restoreItem(WebDAVBean webDAVBean, String backupLocalDirPath, String fileNameExtension, String fileName, String taskName, @NonNull WebDavCallback callback) {
        // Runs on the IO scheduler. It downloads the file, then imports it.
        Observable.<Boolean>create(emitter -> {
            String backupDirPath = backupLocalDirPath;

            File dir = new File(UriUtils.getBackupDir() + "/" + MApp.getInstance().getResources().getString(R.string.local_folder_name));
            File backupFile = new File(dir, fileNameExtension);
            // A file the backup didn't write (an empty data set) leaves no local file, so its
            // import below does nothing; any other failed download fails this task.
            try {
                // Any IOException other than FileNotFoundException leaves the emitter body and so
                // fails this task.
                downloadFile(webDAVBean, webDAVBean.getPath() + fileName, backupFile);
            } catch (FileNotFoundException ignored) {
            }

            // Each import returns early when its local file is missing, so a file that was skipped
            // still counts as a success.
            switch (taskName) {
                case "restoreBookShelf":
                    importBookShelf(backupDirPath, fileNameExtension);
                    break;
                case "restoreBookSource":
                    importBookSources(backupDirPath, fileNameExtension);
                    break;
                case "restoreSearchHistory":
                    importSearchHistory(backupDirPath, fileNameExtension);
                    break;
                case "restoreReplaceRule":
                    importReplaceRules(backupDirPath, fileNameExtension);
                    break;
                case "restoreBookGroup":
                    importBookGroups(backupDirPath, fileNameExtension);
                    break;
            }

            emitter.onNext(true);
            emitter.onComplete();
        }).observeOn(MainThreadSchedulers.mainThread())
                .subscribeOn(IoSchedulers.io())
                .subscribe(new RxObserver<Object>() {
                    // Uses the same state counting as backupItem: the last restore task to finish
                    // reports either success or the recorded error.
                    @Override
                    public void onNext(Object value) {
                        try {
                            getRestoreTaskLock(WebDavManager.this).writeLock().lock();
                            Pair<RxDisposable, Object> task = getRestoreTasks(WebDavManager.this).get(taskName);
                            if (task != null)
                                getRestoreTasks(WebDavManager.this).put(taskName, Pair.create(task.first, true));

                            int countSucceed = 0;
                            int countNull = 0;
                            Throwable failure = null;
                            for (Map.Entry<String, Pair<RxDisposable, Object>> item : getRestoreTasks(WebDavManager.this).entrySet()) {
                                if (item.getValue().second instanceof Boolean && (Boolean) item.getValue().second) {
                                    countSucceed++;
                                } else if (item.getValue().second == null) {
                                    countNull++;
                                } else {
                                    failure = (Throwable) item.getValue().second;
                                }
                            }

                            // With five restore tasks, the fifth success makes countSucceed 5,
                            // equal to the map size of 5.
                            if (countSucceed == getRestoreTasks(WebDavManager.this).size()) {
                                callback.onNext(true);
                                clearRestoreFilesOf(WebDavManager.this);
                            } else if (countNull == 0) {
                                // The last task to end succeeded after another failed: the run failed.
                                callback.onError(failure);
                                // Disposes all restore handles, empties the map and deletes the
                                // local .rt files.
                                clearRestoreFilesOf(WebDavManager.this);
                            }
                        } finally {
                            getRestoreTaskLock(WebDavManager.this).writeLock().unlock();
                        }
                    }

                    // Records the error. Only the task that leaves no entry pending reports an
                    // error to the callback.
                    @Override
                    public void onError(Throwable e) {
                        try {
                            getRestoreTaskLock(WebDavManager.this).writeLock().lock();
                            Pair<RxDisposable, Object> task = getRestoreTasks(WebDavManager.this).get(taskName);
                            if (task != null)
                                getRestoreTasks(WebDavManager.this).put(taskName, Pair.create(task.first, e));

                            int countNull = 0;
                            for (Map.Entry<String, Pair<RxDisposable, Object>> item : getRestoreTasks(WebDavManager.this).entrySet()) {
                                if (item.getValue().second == null) {
                                    countNull++;
                                }
                            }

                            // Reached only once every restore task has ended, so the callback gets
                            // one result per run.
                            if (countNull <= 0) {
                                callback.onError(e);
                                clearRestoreFilesOf(WebDavManager.this);
                            }
                        } finally {
                            getRestoreTaskLock(WebDavManager.this).writeLock().unlock();
                        }
                    }

                    // Registers the task as pending (null) before its result can arrive.
                    @Override
                    public void onSubscribe(RxDisposable d) {
                        super.onSubscribe(d);
                        try {
                            getRestoreTaskLock(WebDavManager.this).writeLock().lock();
                            getRestoreTasks(WebDavManager.this).put(taskName, Pair.create(d, null));
                        } finally {
                            getRestoreTaskLock(WebDavManager.this).writeLock().unlock();
                        }
                    }
                });

    }

    public static String stripDavSuffix(String remotePath) {
        return remotePath.endsWith("dav/") ? remotePath.substring(0, remotePath.length() - 4) : remotePath;
    }

    /**
     * Returns "" for a null bean. Otherwise it makes sure the per-account folder exists and
     * returns backupDir/folder/name followed directly by backupFileName, with every "//" reduced
     * to "/". With name "acc" and backupFileName "/x.json", the result ends in "/acc/x.json".
     */
    public static String getLocalPath(WebDAVBean webDAVBean, String backupFileName) {
        if (webDAVBean == null) return "";
        FileUtils.createFolders(UriUtils.getBackupDir(), MApp.getInstance().getResources().getString(R.string.local_folder_name), webDAVBean.getName());
        return (UriUtils.getBackupDir() + File.separator + MApp.getInstance().getResources().getString(R.string.local_folder_name) + File.separator + webDAVBean.getName() + backupFileName).replaceAll("//", "/");
    }

    // Intentionally empty.
    public void reservedAction(WebDAVBean webDAVBean, String remotePath, WebDavCallback callback) {

    }

    // Intentionally empty.
    public void reservedQuery(WebDAVBean webDAVBean, String remotePath, WebDavCallback callback) {

    }

    // Intentionally empty.
    public void reservedUpdate(WebDAVBean webDAVBean, String remotePath, WebDavCallback callback) {

    }

    /**
     * Synchronized so that two first calls can't each create a client. Credentials are set on
     * every call, so the bean passed in last wins.
     */
    private synchronized void ensureClient(WebDAVBean webDAVBean) {
        if (davClient == null) {
            davClient = new OkHttpSardine();
            davClient.setCredentials(webDAVBean.getAccount(), webDAVBean.getPassword());
        } else {
            davClient.setCredentials(webDAVBean.getAccount(), webDAVBean.getPassword());
        }
    }

    /**
     * Preset server types. The constants read app string resources while the enum is being
     * initialized, so the enum must not be used before the application instance exists.
     */
    public enum WebDavServerType {
        /**
         * Fallback returned when no preset matches; its index is -1.
         */
        invalid(-1, "", "", "", "", ""),
        jianguoyun(0, "坚果云", jianguoyunUrl, "jianguoyun", MApp.getInstance().getResources().getString(R.string.webdav_jianguoyun_logo_url), MApp.getInstance().getResources().getString(R.string.webdav_jianguoyun_simple_icon_url)),
        box(1, "Box", boxUrl, "dav.box.com", MApp.getInstance().getResources().getString(R.string.webdav_box_logo_url), MApp.getInstance().getResources().getString(R.string.webdav_box_simple_icon_url)),
        teracloud(2, "TeraCLOUD", teraCloudUrl, "teracloud", MApp.getInstance().getResources().getString(R.string.webdav_teracloud_logo_url), MApp.getInstance().getResources().getString(R.string.webdav_teracloud_simple_icon_url)),

        ;

        public int index;
        public String name;
        public String server;
        /**
         * A substring looked for in a bean's server URL by getServerIcon and getServerSimpleIcon.
         */
        public String mark;
        public String icon;
        public String simpleIcon;

        /**
         * Returns the first type whose server equals path exactly, character for character. A URL
         * with an extra path segment or without the trailing slash matches no preset. A null path
         * gives invalid.
         */
        public static WebDavServerType generateTypeByServerUrl(String path) {
            if (path == null) return invalid;
            for (WebDavServerType type : WebDavServerType.values()) {
                if (type.getServer().compareTo(path) == 0) {
                    return type;
                }
            }

            return invalid;
        }

        /**
         * Leaves simpleIcon null.
         */
        WebDavServerType(int index, String name, String server, String mark, String icon) {
            this.index = index;
            this.name = name;
            this.server = server;
            this.mark = mark;
            this.icon = icon;
        }

        WebDavServerType(int index, String name, String server, String mark, String icon, String simpleIcon) {
            this.index = index;
            this.name = name;
            this.server = server;
            this.mark = mark;
            this.icon = icon;
            this.simpleIcon = simpleIcon;
        }

        public String getIcon() {
            return icon;
        }

        public int getIndex() {
            return index;
        }

        public String getMark() {
            return mark;
        }

        public String getName() {
            return name;
        }

        public String getServer() {
            return server;
        }

        public String getSimpleIcon() {
            return simpleIcon;
        }

        /**
         * The setters change the shared enum constants, so any change is seen everywhere in the
         * process.
         */
        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public void setSimpleIcon(String simpleIcon) {
            this.simpleIcon = simpleIcon;
        }
    }


    /**
     * webdav_none when no account is stored; otherwise webdav_on or webdav_off, according to the
     * preference read by getWebDavStatus.
     */
    public enum WebDavStatus {
        webdav_none,
        webdav_off,
        webdav_on,
    }

    /**
     * The type of the value passed to onNext depends on the operation: Boolean true for upload,
     * create, delete, backup and restore; the existence flag for fileExists; a List of FileItem
     * for listFolders.
     */
    public interface WebDavCallback {
        void onNext(Object value);

        void onError(Throwable e);
    }

    /**
     * Does nothing when the local file is missing. Otherwise it parses the JSON list and upserts
     * each entry.
     */
    void importBookShelf(String backupDirPath, String bookShelfFileName) throws Exception {
        File bookShelfFile = new File(backupDirPath, bookShelfFileName);
        if (!bookShelfFile.exists()) return;
        String content = FileUtils.readText(bookShelfFileName, backupDirPath);
        if (content != null) {
            Gson json = new Gson();
            List<BookShelfBean> entities = (List<BookShelfBean>) json.fromJson(content, new TypeToken<List<BookShelfBean>>() {
            }.getType());
            for (BookShelfBean tag : entities) {
                // The shelf row and its book-info row are upserted separately, and each only when
                // its own noteUrl is set.
                if (tag.getNoteUrl() != null) {
                    AppDatabase.getInstance().getBookShelfDao().insertOrReplace(tag);
                }
                if (tag.getBookInfoBean().getNoteUrl() != null) {
                    AppDatabase.getInstance().getBookInfoDao().insertOrReplace(tag.getBookInfoBean());
                }
            }
        }
    }

    /**
     * Deletes the previous local file first, so an empty shelf leaves no file and backupItem
     * uploads nothing for it.
     */
    void exportBookShelf(String backupDirPath, String bookShelfFileName) {
        FileUtils.deleteDocument(bookShelfFileName, backupDirPath);

        List<BookShelfBean> bookShelfs = BookShelfDao.loadAllBooks();
        if (bookShelfs != null && bookShelfs.size() > 0) {
            for (BookShelfBean tag : bookShelfs) {
                // Clears the chapter list of each loaded book so that chapters stay out of the
                // exported JSON. This changes the loaded beans themselves.
                tag.getBookInfoBean().setChapterList(null);
            }


            // Only this export calls serializeNulls, so null fields appear as JSON nulls.
            // disableHtmlEscaping keeps characters such as < and & as they are.
            String json = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().serializeNulls().create().toJson(bookShelfs);


            DocumentFile bookShelfFile = FileUtils.findOrCreateFile(bookShelfFileName, backupDirPath);
            if (bookShelfFile != null)
                FileUtils.writeText(json, bookShelfFile);
        }

    }

    /**
     * Skips the import unless the preference "isEditSourceEnable" is true. A skipped import still
     * lets the restore task succeed.
     */
    void importBookSources(String backupDirPath, String bookSourceFileName) throws Exception {
        File bookSourceFile = new File(backupDirPath, bookSourceFileName);
        if (!bookSourceFile.exists()) return;

        boolean editSourceEnable = PrefsManager.getInstance().getBoolean("isEditSourceEnable", false);
        if (!editSourceEnable) {
            return;
        }

        String content = FileUtils.readText(bookSourceFileName, backupDirPath);
        if (content != null) {
            Gson json = new Gson();
            List<BookSourceBean> entities = (List<BookSourceBean>) json.fromJson(content, new TypeToken<List<BookSourceBean>>() {
            }.getType());
            // BookSourceManager saves the whole parsed list.
            BookSourceManager.saveAll(entities);
        }
    }

    /**
     * Exports only when both "source_edit_granted" and "isEditSourceEnable" are true; otherwise no
     * file is written and nothing is uploaded.
     */
    void exportBookSources(String backupDirPath, String bookSourceFileName) {
        boolean sourceGrandted = PrefsManager.getInstance().getBoolean("source_edit_granted", false);
        if (!sourceGrandted) {
            return;
        }

        boolean editSourceEnable = PrefsManager.getInstance().getBoolean("isEditSourceEnable", false);
        if (!editSourceEnable) {
            return;
        }

        List<BookSourceBean> bookSources = BookSourceManager.getAll();
        if (bookSources != null && bookSources.size() > 0) {
            String json = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create().toJson(bookSources);

            DocumentFile bookSourceFile = FileUtils.findOrCreateFile(bookSourceFileName, backupDirPath);
            if (bookSourceFile != null) FileUtils.writeText(json, bookSourceFile);
        }

    }

    /**
     * Upserts the parsed entries in a single call, and only when the list is non-empty.
     */
    void importSearchHistory(String backupDirPath, String searchHistoryFileName) throws Exception {
        File searchHistoryFile = new File(backupDirPath, searchHistoryFileName);
        if (!searchHistoryFile.exists()) return;

        String content = FileUtils.readText(searchHistoryFileName, backupDirPath);
        if (content != null) {
            Gson json = new Gson();
            List<SearchHistoryBean> entities = (List<SearchHistoryBean>) json.fromJson(content, new TypeToken<List<SearchHistoryBean>>() {
            }.getType());
            if (entities != null && entities.size() > 0) {
                AppDatabase.getInstance().getSearchHistoryDao().insertOrReplaceInTx(entities);
            }
        }
    }

    /**
     * Exports every search-history row. An empty table writes no file.
     */
    void exportSearchHistory(String backupDirPath, String searchHistoryFileName) {
        List<SearchHistoryBean> searchHistorys = AppDatabase.getInstance().getSearchHistoryDao().queryBuilder().list();
        if (searchHistorys != null && searchHistorys.size() > 0) {
            String json = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create().toJson(searchHistorys);

            DocumentFile searchHistoryFile = FileUtils.findOrCreateFile(searchHistoryFileName, backupDirPath);
            if (searchHistoryFile != null) FileUtils.writeText(json, searchHistoryFile);
        }

    }

    /**
     * Hands the parsed list to ReplaceRuleManager.saveAll when the file exists and can be read.
     */
    void importReplaceRules(String backupDirPath, String replaceRuleFileName) throws Exception {
        File replaceRuleFile = new File(backupDirPath, replaceRuleFileName);
        if (!replaceRuleFile.exists()) return;

        String content = FileUtils.readText(replaceRuleFileName, backupDirPath);
        if (content != null) {
            Gson json = new Gson();
            List<ReplaceRuleBean> entities = (List<ReplaceRuleBean>) json.fromJson(content, new TypeToken<List<ReplaceRuleBean>>() {
            }.getType());
            ReplaceRuleManager.saveAll(entities);
        }
    }

    /**
     * Exports all replace rules. An empty list writes no file.
     */
    void exportReplaceRules(String backupDirPath, String replaceRuleFileName) {
        List<ReplaceRuleBean> replaceRules = ReplaceRuleManager.getAll();
        if (replaceRules != null && replaceRules.size() > 0) {
            String json = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create().toJson(replaceRules);

            DocumentFile replaceRuleFile = FileUtils.findOrCreateFile(replaceRuleFileName, backupDirPath);
            if (replaceRuleFile != null) FileUtils.writeText(json, replaceRuleFile);
        }

    }

    /**
     * Upserts all parsed book groups in a single call when the file exists and can be read.
     */
    void importBookGroups(String backupDirPath, String bookGroupFileName) throws Exception {
        File bookGroupFile = new File(backupDirPath, bookGroupFileName);
        if (!bookGroupFile.exists()) return;

        String content = FileUtils.readText(bookGroupFileName, backupDirPath);
        if (content != null) {
            Gson json = new Gson();
            List<BookGroupBean> entities = (List<BookGroupBean>) json.fromJson(content, new TypeToken<List<BookGroupBean>>() {
            }.getType());
            AppDatabase.getInstance().getBookGroupDao().insertOrReplaceInTx(entities);
        }
    }

    /**
     * Exports every book group. An empty table writes no file.
     */
    void exportBookGroups(String backupDirPath, String bookGroupFileName) {
        List<BookGroupBean> bookGroups = AppDatabase.getInstance().getBookGroupDao().loadAll();
        if (bookGroups != null && bookGroups.size() > 0) {
            String json = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create().toJson(bookGroups);

            DocumentFile bookGroupFile = FileUtils.findOrCreateFile(bookGroupFileName, backupDirPath);
            if (bookGroupFile != null) FileUtils.writeText(json, bookGroupFile);
        }

    }

    /**
     * Called with backupTaskLock held. It disposes every registered handle, including the one
     * whose callback is running, then empties the map. Deleting a .bt file that doesn't exist
     * simply returns false.
     */
    private void clearBackupFiles() {
        File dir = new File(UriUtils.getBackupDir() + "/" + MApp.getInstance().getResources().getString(R.string.local_folder_name));
        for (Map.Entry<String, Pair<RxDisposable, Object>> item : backupTasks.entrySet()) {
            if (!item.getValue().first.isDisposed())
                item.getValue().first.dispose();
        }
        backupTasks.clear();

        File bookShelfFile = new File(dir, "BookShelf.bt");
        File bookSourceFile = new File(dir, "BookSource.bt");
        File searchHistoryFile = new File(dir, "SearchHistory.bt");
        File replaceRuleFile = new File(dir, "ReplaceRule.bt");
        File groupFile = new File(dir, "BookGroup.bt");
        bookShelfFile.delete();
        bookSourceFile.delete();
        searchHistoryFile.delete();
        replaceRuleFile.delete();
        groupFile.delete();
    }

    /**
     * Works like clearBackupFiles for restore tasks, deleting the .rt files. Called with
     * restoreTaskLock held.
     */
    private void clearRestoreFiles() {
        File dir = new File(UriUtils.getBackupDir() + "/" + MApp.getInstance().getResources().getString(R.string.local_folder_name));
        for (Map.Entry<String, Pair<RxDisposable, Object>> item : restoreTasks.entrySet()) {
            if (!item.getValue().first.isDisposed())
                item.getValue().first.dispose();
        }
        restoreTasks.clear();

        File bookShelfFile = new File(dir, "BookShelf.rt");
        File bookSourceFile = new File(dir, "BookSource.rt");
        File searchHistoryFile = new File(dir, "SearchHistory.rt");
        File replaceRuleFile = new File(dir, "ReplaceRule.rt");
        File groupFile = new File(dir, "BookGroup.rt");
        bookShelfFile.delete();
        bookSourceFile.delete();
        searchHistoryFile.delete();
        replaceRuleFile.delete();
        groupFile.delete();
    }


    /**
     * Returns the icon of the first preset, in declaration order, whose mark appears anywhere in
     * the bean's server URL, or null if none does. invalid is skipped.
     */
    public static String getServerIcon(WebDAVBean webDAVBean) {
        for (WebDavServerType type : WebDavServerType.values()) {
            if (type == WebDavServerType.invalid) continue;
            if (webDAVBean.getServer().contains(type.getMark())) {
                return type.getIcon();
            }
        }

        return null;
    }

    /**
     * Like getServerIcon but returns the simple icon. A null bean gives null, checked on the first
     * preset after invalid.
     */
    public static String getServerSimpleIcon(WebDAVBean webDAVBean) {
        for (WebDavServerType type : WebDavServerType.values()) {
            if (type == WebDavServerType.invalid) continue;
            if (webDAVBean == null)
                return null;
            if (webDAVBean.getServer().contains(type.getMark())) {
                return type.getSimpleIcon();
            }
        }

        return null;
    }

    /**
     * Any exception from the query for the bean marked as in use is swallowed and leaves that bean
     * null.
     */
    public Pair<WebDavStatus, WebDAVBean> getWebDavStatus(Context context) {
        long countWebDavs = AppDatabase.getInstance().getWebDavDao().count();
        boolean webdavEnable = PrefsManager.getInstance().getBoolean(context.getResources().getString(R.string.pk_webdav_using), false);
        WebDAVBean webDAVUsing = null;
        try {
            webDAVUsing = AppDatabase.getInstance().getWebDavDao().queryBuilder()
                    .where(WebDAVBeanDao.Properties.using.eq(true)).unique();
        } catch (Exception e) {
        }
        // A count of zero gives webdav_none, whatever the preference says.
        if (countWebDavs == 0) {
            return Pair.create(WebDavStatus.webdav_none, null);
        }
        // Otherwise the preference chooses on or off, and the status is paired with the bean
        // marked as in use, which may be null.
        if (webdavEnable) {
            return Pair.create(WebDavStatus.webdav_on, webDAVUsing);
        } else {
            return Pair.create(WebDavStatus.webdav_off, webDAVUsing);
        }
    }

    // Static accessors used by the task observers.
    public static Map<String, RxDisposable> getDisposables(WebDavManager manager) {
        return manager.disposables;
    }

    public static ReentrantReadWriteLock getBackupTaskLock(WebDavManager manager) {
        return manager.backupTaskLock;
    }

    public static Map<String, Pair<RxDisposable, Object>> getBackupTasks(WebDavManager manager) {
        return manager.backupTasks;
    }

    public static Map<String, Pair<RxDisposable, Object>> getRestoreTasks(WebDavManager manager) {
        return manager.restoreTasks;
    }

    public static ReentrantReadWriteLock getRestoreTaskLock(WebDavManager manager) {
        return manager.restoreTaskLock;
    }

    /**
     * Changes the backup task map, so callers must hold backupTaskLock, as the backup observers
     * do.
     */
    public static void clearBackupFilesOf(WebDavManager manager) {
        manager.clearBackupFiles();
    }

    /**
     * Changes the restore task map, so callers must hold restoreTaskLock, as the restore observers
     * do.
     */
    public static void clearRestoreFilesOf(WebDavManager manager) {
        manager.clearRestoreFiles();
    }
}
