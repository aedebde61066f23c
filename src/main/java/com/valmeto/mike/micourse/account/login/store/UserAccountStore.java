/*
 * Keeps the saved account and encoded password from the accountSP preferences in one lazily
 * created instance, updating memory and storage together on save and on clear.
 */
package com.valmeto.mike.micourse.account.login.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class UserAccountStore
{
  private static UserAccountStore instance;
  private SharedPreferences prefs;
  private String account;
  private String password;

  private UserAccountStore(Context context)
  {
    // Using the application context keeps the shared instance from holding an activity.
    this.prefs = context.getApplicationContext().getSharedPreferences("accountSP", 0);
    this.account = this.prefs.getString("account", null);
    this.password = this.prefs.getString("password", null);
  }

  public static UserAccountStore getInstance(Context context) {
    // The instance is built once, so later calls ignore the context they pass.
    if (instance == null) {
      instance = new UserAccountStore(context);
    }
    return instance;
  }

  public final String getAccount() {
    return this.account;
  }

  public final String getPassword() {
    return this.password;
  }

  public final void saveAccount(String account, String password) {
    // Only the account is logged.
    Log.i("UserAccountSP", "account:" + account);
    this.account = account;
    this.password = password;
    this.prefs.edit().putString("account", this.account).putString("password", this.password).commit();
  }

  public final void clear() {
    this.account = null;
    // A null password makes BootActivity skip the password login at the next launch.
    this.password = null;
    this.prefs.edit().clear().commit();
  }
}
