/*
 * Decides where the app goes at launch. On a first launch it shows the splash screen and records
 * that the splash has been seen. On later launches it logs in again with a stored password, or
 * else with a stored third-party openId, or goes straight on when neither is stored, and in each
 * case starts a SplashDelayThread. The activity is its own Volley listener: a successful login
 * saves the user info and calls proceedToMain, while a null result or an error sends the user to
 * LoginActivity with the stored credentials filled in.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.net.LoginNetServiceImpl;
import com.valmeto.mike.micourse.account.login.store.ThirdPartyAuthStore;
import com.valmeto.mike.micourse.account.login.store.UserAccountStore;
import com.valmeto.mike.micourse.main.MainActivity;
import com.valmeto.mike.micourse.network.BitmapCache;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.util.settings.AppSettings;
import com.valmeto.mike.micourse.widget.CommonUtils;

public class BootActivity extends FragmentActivity implements Response.ErrorListener, Response.Listener
{
  private Thread initThread;
  private String account;
  private String password;

  private UserInfo2 userInfo;
  private ViewGroup rootView;
  /**
   * Flag that proceedToMain reads and flips; it stays false until the first of the two calls.
   */
  private Boolean loginChecked = Boolean.valueOf(false);
  private AppSettings appPrefs;
  private DownloadManager dataInitializer;

  @Override
  public void onResponse(Object paramObject)
  {
    UserInfo2 info = (UserInfo2)paramObject;
    // Nothing happens unless onCreate found the root view.
    if (this.rootView != null) {
      if (info != null) {
        this.userInfo = info;
        // The user info is saved before the login counts toward proceedToMain.
        UserInfo2.save(this, info);
        proceedToMain();
      } else {
        Toast.makeText(this, R.string.msg_login_invalid, Toast.LENGTH_SHORT).show();
        goToLogin();
      }
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_boot);
    CommonUtils.setTransparentStatusBar(this);
    UserInfo2.load(this);
    BitmapCache.getInstance(this);
    this.rootView = ((ViewGroup)findViewById(R.id.root));

    this.appPrefs = AppSettings.getInstance(getApplicationContext());
    this.dataInitializer = DownloadManager.getInstance(getApplicationContext());

    JPushInterface.setDebugMode(false);
    JPushInterface.init(getApplicationContext());
    this.appPrefs.initDefaults();
    this.dataInitializer.initDirs();

    Object localObject;
    // This branch sets the value to no, so later launches take the login branch.
    if (this.appPrefs.getValue("first_app").equals("yes"))
    {
      localObject = new Intent(this, SplashActivity.class);
      startActivity((Intent)localObject);
      this.appPrefs.putValue("first_app", "no");
      finish();
    } else {
      boolean bool = false;
      UserAccountStore localUserAccountSP = UserAccountStore.getInstance(this);
      this.password = localUserAccountSP.getPassword();
      // A stored password comes from an earlier successful login in LoginActivity, which saves the
      // account with the encoded password.
      if (this.password != null) {
        this.account = localUserAccountSP.getAccount();
        LoginNetServiceImpl.create(this).loginWithPassword(this.account, this.password, this, this, this);
        bool = true;
      }
      if (!bool) {
        // Reached only when no password is stored.
        ThirdPartyAuthStore tpaSP = new ThirdPartyAuthStore(this);
        if (tpaSP.getOpenId() != null)
        {
          if ((localObject = tpaSP.getOpenId()) != null)
          {
            LoginNetServiceImpl.create(this).loginByType((String)localObject, tpaSP.getAuthType(), this, this, this);
          }
        }
        else {
          // With neither a password nor an openId stored, this call counts as the finished login
          // check, and userInfo stays null.
          proceedToMain();
        }
      }
      // Started on every launch except the first, whichever login path was taken.
      this.initThread = new SplashDelayThread(this);
      this.initThread.start();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Interrupts the delay thread if the activity closes before the thread ends.
    if ((this.initThread != null) && (this.initThread.isAlive()))
      this.initThread.interrupt();
  }

  // Opens the main screen once both the login check and the splash delay have finished
  final void proceedToMain()
  {
    synchronized (this.loginChecked) {
      // Whichever caller comes first only sets the flag; the second caller opens MainActivity, so
      // the order in which the login and the delay finish does not matter.
      if (this.loginChecked.booleanValue()) {
        MainActivity.launch(this, this.userInfo);
        finish();
      } else {
        this.loginChecked = Boolean.valueOf(true);
      }
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    JPushInterface.onResume(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    JPushInterface.onPause(this);
  }

  @Override
  public void onErrorResponse(VolleyError paramVolleyError)
  {
    if (this.rootView != null) {
      Toast.makeText(this, R.string.msg_login_err, Toast.LENGTH_SHORT).show();
      goToLogin();
    }
  }

  private void goToLogin() {
    Intent localIntent = new Intent(this, LoginActivity.class);
    // account is set only in the password path, so after a third-party login both extras can be
    // null. A non-null password makes LoginActivity send it without encoding it again.
    localIntent.putExtra("account", this.account);
    localIntent.putExtra("password", this.password);
    startActivity(localIntent);
    finish();
  }
}
