/*
 * Click handler for the share dialog's complaint button. It requires a logged-in user, then opens
 * ComplaintActivity with a target type and numeric id taken from the shared URL. For collection
 * URLs containing "resource-collection" or "article-collection" it only hides the clicked button.
 */
package com.valmeto.mike.micourse.widget.share;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.account.login.activity.ComplaintActivity;
import com.valmeto.mike.micourse.widget.ToastUtil;

final class ComplaintClickListener implements View.OnClickListener {
    private String url;

    ComplaintClickListener(String url) {
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        // 检验登陆
        if (((MyApplication) v.getContext().getApplicationContext()).getLoginUserId() == null) {
            // No complaint screen opens when the application has no logged-in user id; only a
            // toast is shown.
            ToastUtil.show(v.getContext(), "");
        } else {
            Intent intent = new Intent(v.getContext(), ComplaintActivity.class);
            // Checked first because collection URLs also contain "resource" or "article" and would
            // otherwise match below.
            if (url.contains("resource-collection") || url.contains("article-collection")) {
                v.setVisibility(View.INVISIBLE);
            } else {
                // The type comes from a substring match, so "resource" wins when a URL contains
                // both words.
                if (url.contains("resource")) {
                    intent.putExtra(ComplaintActivity.KEY_TARGET_TYPE, "RESOURCE");
                    // 获取id
                    String[] idArray = url.split("/");
                    // The id is the last path segment: ".../resource/42" splits to a last element
                    // "42", giving id 42; split drops trailing empty parts, so ".../42/" works
                    // too, and a non-numeric tail leaves the id extra unset.
                    try {
                        int id = Integer.parseInt(idArray[idArray.length - 1]);
                        intent.putExtra(ComplaintActivity.KEY_ID, id);
                    } catch (Exception e) {
                    }
                } else if (url.contains("article")) {
                    intent.putExtra(ComplaintActivity.KEY_TARGET_TYPE, "ARTICLE");
                    // 获取id
                    Log.i("ARTICLE", url);
                    String[] idArray = url.split("/");
                    try {
                        int id = Integer.parseInt(idArray[idArray.length - 1]);
                        intent.putExtra(ComplaintActivity.KEY_ID, id);
                    } catch (Exception e) {
                    }
                }

                // Started for every non-collection URL, including one matching neither word, which
                // then carries no type or id extras.
                v.getContext().startActivity(intent);
            }
        }
    }
}
