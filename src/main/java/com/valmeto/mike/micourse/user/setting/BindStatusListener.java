/*
 * Receives the list of bound account-type codes and updates the binding screen in two passes. The
 * first pass sets the status label of each bound type. The second computes the types missing from
 * the list and attaches a BindClickListener with that code to each one's row, so only unbound rows
 * react to clicks.
 */
package com.valmeto.mike.micourse.user.setting;

import android.widget.TextView;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class BindStatusListener implements Response.Listener {
    private BindSettingActivity activity;

    BindStatusListener(BindSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // The response is cast to a list of Integer codes. An unknown code matches no case and is
        // skipped, and a duplicate just sets the same label twice.
        List<Integer> boundList = (List<Integer>) response;
        for (int e : boundList) {
            switch (e) {
                case 4:
                    TextView wechatView = (TextView)activity.findViewById(R.id.setting_bind_wechat_num);
                    wechatView.setText("已绑定");
                    break;
                case 3:
                    TextView weiboView = (TextView)activity.findViewById(R.id.setting_bind_weibo_num);
                    weiboView.setText("已绑定");
                    break;
                case 2:
                    TextView qqView = (TextView)activity.findViewById(R.id.setting_bind_qq_num);
                    qqView.setText("已绑定");
                    break;
                case 0:
                    TextView phoneView = (TextView)activity.findViewById(R.id.setting_bind_phone_num);
                    phoneView.setText("已绑定");
                    break;
            }
        }

        // 0: phone, 2: qq, 3: weibo, 4: wechat
        List<Integer> allNames = Arrays.asList(0, 2, 4, 3);
        // removeAll needs a mutable copy because Arrays.asList is fixed-size. Example: bound [0,
        // 3] leaves notBound [2, 4], so only the QQ and WeChat rows get listeners.
        ArrayList<Integer> notBound = new ArrayList<>(allNames);
        notBound.removeAll(boundList);

        for (int e : notBound) {
            switch (e) {
                case 0:
                    activity.findViewById(R.id.setting_bind_phone).setOnClickListener(new BindClickListener(activity, 0));
                    break;
                case 4:
                    activity.findViewById(R.id.setting_bind_wechat).setOnClickListener(new BindClickListener(activity, 4));
                    break;
                case 3:
                    activity.findViewById(R.id.setting_bind_weibo).setOnClickListener(new BindClickListener(activity, 3));
                    break;
                case 2:
                    activity.findViewById(R.id.setting_bind_qq).setOnClickListener(new BindClickListener(activity, 2));
                    break;
            }
        }
    }
}
