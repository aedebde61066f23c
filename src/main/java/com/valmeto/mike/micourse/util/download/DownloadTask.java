/*
 * Downloads one url into a target file on an AsyncTask background thread and reports to
 * DownloadManager's handler. The length of each read chunk is published; on the UI thread it goes
 * to the listener and is also sent as a message whose what is that length. At the end, the task
 * sends -1 or -2 with the url in a bundle. cancel stops the read loop and deletes the file.
 */
package com.valmeto.mike.micourse.util.download;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadTask extends AsyncTask<String, Integer, Boolean> {
    private String url;
    private File target;
    private Handler handler;
    private DownloadListener listener;
    /**
     * Cleared by cancel and checked after each read, so the loop stops at the next chunk.
     */
    private boolean running = true;

    @Override
    public Boolean doInBackground(String... urls) {
        return download(urls);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        Message msg = Message.obtain();
        Bundle data = new Bundle();
        data.putString("url", url);
        msg.setData(data);
        // The listener hears only about success; failures reach the handler alone.
        if (result) {
            msg.what = -1;
            if (listener != null) {
                listener.onFinished();
            }
            handler.sendMessage(msg);
        } else {
            msg.what = -2;
            handler.sendMessage(msg);
        }

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (values.length > 0) {
            if (listener != null) {
                listener.onProgress(values[0]);
            }
            Message msg = Message.obtain();
            // A read into the 8192-byte buffer returns 1 to 8192 bytes before the end of the
            // stream, so these values never collide with the negative status codes.
            msg.what = values[0];
            handler.sendMessage(msg);
        }
    }

    public DownloadTask(String url, File target, Handler handler, DownloadListener listener) {
        this.url = url;
        this.target = target;
        this.handler = handler;
        this.listener = listener;
    }

    /** Downloads url into target; the first argument, if any, is sent as the cookie. */
    private Boolean download(String... cookies) {

        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            Log.i("DOWNLOAD", "START IN THREAD" + url);
            String cookie;
            // The first vararg is the cookie; null or empty varargs send no Cookie header.
            if (cookies != null && cookies.length > 0) {
                cookie = cookies[0];
            } else {
                cookie = null;
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(false);
            conn.setRequestMethod("GET");
            if (cookie != null) {
                conn.setRequestProperty("Cookie",
                        cookie);
            }
            is = conn.getInputStream();
            byte[] buffer = new byte[8192];
            fos = new FileOutputStream(target);
            int length;
            // For a status above 300 that reaches this check, -5 is sent and false is returned, so
            // onPostExecute also sends -2.
            if (conn.getResponseCode() > 300) {
                Message message = new Message();
                message.what = -5;
                handler.sendMessage(message);
                return false;
            }
            // running is tested after each read, so once cancelled, one more chunk may be read but
            // is not written.
            while ((length = is.read(buffer)) != -1 && running) {
                fos.write(buffer, 0, length);
                publishProgress(length);
            }
            is.close();
            fos.close();
            // A cancelled download counts as a failure.
            if (!running) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // -3 is sent for any exception; then returning false makes onPostExecute send -2 as
            // well.
            Message message = new Message();
            message.what = -3;
            handler.sendMessage(message);
            return false;
        } finally {
            // Closing a stream that is already closed has no effect; these calls cover the early
            // returns and exceptions.
            closeQuietly(is);
            closeQuietly(fos);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return true;
    }


    public void cancel() {
        running = false;
        target.delete();
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
