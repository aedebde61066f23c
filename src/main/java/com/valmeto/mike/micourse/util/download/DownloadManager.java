/*
 * Runs file downloads into a download directory on external storage and manages a cache directory
 * beside it. One shared instance keeps a url-to-task map, a running byte counter and a total
 * requested size. Each DownloadTask reports through DownloadHandler, which updates that state and
 * calls updateNotification. Directory names come from the AppSettings keys local_file_dir,
 * download_dir and cache_dir, so those defaults must be written first; otherwise each lookup
 * returns "no". Names supplied by callers pass through childOf, so they cannot resolve outside
 * their directory.
 */
package com.valmeto.mike.micourse.util.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.util.MimeTypes;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.util.settings.AppSettings;
import com.valmeto.mike.micourse.widget.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

public final class DownloadManager {

    private File downloadDir;
    private File cacheDir;
    private AppSettings settings;
    /**
     * Bytes kept free on top of the requested size in the space check done by download.
     */
    private long reservedSpace = 2048;
    /**
     * Sum of the requested sizes in kilobytes, as passed to download.
     */
    private int totalSize;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    Context context;
    /**
     * Running tasks keyed by url; package-private so DownloadHandler can remove finished ones.
     */
    HashMap<String, DownloadTask> tasks;
    /**
     * Bytes written so far; DownloadHandler increases it for each read chunk.
     */
    int currentSize;
    private DownloadHandler handler;
    private static DownloadManager instance;

    private DownloadManager(Context context) {
        String state = Environment.getExternalStorageState();
        // With storage unavailable only a toast is shown; this instance has null fields and
        // getInstance replaces it on a later call.
        if (!state.equals(Environment.MEDIA_MOUNTED) && !state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            ToastUtil.show(context, "存储不可用");
        } else {
            this.context = context;
            this.notificationManager = (NotificationManager) context.getSystemService(
                    Context.NOTIFICATION_SERVICE);
            HashMap<String, Boolean> tasks = new HashMap<>();
            this.tasks = new HashMap<>();
            // The handler is bound to the main looper, so progress and status messages are handled
            // on the UI thread.
            this.handler = new DownloadHandler(this, context.getMainLooper());
            this.totalSize = 0;
            this.currentSize = 0;
            this.settings = AppSettings.getInstance(context);
            // Sets downloadDir and cacheDir, which download, generateFileName and listDownloads
            // rely on.
            this.initDirs();
        }
    }

    public static DownloadManager getInstance(Context context) {
        // A null task map marks an instance built while storage was unavailable, so that instance
        // is rebuilt on the next call.
        if (instance == null || instance.tasks == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    /**
     * Resolves the download and cache directories, then creates the root, download and cache
     * directories in that order, stopping with a toast at the first one that cannot be made. The
     * root sits under the external storage directory, while the other two are resolved under the
     * public directory of the same name. On success it stores dir_init as yes and returns whether
     * that commit succeeded.
     */
    public boolean initDirs() {
        File store = new File(Environment.getExternalStorageDirectory(), settings.getValue("local_file_dir"));
        this.downloadDir = new File(Environment.getExternalStoragePublicDirectory(settings.getValue("local_file_dir")), settings.getValue("download_dir"));
        this.cacheDir = new File(Environment.getExternalStoragePublicDirectory(settings.getValue("local_file_dir")), settings.getValue("cache_dir"));


        String localFileDir = AppSettings.getInstance(context).getValue("local_file_dir");
        File willInit = new File(Environment.getExternalStorageDirectory(), localFileDir);

        // mkdirs returns false when the directory already exists, so exists is checked as well.
        if (willInit.mkdirs() || willInit.exists()) {

            String downloadDirName = AppSettings.getInstance(context).getValue("download_dir");
            File willInit2 = new File(Environment.getExternalStoragePublicDirectory(localFileDir), downloadDirName);
            if (willInit2.mkdirs() || willInit2.exists()) {
                String cacheDirName = settings.getValue("cache_dir");
                File willInit3 = new File(Environment.getExternalStoragePublicDirectory(localFileDir), cacheDirName);
                if (willInit3.mkdirs() || willInit3.exists()) {
                    return settings.putValue("dir_init", "yes");
                } else {
                    ToastUtil.show(context, "创建缓存文件夹失败");
                }
            } else {
                ToastUtil.show(context, "创建下载文件夹失败");
            }
        } else {
            ToastUtil.show(context, "创建Mebox文件夹失败");

        }
        return false;
    }

    /**
     * Builds the notification once and then reuses it. Every call posts under id 1, so each one
     * replaces the previous notification.
     */
    final boolean updateNotification() {
        if (notificationBuilder == null) {
            this.notificationBuilder = new NotificationCompat.Builder(context);
            notificationBuilder.setSmallIcon(R.drawable.ic_notification);
            notificationBuilder.setContentTitle("下载");
        }
        int size = tasks.size();
        notificationBuilder.setAutoCancel(true);
        // While tasks run, it shows a bar of currentSize out of totalSize and a task count, and a
        // tap opens the download list through an implicit intent. With no tasks, it shows the
        // finished text and removes the bar.
        if (size != 0) {
            notificationBuilder.setProgress(totalSize, currentSize, false);
            Log.i("D PROGRESS", "total:" + totalSize + "  current:" + currentSize);

            notificationBuilder.setContentText("您有" + tasks.size() + "个文件正在下载");
            Intent notificationIntent = new Intent("android.valmeto.mike.micourse.user.MyDownloadActivity");//点击后的意图
            notificationIntent.setData(Uri.parse("open://" + "openlist" + ".com"));
            PendingIntent contentItent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            notificationBuilder.setContentIntent(contentItent);
            Notification n = notificationBuilder.build();
            n.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(1, n);
        } else {

            notificationBuilder.setContentText("下载完成: 下载到Mebox/Downoad  点击打开");


            notificationBuilder.setProgress(0, 0, false);
            Notification n = notificationBuilder.build();
            n.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(1, n);
            notificationManager.notify(1, notificationBuilder.build());

        }
        // The result is always false.
        return false;
    }


    /**
     * Builds an ACTION_VIEW intent for an existing file, typed from the MIME map by the text after
     * the last dot. It throws FileNotFoundException when the path does not exist and returns null
     * when no type is found.
     */
    public static Intent buildOpenIntent(String name) throws FileNotFoundException {
        Log.i("OPEN FILE", "name: " + name);
        File store = new File(name);
        if (!store.exists()) {
            throw new FileNotFoundException();
        }
        // The whole path string is split, so "notes.v2.pdf" gives notes, v2 and pdf, and "pdf" is
        // looked up. The lookup is case-sensitive, so "PDF" is looked up as it stands.
        String[] strings = name.split("\\.");
        if (strings.length == 0) {
            return null;
        }
        String extension = strings[strings.length - 1];

        String type = MimeTypes.mimeTypes.get(extension);


        if (type == null) {
            return null;
        } else {
            Intent intent = new Intent();
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(android.content.Intent.ACTION_VIEW);


            intent.setDataAndType(Uri.fromFile(store), type);
            return intent;
        }

    }

    /**
     * Removes the task before cancelling it, so the refreshed notification no longer counts it; an
     * unknown url does nothing. The task's cancel stops its read loop and deletes the partial
     * file.
     */
    public void cancel(String url) {
        if (tasks.containsKey(url)) {
            DownloadTask task = tasks.get(url);
            tasks.remove(url);
            task.cancel();
            updateNotification();
        }
    }

    /**
     * Starts a download unless the url already has a task. Returns -4 when space is short, -2 when
     * the name resolves outside the download directory, -1 when a task was started and 0 when the
     * url is already running.
     */
    public int download(String url, String name, long sizeKb, DownloadListener listener) {


        // sizeKb is in kilobytes: for sizeKb 10, the free space must be at least 10 × 1024 + 2048
        // = 12288 bytes.
        if (downloadDir.getFreeSpace() - reservedSpace < sizeKb * 1024) {
            ToastUtil.show(context, "存储空间不足");
            return -4;
        } else {
            String localFileDir = AppSettings.getInstance(context).getValue("local_file_dir");
            File store = childOf(downloadDir, name);
            if (store == null) {
                ToastUtil.show(context, "创建文件失败");
                return -2;
            }
            if (!tasks.containsKey(url)) {
                try {
                    // A failure here is only logged, because the task's FileOutputStream opens the
                    // file again itself.
                    store.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The compound assignment narrows the long kilobyte size into the int total.
                totalSize += sizeKb;
                updateNotification();
                DownloadTask task = new DownloadTask(url, store, handler, listener);
                tasks.put(url, task);
                // The session cookie becomes the task's first argument, which the task sends as
                // its Cookie header.
                task.execute(RequestManager.getInstance(context).getCookie());
                return -1;
            }
            return 0;
        }
    }

    /**
     * Returns the named file in the cache directory and creates it empty when it is absent.
     * Returns null with a toast when the name resolves outside the directory or creation fails.
     */
    public File getCacheFile(String name) {
        File result = null;
        // cacheDir is rebuilt from settings on each call, so changed directory settings take
        // effect without recreating the manager.
        cacheDir = new File(Environment.getExternalStoragePublicDirectory(settings.getValue("local_file_dir")), settings.getValue("cache_dir"));
        if (cacheDir != null) {
            File f = childOf(cacheDir, name);
            if (f == null) {
                ToastUtil.show(context, "创建文件失败");
            } else if (f.exists()) {
                result = f;
            } else {
                try {
                    f.createNewFile();
                    result = f;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(context, "创建文件失败");
                }
            }
        }
        return result;
    }

    /**
     * Same lookup and creation as getCacheFile, but only reports whether the file now exists.
     */
    public boolean ensureCacheFile(String name){
        boolean result = false;
        cacheDir = new File(Environment.getExternalStoragePublicDirectory(settings.getValue("local_file_dir")), settings.getValue("cache_dir"));
        if (cacheDir != null) {
            File f = childOf(cacheDir, name);
            if (f == null) {
                ToastUtil.show(context, "创建缓存文件失败");
            } else if (f.exists()) {
                result = true;
            } else {
                try {
                    f.createNewFile();
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(context, "创建缓存文件失败");
                }
            }
        }
        return result;
    }
    /**
     * Looks up a cache file without creating it; returns null when it is absent or its name
     * resolves outside the directory.
     */
    public File findCacheFile(String name) {
        File result = null;
        cacheDir = new File(Environment.getExternalStoragePublicDirectory(settings.getValue("local_file_dir")), settings.getValue("cache_dir"));
        if (cacheDir != null) {
            File f = childOf(cacheDir, name);
            if (f != null && f.exists()) {
                result = f;
            }
        }
        return result;
    }

    /**
     * Builds a name from the current time in yyyyMMdd_HHmmss form, then an underscore and a random
     * number from 0 to 99. It draws new numbers until no file of that name exists in cacheDir.
     * Only the name is returned; no file is created.
     */
    public String generateFileName() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String nowTime = formatter.format(new Date());
        Random random = new Random();
        String name = nowTime + "_" + random.nextInt(100);
        File store = new File(cacheDir.getAbsolutePath(), name);
        while (store.exists()) {
            name = nowTime + "_" + random.nextInt(100);
            store = new File(cacheDir.getAbsolutePath(), name);
        }
        return name;
    }

    /**
     * Lists entry names in the download directory. Returns null when the instance has no
     * directory, and an empty list with a toast when the directory cannot be listed.
     */
    public ArrayList<String> listDownloads() {
        if (downloadDir == null) {
            return null;
        }
        String[] strings = downloadDir.list();
        if (strings == null) {
            ToastUtil.show(context, "没有权限访问文件");
            return new ArrayList<>();
        }
        int count = strings.length;
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < count; ++i) {
            result.add(strings[i]);
        }
        return result;
    }

    /** Returns the file for name inside dir, or null if name leads outside of dir. */
    private static File childOf(File dir, String name) {
        File f = new File(dir.getAbsolutePath(), name);
        try {
            String base = dir.getCanonicalPath();
            // The separator is appended so a sibling such as Cache2 does not pass as inside Cache.
            // For the name "../x" under /s/Cache, the canonical path /s/x fails the test and null
            // is returned.
            if (f.getCanonicalPath().startsWith(base + File.separator)) {
                return f;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Joins the name onto the download directory without resolving it or checking that it exists;
     * returns null when there is no directory.
     */
    public String getDownloadPath(String fileName) {

        return downloadDir == null ? null : downloadDir.getAbsolutePath() + "/" + fileName;
    }

}
