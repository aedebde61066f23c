/*
 * Lets the user link a phone number in two server steps. sendVerifyCode checks the typed number,
 * remembers it in phoneNumber and posts it to the send-code URL. submitVerifyCode then posts that
 * stored number with the typed code to the bind URL. The click listeners set up in onCreate start
 * both steps. Each request is tagged with the activity so that onDestroy can cancel it, and
 * buildQueryString turns the same parameter map into the query string that each request carries
 * alongside its JSON body.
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
import com.valmeto.mike.micourse.account.net.LoginNetServiceImpl;
import com.valmeto.mike.micourse.api.ApiUrls2;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.util.RegexUtil;
import com.valmeto.mike.micourse.widget.TimerTextView;
import com.valmeto.mike.micourse.widget.ToastUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

public class BindPhoneActivity extends Activity
{
  EditText codeInput;
  EditText phoneInput;
  TimerTextView codeTimerView;
  /**
   * Set only by sendVerifyCode after the number passes the check. submitVerifyCode and bindPhone
   * send this value rather than reading the input again, so a number edited after the code was
   * sent is not used.
   */
  String phoneNumber;
  /**
   * Created in onCreate as a daemon timer and cancelled in onDestroy.
   */
  Timer timer;
  BindPhoneCountdownTask timerTask;
  /**
   * Seconds left in the resend countdown; onCountdownFinished puts it back to 60.
   */
  int countdown = 60;
  CountdownHandler timerHandler;
  private Button bindButton;

  // Validates the phone number and asks the server to send a verification code
  void sendVerifyCode()
  {
    String phone = this.phoneInput.getText().toString().trim();
    // When the check fails, nothing is sent and phoneNumber keeps its earlier value.
    if (!RegexUtil.matches2(getApplicationContext(), phone)) {
      ToastUtil.show(getApplicationContext(), "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
    } else {
      this.phoneNumber = phone;
      RequestQueue localRequestQueue = RequestManager.getInstance(getApplicationContext()).getRequestQueue();
      Log.i("REGISTER", "URL: " + ApiUrls2.sendBindCodeUrl);
      Map<String, String> localMap = new HashMap<>();
      localMap.put("phonenumber", phone);
      JSONObject localJSONObject = new JSONObject(localMap);
      String query = buildQueryString(ApiUrls2.sendBindCodeUrl, localMap);
      // The tag lets onDestroy's cancelAll(this) drop the request if the screen closes before the
      // server answers.
      localRequestQueue.add(new PhoneNumberPostRequest(ApiUrls2.sendBindCodeUrl, localJSONObject, new SmsSendResponseListener(this, phone), new SilentErrorListener(), phone, query)).setTag(this);
    }
  }

  void submitVerifyCode()
  {
    String code = this.codeInput.getText().toString().trim();
    // The code is trimmed first, so input made only of spaces counts as empty and is rejected
    // here.
    if (code.length() == 0) {
      ToastUtil.show(this, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
      return;
    }
    RequestQueue localRequestQueue = RequestManager.getInstance(getApplicationContext()).getRequestQueue();
    Log.i("REGISTER", "URL: " + ApiUrls2.sendBindCodeUrl);
    Map<String, String> localMap = new HashMap<>();
    // Sends the number stored by sendVerifyCode, so a code must have been requested on this screen
    // first.
    localMap.put("phonenumber", this.phoneNumber);
    localMap.put("verifyCode", code);
    JSONObject localJSONObject = new JSONObject(localMap);
    String query = buildQueryString(ApiUrls2.bindPhoneUrl, localMap);
    localRequestQueue.add(new BindPhoneRequest(this, ApiUrls2.bindPhoneUrl, localJSONObject, new SmsVerifyResponseListener(this), new SilentErrorListener2(), query)).setTag(this);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.a_bind_phone);
    this.phoneInput = ((EditText)findViewById(R.id.input_phone));
    this.codeInput = ((EditText)findViewById(R.id.input_phone_ver));
    this.codeTimerView = ((TimerTextView)findViewById(R.id.input_phone_ver_get));
    this.bindButton = ((Button)findViewById(R.id.button_bind));
    this.timer = new Timer(true);
    this.timerTask = new BindPhoneCountdownTask(this, (byte) 0);
    this.timerHandler = new CountdownHandler(this, getMainLooper());
    this.codeTimerView.setOnClickListener(new SendCodeClickListener(this));
    this.bindButton.setOnClickListener(new BindPhoneClickListener(this));
  }

  @Override
  protected void onDestroy()
  {
    // Cancels every request that the two send methods tagged with this activity, so no listener
    // runs against a destroyed screen.
    RequestManager.getInstance(getApplicationContext()).getRequestQueue().cancelAll(this);
    if (this.timer != null) {
      // Cancelling also stops the timer's thread and drops any task still scheduled on it.
      this.timer.cancel();
    }
    super.onDestroy();
  }

  // The countdown is over: the next request starts again from 60 seconds
  static void onCountdownFinished(BindPhoneActivity activity)
  {
    activity.countdown = 60;
  }

  public final void bindPhone()
  {
    // Passes the number stored by the send step; the other arguments are fixed values.
    LoginNetServiceImpl.create(this).bindThirdParty(0, "", "", this.phoneNumber, new BindPhoneSuccessListener(this), new BindPhoneErrorListener(this));
  }

  /**
   * Appends each map entry to the URL through Uri.Builder, which encodes keys and values, and
   * returns only the query part, including any parameters the URL already had. Example: the URL
   * .../bind?x=1 with {phonenumber=123} gives "x=1&phonenumber=123". HashMap order is not fixed,
   * so with several entries the order of the pairs can vary.
   */
  static String buildQueryString(String paramString, Map<String, String> paramMap) {
    Uri.Builder localBuilder = Uri.parse(paramString).buildUpon();
    Iterator localIterator = paramMap.entrySet().iterator();
    Object localObject;
    while (localIterator.hasNext()) {
      localObject = (Map.Entry)localIterator.next();
      localBuilder.appendQueryParameter((String)((Map.Entry)localObject).getKey(), (String)((Map.Entry)localObject).getValue());
    }
    localObject = localBuilder.build().getQuery();
    return (String)localObject;
  }
}
