/*
 * Shows bribery.num from a Bribery passed in the intent and offers a button that opens the share
 * dialog built by ShowDialogClickListener. The dialog and shareService are kept here for the click
 * listeners to use, and onResume closes the screen once the application reports ready.
 */
package com.valmeto.mike.micourse.print;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.share.wechat.WechatShare;

public class SendBriberyDialogActivity extends AppCompatActivity {

    Dialog dialog;
    WechatShare shareService;

    // 打印券的红包数据
    Bribery bribery;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity context. The
     * Bribery travels under the extra key that onCreate reads back.
     */
    public static void start(Context context, Bribery bribery) {
        Intent intent = new Intent(context, SendBriberyDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("bribery", bribery);
        context.startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen. A showing dialog is dismissed
        // before finish so its window is not leaked.
        MyApplication application = (MyApplication) getApplication();
        if (application.isReady()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_briberies_dialog);

        shareService = WechatShare.getInstance(this);

        bribery = getIntent().getParcelableExtra("bribery");

        TextView textView = (TextView) findViewById(R.id.show_briberies_info);
        // getParcelableExtra returns null when the extra is absent, which would make this line
        // throw.
        textView.setText("恭喜你获得了" + bribery.num + "个打印券红包");

        findViewById(R.id.receive_briberies_btn).setOnClickListener(new ShowDialogClickListener(this));
    }
}
