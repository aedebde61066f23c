package com.valmeto.mike.micourse;

import android.app.Application;

import com.valmeto.mike.micourse.user.UserDetail;
import com.valmeto.mike.micourse.user.UserInfo2;

/**
 * 应用程序对象，保存当前登录的用户
 * The user is read from the "userLoginInfo" preferences each time it is asked for, so a user
 * saved with UserInfo2.save (without reloadUser) is seen at once.
 */
public class MyApplication extends Application {

    private UserInfo2 user;

    // 微信授权返回的openId
    private String token;

    // 微信授权返回的access token
    private String username;

    // 等待微信授权返回
    private boolean needsRefresh;

    // 微信分享返回
    private boolean ready;

    /**
     * 当前登录用户的id，未登录时为null
     * (getUserId/getUser would clash with the hidden ContextWrapper members of the same name)
     */
    public Integer getLoginUserId() {
        UserInfo2 info = getCurrentUser();
        if (info == null) {
            return null;
        }
        // the login parser stores the user id in level
        return info.level;
    }

    public UserInfo2 getCurrentUser() {
        user = UserInfo2.load(this);
        return user;
    }

    public UserInfo2 getUserInfo() {
        return getCurrentUser();
    }

    public void reloadUser() {
        user = UserInfo2.load(this);
    }

    public void setUserProfile(UserDetail profile) {
        UserInfo2 info = getCurrentUser();
        if (info != null) {
            info.profile = profile;
            UserInfo2.save(this, info);
        }
    }

    public void clearUserInfo() {
        UserInfo2.clear5(this);
        user = null;
    }

    /**
     * 签到成功后更新当前用户
     */
    public void createNewUser() {
        UserInfo2 info = getCurrentUser();
        if (info != null) {
            info.verified = true;
            UserInfo2.save(this, info);
        }
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setNeedsRefresh() {
        needsRefresh = true;
    }

    public boolean isReady() {
        return ready;
    }
}
