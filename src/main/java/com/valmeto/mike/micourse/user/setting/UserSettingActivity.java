/*
 * Settings menu that maps five rows to the screens they open. Each row layout is paired with its
 * Intent in intentMap. Each row then gets an IntentStartClickListener built from its mapped
 * Intent, so the map must be filled before the listeners are created.
 */
package com.valmeto.mike.micourse.user.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.comment.activity.CommentsActivity;
import com.valmeto.mike.micourse.setting.activity.SettingActivity;
import com.valmeto.mike.micourse.widget.CommonUtils;

import java.util.HashMap;

public class UserSettingActivity extends Activity {

    private RelativeLayout changePsdLayout;
    private RelativeLayout bindSettingLayout;
    private RelativeLayout settingLayout;
    private RelativeLayout commentsLayout;
    private RelativeLayout aboutLayout;
    /**
     * Keyed by the row views themselves; views compare by identity, so each row finds only its own
     * Intent.
     */
    private HashMap<RelativeLayout, Intent> intentMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_setting);
        CommonUtils.setTransparentStatusBarWithResColor(this);

        // 找到各个控件
        changePsdLayout = (RelativeLayout) findViewById(R.id.setting_psdModify);
        // If a row id is missing from the layout, findViewById returns null and the
        // setOnClickListener call below throws.
        bindSettingLayout = (RelativeLayout) findViewById(R.id.setting_bindSetting);
        settingLayout = (RelativeLayout) findViewById(R.id.setting_setting);
        commentsLayout = (RelativeLayout) findViewById(R.id.setting_comments);
        aboutLayout = (RelativeLayout) findViewById(R.id.setting_about);

        // 给每个Layout绑定Intent
        intentMap.put(changePsdLayout, new Intent(this, ChangePsdActivity.class));
        intentMap.put(bindSettingLayout, new Intent(this, BindSettingActivity.class));
        intentMap.put(settingLayout, new Intent(this, SettingActivity.class));
        intentMap.put(aboutLayout, new Intent(this, AboutActivity.class));
        // The comments screen needs an extra type of 0, so its Intent is built empty and given its
        // target with setClass.
        Intent intent = new Intent();
        intent.putExtra("type", 0);
        intent.setClass(this, CommentsActivity.class);
        intentMap.put(commentsLayout, intent);

        // 设置跳转监听器
        changePsdLayout.setOnClickListener(new IntentStartClickListener(this,
                getIntentFor(changePsdLayout)));
        bindSettingLayout.setOnClickListener(new IntentStartClickListener(this,
                getIntentFor(bindSettingLayout)));
        settingLayout.setOnClickListener(new IntentStartClickListener(this,
                getIntentFor(settingLayout)));
        commentsLayout.setOnClickListener(new IntentStartClickListener(this,
                getIntentFor(commentsLayout)));
        aboutLayout.setOnClickListener(new IntentStartClickListener(this,
                getIntentFor(aboutLayout)));


    }

    /**
     * Returns null for any layout not in the map; all five rows are put in before this is called.
     */
    private Intent getIntentFor(RelativeLayout layout) {
        return intentMap.get(layout);
    }
}
