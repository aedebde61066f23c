/*
 * Drives phone-number sign-up in two server round trips. sendVerifyCode checks the number and
 * queues a Volley request that sends a code. register checks the number, password and code, stores
 * them in userData, and queues a code-check request. Both requests are tagged with the activity so
 * onDestroy can cancel any that are still pending. The activity is also a Volley listener: a
 * Response2 with a positive resultCode opens UserEditActivity with that id, the phone number and
 * the password, while a failure shows a toast.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.net.LoginCredentials;
import com.valmeto.mike.micourse.net.config.NetConfig;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.user.UserEditActivity;
import com.valmeto.mike.micourse.util.RegexUtil;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.TimerTextView;
import com.valmeto.mike.micourse.widget.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

/**
 * @function support the user to register with his phone number
 */
public class RegisterActivity extends FragmentActivity implements Response.ErrorListener, Response.Listener {
    private TextView backButton;
    EditText phoneInput;
    EditText passwordInput;
    EditText verifyCodeInput;
    TimerTextView getCodeButton;
    private TextView registerButton;
    private ImageView backImage;
    /**
     * Created in onCreate and filled by register; onResponse reads its password, so it must be
     * non-null by the time a success arrives.
     */
    LoginCredentials userData;
    RegisterCountdownHandler uiHandler;
    Timer timer;
    RegisterCountdownTask countdownTask;
    /**
     * Seconds left on the verify-code countdown; resetCountdown sets it back to 60.
     */
    int countdownSeconds = 60;

    /**
     * Last trimmed phone number read from phoneInput; onResponse passes it on as the user name.
     */
    String phoneNumber;

    /**
     * Reads and trims the phone input. If RegexUtil.matches2 rejects the number, only a toast is
     * shown and no request is queued.
     */
    static void sendVerifyCode(RegisterActivity activity) {
        activity.phoneNumber = activity.phoneInput.getText().toString().trim();
        if (!RegexUtil.matches2(activity.getApplicationContext(), activity.phoneNumber)) {
            ToastUtil.show(activity.getApplicationContext(), "请输入正确的手机号");
        } else {
            RequestQueue queue = RequestManager.getInstance(activity.getApplicationContext()).getRequestQueue();
            Log.i("REGISTER", "URL: " + NetConfig.SEND_VERIFY_CODE_URL);
            Map<String, String> params = new HashMap<>();
            params.put("phonenumber", activity.phoneNumber);
            JSONObject jsonParams = new JSONObject(params);
            // The same parameters go out both as the JSON body and as an encoded query string;
            // with the number 13800000000 the query is phonenumber=13800000000.
            String query = buildQueryString(NetConfig.SEND_VERIFY_CODE_URL, params);
            // setTag(activity) ties the request to this screen, so cancelAll(this) in onDestroy
            // can drop it.
            queue.add(new RegisterSendCodeRequest(activity, NetConfig.SEND_VERIFY_CODE_URL, jsonParams,
                    new RegisterSendCodeListener(activity), new RegisterSendCodeErrorListener(), query)).setTag(activity);
        }
    }

    /**
     * Checks run in the order phone, password length, code, and the first failure shows its toast
     * and stops; a five-character password such as abc12 is refused.
     */
    static void register(RegisterActivity activity) {
        if (activity.passwordInput.getText() == null) {
            ToastUtil.show(activity.getApplicationContext(), "请输入密码");
        } else {
            String password = activity.passwordInput.getText().toString().trim();
            String verifyCode = activity.verifyCodeInput.getText().toString().trim();
            activity.phoneNumber = activity.phoneInput.getText().toString().trim();
            if (!RegexUtil.matches2(activity.getApplicationContext(), activity.phoneNumber)) {
                ToastUtil.show(activity.getApplicationContext(), "请输入正确的手机号");
            } else if (password.length() < 6) {
                ToastUtil.show(activity.getApplicationContext(), "请输入至少6位密码");
            } else if (verifyCode.equals("")) {
                ToastUtil.show(activity.getApplicationContext(), "请输验证码");
            } else {
                // Recreates userData if it is null, so the assignments below always have an object
                // to write to.
                if (activity.userData == null) {
                    activity.userData = new LoginCredentials();
                }
                activity.userData.phoneNumber = activity.phoneNumber;
                activity.userData.setPassword(password);
                Log.i("REGISTER", "phone:" + activity.userData.phoneNumber);
                activity.phoneNumber = activity.phoneInput.getText().toString().trim();
                String code = activity.verifyCodeInput.getText().toString().trim();
                if (code.length() == 0) {
                    ToastUtil.show(activity, "请输入验证码");
                } else {
                    RequestQueue queue = RequestManager.getInstance(activity.getApplicationContext()).getRequestQueue();
                    Log.i("REGISTER", "URL: " + NetConfig.SEND_VERIFY_CODE_URL);
                    Map<String, String> params = new HashMap<>();
                    params.put("phonenumber", activity.phoneNumber);
                    params.put("verifyCode", code);
                    JSONObject jsonParams = new JSONObject(params);
                    // The query order follows HashMap iteration, so phonenumber and verifyCode may
                    // come out in either order.
                    String query = buildQueryString(NetConfig.CHECK_VERIFY_CODE_URL, params);
                    queue.add(new RegisterVerifyCodeRequest(activity, NetConfig.CHECK_VERIFY_CODE_URL, jsonParams,
                            new RegisterVerifyCodeListener(activity), new RegisterVerifyCodeErrorListener(), query)).setTag(activity);
                }
            }
        }
    }

    // restarts the verification code countdown
    static int resetCountdown(RegisterActivity activity) {
        // Also returns the new value, so a caller can display it without reading the field.
        activity.countdownSeconds = 60;
        return 60;
    }

    @Override
    public void onResponse(Object object) {
        Response2 response = (Response2) object;
        // A resultCode above zero counts as success and is passed on as the user id; zero or a
        // negative value counts as failure.
        if (response.resultCode > 0) {
            ToastUtil.show(getApplicationContext(), "注册成功");
            Intent intent = new Intent(this, UserEditActivity.class);
            intent.putExtra(DefaultConcerActivity.KEY_UID, response.resultCode);
            intent.putExtra(DefaultConcerActivity.KEY_NAME, phoneNumber);
            intent.putExtra(DefaultConcerActivity.KEY_PASSWORD, userData.getPassword());
            startActivity(intent);

        }
        else {
            // A failure toast appears only when text is non-empty, and its message is built from
            // suffix.
            if (response.text != null && !response.text.equals(""))
                ToastUtil.show(getApplicationContext(), "注册失败:" + response.suffix);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);

        CommonUtils.setTransparentStatusBar(this);

        backButton = (TextView) findViewById(R.id.register_back);
        phoneInput = (EditText) findViewById(R.id.phone_input);
        passwordInput = (EditText) findViewById(R.id.password_input);


        // Timer(true) runs its tasks on a daemon thread, so the timer does not keep the process
        // alive.
        timer = new Timer(true);

        countdownTask = new RegisterCountdownTask(this);

        verifyCodeInput = (EditText) findViewById(R.id.verify_code_input);
        getCodeButton = (TimerTextView) findViewById(R.id.get_verify_button);

        // Bound to the main looper, so messages sent to it from any thread are handled on the UI
        // thread.
        uiHandler = new RegisterCountdownHandler(this, getMainLooper());

        registerButton = (TextView) findViewById(R.id.register_button);

        CommonUtils.setUnderline(registerButton);

        backImage = (ImageView) findViewById(R.id.login_back_image);

        // Gives register and onResponse a userData to work with before any request is made.
        userData = new LoginCredentials();

        backButton.setOnClickListener(new RegisterBackClickListener(this));
        getCodeButton.setOnClickListener(new RegisterGetCodeClickListener(this));
        registerButton.setOnClickListener(new RegisterSubmitClickListener(this));

        backImage.setOnClickListener(new RegisterLoginClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Cancels every queued request tagged with this activity, so Volley delivers no callback
        // to a destroyed screen.
        RequestManager.getInstance(getApplicationContext()).getRequestQueue().cancelAll(this);
        super.onDestroy();
    }

    /**
     * Appends each entry to the URL with encoding, then returns only the query part; for
     * phonenumber=138 and verifyCode=42 it yields something like phonenumber=138&verifyCode=42, in
     * map order.
     */
    static String buildQueryString(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        Uri uri = builder.build();
        return uri.getQuery();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every Volley failure gives the same generic toast, without the error's detail.
        ToastUtil.show(getApplicationContext(), "注册失败");
    }
}
