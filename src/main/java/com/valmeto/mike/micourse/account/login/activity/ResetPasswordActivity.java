/*
 * Resets the password for a phone number passed in through the PHONE_NUMBER_EXTRA intent extra.
 * sendVerifyCode asks the server to send a code to that number. checkVerifyCode checks the code
 * and the new password, then queues a code-check request. resetPassword sends the phone number
 * together with the MD5 hex digest of the new password. Every request carries its parameters both
 * as JSON and as an encoded query string, and is tagged with the activity so onDestroy cancels any
 * still pending.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.RequestQueue;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.net.config.NetConfig;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.TimerTextView;
import com.valmeto.mike.micourse.widget.ToastUtil;
import com.sina.weibo.sdk.utils.MD5;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @function support resetting password
 */
public class ResetPasswordActivity extends Activity {
    private Button submitButton;
    EditText newPasswordInput;
    EditText verifyCodeInput;
    private TimerTextView getCodeButton;

    /**
     * Set from the intent in onCreate and never edited on this screen; it is null when the
     * starting intent lacks the extra.
     */
    String phoneNumber;
    /**
     * MD5 hex digest of the trimmed new password, computed by checkVerifyCode and again by
     * resetPassword; resetPassword sends only this hash as newPassword.
     */
    String encryptedPassword;

    /**
     * Intent key under which callers pass the phone number to this screen.
     */
    public static String PHONE_NUMBER_EXTRA = "phonenumber";

    static String getNullString() {
        return null;
    }

    /**
     * The number is not checked here; it comes from the intent and is queued as it is.
     */
    static void sendVerifyCode(ResetPasswordActivity activity) {
        RequestQueue queue = RequestManager.getInstance(activity.getApplicationContext()).getRequestQueue();
        Log.i("REGISTER", "URL: " + NetConfig.SEND_VERIFY_CODE_URL);
        Map<String, String> params = new HashMap<>();
        params.put("phonenumber", activity.phoneNumber);
        JSONObject jsonParams = new JSONObject(params);
        String query = buildQueryString(NetConfig.SEND_VERIFY_CODE_URL, params);
        queue.add(new ResetPasswordSendCodeRequest(activity, NetConfig.SEND_VERIFY_CODE_URL, jsonParams,
                new ResetPasswordSendCodeListener(activity), new ResetPasswordSendCodeErrorListener(), query)).setTag(activity);
    }

    static void checkVerifyCode(ResetPasswordActivity activity) {
        String verifyCode = activity.verifyCodeInput.getText().toString().trim();
        // An empty code stops the method before the password is read, so only one toast is shown.
        if (verifyCode.length() == 0) {
            ToastUtil.show(activity, "请输入验证码");
            return;
        }
        String password = activity.newPasswordInput.getText().toString().trim();
        // The password is trimmed first, so "  12345 " counts as five characters and is refused.
        if (password.length() < 6) {
            ToastUtil.show(activity, "请输入至少6位密码");
        } else {
            // The hash is kept on the activity; this request itself sends only the phone number
            // and the code.
            activity.encryptedPassword = MD5.hexdigest(password);
            RequestQueue queue = RequestManager.getInstance(activity.getApplicationContext()).getRequestQueue();
            Log.i("REGISTER", "URL: " + NetConfig.SEND_VERIFY_CODE_URL);
            Map<String, String> params = new HashMap<>();
            params.put("phonenumber", activity.phoneNumber);
            params.put("verifyCode", verifyCode);
            JSONObject jsonParams = new JSONObject(params);
            String query = buildQueryString(NetConfig.CHECK_VERIFY_CODE_URL, params);
            queue.add(new ResetPasswordVerifyCodeRequest(activity, NetConfig.CHECK_VERIFY_CODE_URL, jsonParams,
                    new ResetPasswordVerifyCodeListener(activity), new ResetPasswordVerifyCodeErrorListener(), query)).setTag(activity);
        }
    }

    /**
     * Repeats the length check, because it reads the password field again when it runs.
     */
    static void resetPassword(ResetPasswordActivity activity) {
        String password = activity.newPasswordInput.getText().toString().trim();
        if (password.length() < 6) {
            ToastUtil.show(activity, "请输入至少6位密码");
        } else {
            activity.encryptedPassword = MD5.hexdigest(password);
            RequestQueue queue = RequestManager.getInstance(activity.getApplicationContext()).getRequestQueue();
            Log.i("REGISTER", "URL: " + NetConfig.RESET_PASSWORD_URL);
            Map<String, String> params = new HashMap<>();
            // This request uses the key phoneNumber with a capital N, unlike the phonenumber key
            // used by the code requests.
            params.put("phoneNumber", activity.phoneNumber);
            params.put("newPassword", activity.encryptedPassword);
            JSONObject jsonParams = new JSONObject(params);
            String query = buildQueryString(NetConfig.RESET_PASSWORD_URL, params);
            queue.add(new ResetPasswordSubmitRequest(activity, NetConfig.RESET_PASSWORD_URL, jsonParams,
                    new ResetPasswordSubmitListener(activity), new ResetPasswordSubmitErrorListener(), query)).setTag(activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reset_password);

        CommonUtils.setTransparentStatusBarWithResColor(this);

        // Read before the listeners are attached, so every request built later sees the number.
        phoneNumber = getIntent().getStringExtra(PHONE_NUMBER_EXTRA);
        submitButton = (Button) findViewById(R.id.resetting_password_submit);
        newPasswordInput = (EditText) findViewById(R.id.reset_password_input);
        verifyCodeInput = (EditText) findViewById(R.id.reset_verify_code_input);
        getCodeButton = (TimerTextView) findViewById(R.id.reset_get_verify_button);

        getCodeButton.setOnClickListener(new ResetPasswordGetCodeClickListener(this));
        submitButton.setOnClickListener(new ResetPasswordSubmitClickListener(this));

    }

    @Override
    protected void onDestroy() {
        // Drops every pending request tagged with this activity before the screen goes away.
        RequestManager.getInstance(getApplicationContext()).getRequestQueue().cancelAll(this);
        super.onDestroy();
    }

    /**
     * Returns only the encoded query part of url after appending each entry, in HashMap iteration
     * order.
     */
    static String buildQueryString(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();

        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }

        Uri uri = builder.build();
        return uri.getQuery();
    }

}
