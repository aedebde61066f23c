/*
 * Signs the user in by account and password, and its buttons start the Weibo, QQ, WeChat and phone
 * flows. The activity is its own Volley listener. login() sends the request through
 * LoginNetService. onResponse saves the user and the credentials and then opens UserEditActivity
 * or MainActivity, and onErrorResponse restores the form. A password that arrives by intent is
 * marked plain so that it is not encoded twice. onResume picks up a WeChat result left on the
 * application object, and onActivityResult forwards SDK results to the Weibo and QQ handlers.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.agreement.listener.AgreementClickListener;
import com.valmeto.mike.micourse.account.net.LoginNetService;
import com.valmeto.mike.micourse.account.net.LoginNetServiceImpl;
import com.valmeto.mike.micourse.account.login.click.LoginHelpClickListener;
import com.valmeto.mike.micourse.account.login.click.OpenPhoneVerListener;
import com.valmeto.mike.micourse.account.login.store.UserAccountStore;
import com.valmeto.mike.micourse.main.MainActivity;
import com.valmeto.mike.micourse.user.UserEditActivity;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.util.TimeUtil;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.ToastUtil;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class LoginActivity extends FragmentActivity
  implements Response.ErrorListener, Response.Listener
{
  EditText accountInput;
  EditText passwordInput;
  /**
   * True while the password field still holds the password from the intent; updateLoginButton sets
   * it back to false.
   */
  boolean plainPassword;
  LoginNetService loginService;
  String account;
  String password;
  View loginButton;
  ProgressBar progressBar;
  /**
   * Not assigned in onCreate; onActivityResult passes SDK results to ssoHandler and
   * qqLoginListener.
   */
  SsoHandler ssoHandler;
  IUiListener qqUserInfoListener;
  IUiListener qqLoginListener;

  // A password passed in by intent is already encoded and is sent as it is
  void login()
  {
    this.account = this.accountInput.getText().toString();
    // The account is not trimmed, so spaces count as input.
    if (this.account.length() == 0) {
      ToastUtil.show(this, R.string.msg_account_empty);
    } else {
      String input = this.passwordInput.getText().toString();
      if (input.length() == 0) {
        ToastUtil.show(this, R.string.msg_password_empty);
      } else {
        if (!this.plainPassword) {
          // A typed password is encoded with TimeUtil.encrypt, and the encoded form is what gets
          // sent and later saved.
          this.password = TimeUtil.encrypt(input);
        } else {
          this.password = input;
        }
        // Disabling the button stops a second tap from sending a second request; both response
        // handlers hide the progress bar again.
        this.progressBar.setVisibility(View.VISIBLE);
        this.loginButton.setEnabled(false);
        this.loginService.loginWithPassword(this.account, this.password, this, this, this);
      }
    }
  }

  // The login button is usable again once a password has been typed; a typed password is encoded
  static void updateLoginButton(LoginActivity activity)
  {
    activity.plainPassword = false;
    activity.loginButton.setEnabled(activity.passwordInput.getText().length() > 0);
  }

  @Override
  public void onResponse(Object paramObject)
  {
    UserInfo2 info = (UserInfo2)paramObject;
    // Runs only if onCreate found the progress bar.
    if (this.progressBar != null) {
      this.progressBar.setVisibility(View.GONE);
      if (info != null) {
        UserInfo2.save(this, info);
        // Saves the encoded password, which BootActivity sends at the next launch.
        UserAccountStore.getInstance(this).saveAccount(this.account, this.password);
        if (info.loggedIn) {
          Intent localIntent = new Intent(this, UserEditActivity.class);
          localIntent.putExtra("userInfo", info);
          // The profile step hands these on to the interests step, which logs in with them.
          localIntent.putExtra(DefaultConcerActivity.KEY_UID, info.level);
          localIntent.putExtra(DefaultConcerActivity.KEY_NAME, this.account);
          localIntent.putExtra(DefaultConcerActivity.KEY_PASSWORD, this.password);
          // NEW_TASK together with CLEAR_TASK removes this activity along with the rest of the
          // task, so no finish() is needed on this path.
          localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          startActivity(localIntent);
        } else {
          MainActivity.launchWithFlags(this, info, true);
          // On this path the activity has to be finished explicitly.
          finish();
        }
      }
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    setContentView(R.layout.a_login);
    CommonUtils.setTransparentStatusBar(this);
    Intent localIntent = getIntent();
    this.account = localIntent.getStringExtra("account");
    this.password = localIntent.getStringExtra("password");
    if (this.password != null) {
      this.plainPassword = true;
    }
    this.loginService = LoginNetServiceImpl.create(this);
    this.accountInput = ((EditText)findViewById(R.id.input_account));
    this.accountInput.setText(this.account);
    this.passwordInput = ((EditText)findViewById(R.id.input_password));
    // setText runs before the text watcher is added, so filling in the intent's password does not
    // fire the watcher or clear plainPassword.
    this.passwordInput.setText(this.password);
    this.passwordInput.addTextChangedListener(new LoginTextWatcher(this));
    this.passwordInput.setOnEditorActionListener(new LoginEditorActionListener(this));
    this.loginButton = findViewById(R.id.button_login);
    this.loginButton.setOnClickListener(new LoginClickListener(this));
    findViewById(R.id.login_by_weibo).setOnClickListener(new WeiboLoginClickListener(this));
    findViewById(R.id.login_by_qq).setOnClickListener(new QqLoginClickListener(this));
    findViewById(R.id.login_by_weixin).setOnClickListener(new WechatLoginClickListener(this));
    findViewById(R.id.register).setOnClickListener(new PhoneLoginClickListener(this));
    TextView tv = (TextView)findViewById(R.id.text_agreement);
    tv.setOnClickListener(new AgreementClickListener());
    CommonUtils.setUnderline(tv);
    tv = (TextView)findViewById(R.id.text_phone_ver);
    tv.setOnClickListener(new OpenPhoneVerListener(this));
    CommonUtils.setUnderline(tv);
    findViewById(R.id.login_help_detail).setOnClickListener(new LoginHelpClickListener());
    this.progressBar = ((ProgressBar)findViewById(R.id.pbar_process));
  }

  // A WeChat sign-in answer left by WXEntryActivity logs in by its openId (type 4)
  @Override
  protected void onResume() {
    super.onResume();
    MyApplication application = (MyApplication)getApplication();
    String openId = application.getToken();
    if (openId != null) {
      String accessToken = application.getUsername();
      // Both values are cleared before the request, so a later resume does not send the same
      // answer again.
      application.setUsername(null);
      application.setToken(null);
      this.progressBar.setVisibility(View.VISIBLE);
      this.loginService.linkThirdParty(openId, accessToken, null, null, this, this);
    }
  }

  @Override
  public void onErrorResponse(VolleyError paramVolleyError) {
    if (this.progressBar != null) {
      this.progressBar.setVisibility(View.GONE);
      if (paramVolleyError.networkResponse != null) {
        // A 401 means the credentials were rejected; any other status gets the general error
        // message.
        if (paramVolleyError.networkResponse.statusCode == 401) {
          ToastUtil.show(this, R.string.msg_login_invalid);
          this.loginButton.setEnabled(true);
        } else {
          Toast.makeText(this, R.string.msg_login_err, Toast.LENGTH_SHORT).show();
          this.loginButton.setEnabled(true);
        }
      } else {
        Toast.makeText(this, R.string.msg_login_err, Toast.LENGTH_SHORT).show();
        if (this.loginButton != null)
          this.loginButton.setEnabled(true);
      }
    }
  }

  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
    // Results with this request code go to the Weibo SSO handler.
    if (paramInt1 == 32973)
      this.ssoHandler.authorizeCallBack(paramInt1, paramInt2, paramIntent);

    // Results with this request code go to Tencent together with qqLoginListener.
    if (paramInt1 == 11101)
      Tencent.onActivityResultData(paramInt1, paramInt2, paramIntent, this.qqLoginListener);

    // The superclass still gets every result, so fragments also receive their results.
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
  }
}
