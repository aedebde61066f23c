/*
 * Opens the document's web preview in a browser. It builds a preview URL from the server root and
 * the document id, then fires an ACTION_VIEW intent, using the activity held by
 * DocumentDetailListener as the context.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valmeto.mike.micourse.document.DocumentDetail;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class OpenInBrowserListener implements View.OnClickListener {

    private DocumentDetailListener documentLoader;
    private DocumentDetail document;

    OpenInBrowserListener(DocumentDetailListener loader, DocumentDetail detail) {
        this.documentLoader = loader;
        this.document = detail;
    }

    @Override
    public final void onClick(View v) {
        Context context = documentLoader.activity;
        String webUrl = com.valmeto.mike.micourse.api.ApiUrls.serverRoot + "/index.php/Home/FilePreview/previewResource/resourceId/" + document.id;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(webUrl));

        // resolveActivity checks for a handler first and shows an install-a-browser toast when
        // there is none. A failure while starting is caught and shown with its message.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show(context, "打开浏览器失败:" + e.getMessage());
            }
        } else {
            ToastUtil.show(context, "请安装一个浏览器");
        }
    }
}
