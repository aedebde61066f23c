/*
 * Fills the detail page when the document-detail request succeeds, but only while the activity's
 * progress bar is still set. It stores the document on the activity, loads the cover image, sets
 * the title and the uploader line, runs the activity's static pager and bottom-button setup, then
 * hides the progress bar and error text and shows the content and bottom bar. Last, the print
 * guide is shown while the print_guided preference is false, with false as the default when the
 * key is absent.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.document.DocumentDetail;
import com.valmeto.mike.micourse.network.ImageHelper;

/**
 * 网络请求，请求文档详情对象成功后，将调用的监听器
 */
final class DocumentDetailListener implements Response.Listener<DocumentDetail> {
    final DocDetailActivity activity;

    DocumentDetailListener(DocDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(DocumentDetail response) {
        // 假如当前依然停留在这个页面，那么请求成功后，页面事件需进行一系列更新
        // 假如在此过程已经离开了这个页面，那么就没必要显示这个响应的后续事件了
        if (activity.progressBar != null) {
            activity.document = response;
            // 加载文档的缩略图
            DocumentDetail document = response;
            ImageHelper.create();
            // The preview image address is the server root plus a fixed path ending in the
            // document id; both drawable arguments use the cover placeholder, and a tap on the
            // cover is passed to the open-in-browser listener.
            String url = com.valmeto.mike.micourse.api.ApiUrls.serverRoot + "/index.php/Home/FilePreview/picture/resourceId/" + document.id;
            ImageHelper.load(activity, activity.coverImage, url, R.drawable.cover_photo,
                    R.drawable.cover_photo);
            activity.coverImage.setOnClickListener(new OpenInBrowserListener(this, document));
            activity.titleText.setText(response.name);
            // 显示上传者名称
            String author = "BY " + response.uploader;
            SpannableString spans;
            spans = new SpannableString(author);
            int authorLen = author.length();
            // 对用户名加上下划线效果
            spans.setSpan(new UnderlineSpan(), 3, authorLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.authorText.setText(spans);

            DocDetailActivity.initViewPager(activity);
            DocDetailActivity.initBottomButtons(activity);

            // 当数据加载完成后，显示其他被隐身的视图
            activity.progressBar.setVisibility(View.GONE);
            activity.errorText.setVisibility(View.GONE);
            activity.scrollLayout.setVisibility(View.VISIBLE);

            // 开启底部功能栏
            activity.bottomBar.setVisibility(View.VISIBLE);

            // 若尚未显示过引导，则显示引导
            if (!activity.preferences.getBoolean("print_guided", false)) {
                DocDetailActivity.showPrintGuide(activity);
            }

        }
    }
}
