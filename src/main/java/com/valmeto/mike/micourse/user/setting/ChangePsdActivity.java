/*
 * Screen for changing the password. It keeps the two input fields, their visibility toggles and
 * state flags in package-visible fields that NewPsdToggleListener, OldPsdToggleListener and
 * ChangePsdClickListener read and write. The submit listener sends the change request with this
 * activity as both success and error listener.
 */
package com.valmeto.mike.micourse.user.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.MyTitle;
import com.valmeto.mike.micourse.widget.ToastUtil;

public class ChangePsdActivity extends Activity implements Response.ErrorListener, Response.Listener {

    EditText newPasswordEdit;
    EditText oldPasswordEdit;
    ImageView newPsdToggle;
    ImageView oldPsdToggle;

    /**
     * Visibility state for each field: 1 means masked and 2 means shown. Both start masked, and
     * each toggle flips between them.
     */
    int newPsdVisible = 1, oldPsdVisible = 1;
    private TextView submitText;
    private MyTitle titleBar;

    @Override
    public void onResponse(Object response) {
        Response2 r2 = (Response2) response;
        if (r2.success) {
            ToastUtil.show(getApplicationContext(), "修改密码成功");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_psd_modify);
        CommonUtils.setTransparentStatusBarWithResColor(this);

        newPasswordEdit = (EditText) findViewById(R.id.user_psd_new);
        oldPasswordEdit = (EditText) findViewById(R.id.user_psd_old);

        newPsdToggle = (ImageView) findViewById(R.id.user_psd_new_toggle);
        oldPsdToggle = (ImageView) findViewById(R.id.user_psd_old_toggle);

        titleBar = (MyTitle) findViewById(R.id.user_changPsd_title_bar);
        // The submit text is inflated on its own and set as the title bar's right view, so its
        // listener is attached to this inflated view.
        View rightTextView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.title_right_text, null);
        submitText = (TextView) rightTextView.findViewById(R.id.right_text);
        titleBar.setRightView(rightTextView);

        newPsdToggle.setOnClickListener(new NewPsdToggleListener(this));
        oldPsdToggle.setOnClickListener(new OldPsdToggleListener(this));
        submitText.setOnClickListener(new ChangePsdClickListener(this));
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Any request error, network failures included, shows the same wrong-old-password message.
        ToastUtil.show(getApplicationContext(), "旧密码错误");
    }
}
