/*
 * Keeps one third-party sign-in in the thirdParty preferences: its openId, type, tokens and two
 * refresh deadlines. The constructor loads the openId and type, and saveAuth writes all the
 * values.
 */
package com.valmeto.mike.micourse.account.login.store;

import android.content.Context;
import android.content.SharedPreferences;

public final class ThirdPartyAuthStore
{
  private SharedPreferences prefs;
  private String openId;
  private Integer authType;
  private static long reAuthTime;
  private long refreshTime;

  public ThirdPartyAuthStore(Context context)
  {
    this.prefs = context.getSharedPreferences("thirdParty", 0);
    this.openId = this.prefs.getString("openId", null);
    this.authType = this.prefs.getInt("type", -1);
    // -1 is the default for a missing type, so a null authType means no type is stored.
    if (this.authType.intValue() == -1)
      this.authType = null;
  }

  public final String getOpenId() {
    return this.openId;
  }

  public final int getAuthType() {
    return this.authType.intValue();
  }

  public final void saveAuth(String openId, int type, String accessToken, long state, String refreshToken, long reAuthExpiresIn)
  {
    this.openId = openId;
    this.authType = Integer.valueOf(type);
    SharedPreferences.Editor localEditor = this.prefs.edit();
    localEditor.putString("openId", openId).putInt("type", type);
    localEditor.putString("accessToken", accessToken);
    localEditor.putString("refreshToken", refreshToken);
    long localLong = System.currentTimeMillis();
    // state is a number of seconds from now, stored as an absolute time in ms; 7200 at time T
    // gives T + 7,200,000.
    this.refreshTime = (localLong + 1000L * state);
    localEditor.putLong("nextRefreshTime", this.refreshTime);
    // This field is static, so the latest save sets it for every instance.
    reAuthTime = localLong + 1000L * reAuthExpiresIn;
    localEditor.putLong("nextReAuthTime", reAuthTime);
    localEditor.commit();
  }

  public final void clear()
  {
    // Only the stored values are cleared; this instance's fields keep their values.
    this.prefs.edit().clear().commit();
  }
}
