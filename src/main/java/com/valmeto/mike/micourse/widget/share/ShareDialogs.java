/*
 * Builds the share dialog shown at the bottom of the screen. It inflates the action layout and
 * wires each button to a small click-listener class holding the URL and text it needs. It hides
 * the like and collect buttons, and the complaint button on collection pages. It then sets the
 * window to the bottom with no padding and a transparent background, and returns the dialog
 * without showing it.
 */
package com.valmeto.mike.micourse.widget.share;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.share.qq.TencentShare;
import com.valmeto.mike.micourse.share.wechat.WechatShare;
import com.valmeto.mike.micourse.util.ClipboardListener;
import com.valmeto.mike.micourse.util.TimeUtil;
import com.tencent.tauth.IUiListener;

/**
 * Dialog放一些不好分类的工具方法
 */
public final class ShareDialogs {

    /**
     * 弹出 分享功能 对话框，借助 wechat，tencent, sharebuttons
     */
    public static Dialog showActionDialog(final Activity act, final String url, final String text,
                                          final IUiListener qZoneListener) {
        // The short form passes "" as the share title and uses text as the share content.
        return showActionDialog(act, url, "", text, qZoneListener);
    }

    /**
     * 弹出 分享功能 对话框，借助 wechat，tencent, sharebuttons
     */
    public static Dialog showActionDialog(final Activity act, final String url, final String shareTitle,
                                          final String shareContent, final IUiListener qZoneListener) {
        // Created before the buttons are wired so DismissClickListener can hold this dialog.
        AlertDialog dialog = new AlertDialog.Builder(act).create();
        View container = View.inflate(act, R.layout.popup_window_action_item, null);

        container.setMinimumWidth(TimeUtil.getScreenWidth(act));

        final TencentShare tencentShare = TencentShare.getInstance(act);
        // QQ, Qzone
        container.findViewById(R.id.btn_qq).setOnClickListener(new ShareClickListener(tencentShare, act, url, shareTitle, shareContent, qZoneListener));
        // The QQ and Qzone handlers share one TencentShare instance and the same qZoneListener
        // callback.
        container.findViewById(R.id.btn_qzone).setOnClickListener(new CollectClickListener(tencentShare, act, url, shareTitle, shareContent, qZoneListener));
        // message, moments
        final WechatShare wechatShare = WechatShare.getInstance(act);
        // The WeChat chat and timeline handlers get only shareContent; shareTitle is not passed to
        // them.
        container.findViewById(R.id.btn_wechat).setOnClickListener(new OptionAClickListener(wechatShare, act, url, shareContent));
        container.findViewById(R.id.btn_moments).setOnClickListener(new OptionBClickListener(wechatShare, act, url, shareContent));

        // 隐藏点赞与收藏按钮
        container.findViewById(R.id.btn_like).setVisibility(View.INVISIBLE);

        container.findViewById(R.id.btn_collect).setVisibility(View.INVISIBLE);

        container.findViewById(R.id.btn_clipboard).setOnClickListener(new ClipboardListener(url));

        View complainView = container.findViewById(R.id.btn_complain);
        String complainUrl = url;
        complainView.setOnClickListener(new ComplaintClickListener(complainUrl));

        Log.i("ARTICLE", url);
        // 合集页面 resource-collection article-collection 不显示举报
        if (url.contains("resource-collection") || url.contains("article-collection")) {
            // Hidden up front so the button never appears on collection pages, matching the check
            // ComplaintClickListener makes on click.
            complainView.setVisibility(View.INVISIBLE);
        }

        container.findViewById(R.id.btn_dismiss).setOnClickListener(new DismissClickListener(dialog));
        dialog.setView(container);
        // A dialog's window exists once it is created, so gravity and animation can be set before
        // show.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_anim_translate);
        View decorView = dialogWindow.getDecorView();
        // Zero decor padding and a transparent background let the container reach the screen
        // edges.
        decorView.setPadding(0, 0, 0, 0);
        decorView.setBackgroundColor(act.getResources().getColor(R.color.transparent));
        return dialog;
    }
}
