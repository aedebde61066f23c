/*
 * Loads a remote image into an ImageView through Volley, or shows the default drawable. Only http
 * and https URLs are fetched, and only while the "pic_state" setting is not "no". Any other URL,
 * or that setting, shows the default image directly.
 */
package com.valmeto.mike.micourse.network;

import android.content.Context;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.valmeto.mike.micourse.util.settings.AppSettings;

public final class ImageHelper {
    private ImageHelper() {}

    public static ImageHelper create() {
        return new ImageHelper();
    }
    public static void load(Context context, ImageView view, String url, int defaultImage, int errorImage) {
        if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            if ("no".equals(AppSettings.getInstance(context).getValue("pic_state"))) {
                view.setImageDrawable(context.getResources().getDrawable(defaultImage));
            }
            else {
                RequestQueue queue = RequestManager.getInstance(context).getRequestQueue();
                // A new ImageLoader is built on each call, but it shares the single request queue
                // and the single BitmapCache, so cached images carry over between calls.
                ImageLoader loader = new ImageLoader(queue, BitmapCache.getInstance(context));
                // The view's current size is the maximum decode size. Before layout both values
                // are 0, which ImageLoader treats as no limit.
                loader.get(url, ImageLoader.getImageListener(view, defaultImage, errorImage),
                        view.getWidth(),
                        view.getHeight());
            }
        }
        else {
            view.setImageDrawable(context.getResources().getDrawable(defaultImage));
        }
    }
}
