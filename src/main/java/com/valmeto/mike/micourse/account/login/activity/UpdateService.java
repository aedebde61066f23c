/*
 * Downloads an update APK in the background and reports progress in a notification. When external
 * storage is mounted, onStartCommand sets the target file under DownloadConfig.downloadDir. It
 * posts notification 0 showing 0%, with a tap action that opens MainActivity, and then starts an
 * UpdateDownloadTask on a new thread. downloadFile streams a URL to a file in 4 KB chunks and
 * updates that same notification as the percentage grows. It relies on notificationBuilder and
 * contentPendingIntent, which onStartCommand must set up before it runs.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.store.DownloadConfig;
import com.valmeto.mike.micourse.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {

    private String apkName = "";
    /**
     * Stays null when external storage is not mounted, and apkFile stays null with it.
     */
    File downloadDir = null;
    File apkFile = null;
    NotificationManager notificationManager = null;
    Notification notification = null;
    private Intent mainIntent = null;
    PendingIntent contentPendingIntent = null;
    Notification.Builder notificationBuilder = null;

    Handler handler = new UpdateHandler(this);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        apkName = "Mebox";
        if (android.os.Environment.MEDIA_MOUNTED
                .equals(android.os.Environment.getExternalStorageState())) {
            downloadDir = new File(Environment.getExternalStorageDirectory(),DownloadConfig.downloadDir);
            apkFile = new File(downloadDir.getPath(), apkName + ".apk");
        }

        // 创建notification通知栏
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification();

        mainIntent = new Intent(this,
                MainActivity.class);
        // FLAG_IMMUTABLE stops whoever fires this intent from changing it.
        contentPendingIntent = PendingIntent.getActivity(this, 0, mainIntent,
                PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder = new Notification.Builder(this)
                .setTicker("开始下载")
                .setSmallIcon(R.drawable.mylogo);
        notification = notificationBuilder.setContentIntent(contentPendingIntent).setContentTitle("米盒").setContentText("0%").getNotification();
        // Id 0 is reused by downloadFile, so progress updates replace this notification instead of
        // adding new ones.
        notificationManager.notify(0, notification);
        // The download runs on its own thread because service callbacks run on the main thread,
        // where network I/O is not allowed.
        new Thread(new UpdateDownloadTask(this)).start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
    public final long downloadFile(String url, File outFile) throws IOException {
        long lastLen = 0;
        Log.i("DOWNLOAD URL", url);
        Log.i("DOWNLOAD FILE", outFile.getAbsolutePath());
        HttpURLConnection con = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            URL realUrl = new URL(url);
            con = (HttpURLConnection) realUrl.openConnection();
            con.setRequestProperty("User-Agent", "PacificHttpClient");
            // The connect fails after 10 s, and a read fails after 20 s with no data.
            con.setConnectTimeout(10000);
            con.setReadTimeout(20000);
            con.connect();

            // getContentLength returns -1 when the server sends no length, and the percentage then
            // stays at 0.
            int length = con.getContentLength();
            int respnoseCode = con.getResponseCode();
            // Only a 404 is turned into an error here; the catch below rethrows it as an
            // IOException.
            if (respnoseCode == 404) {
                throw new Exception("fail!");
            }
            in = con.getInputStream();
            // Passing false overwrites any earlier file instead of appending to it.
            out = new FileOutputStream(outFile, false);

            int progress = 0;
            int fileSize = 0;
            byte[] buffer = new byte[4096];
            int readSize = 0;
            while ((readSize = in.read(buffer)) > 0) {
                out.write(buffer, 0, readSize);
                lastLen += readSize;
                // Percentage of bytes received so far; lastLen is a long, so lastLen*100 does not
                // overflow. For example, 409600 of 1024000 bytes gives 40.
                fileSize = length > 0 ? (int) ((lastLen * 100) / length) : 0;
                // update the notification in steps of ten percent
                if (progress == 0 || fileSize - 10 > progress) {
                    // progress starts at 0, so the first chunk always posts an update; after that,
                    // an update needs the percentage to exceed progress by more than 10, and each
                    // update raises progress by 10.
                    progress += 10;
                    notification = notificationBuilder.setContentIntent(contentPendingIntent).setContentTitle("正在下载").setContentText(fileSize+"%").getNotification();
                    notificationManager.notify(0, notification);
                }
            }
        } catch (Exception e) {
            // Checked and unchecked failures are both wrapped as IOException, so the method keeps
            // its throws clause.
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        } finally {
            // Runs in finally so the connection and both streams are released on success and on
            // failure.
            if (con != null) {
                con.disconnect();
            }

            if (in != null) {
                in.close();
            }

            if (out != null) {
                out.close();
            }
        }

        // Total number of bytes written to outFile.
        return lastLen;
    }
}
