/*
 * Holds the phone number and password sent by the phone login; setPassword stores the password
 * already encrypted, so getPassword returns the encrypted form.
 */
package com.valmeto.mike.micourse.account.net;

import com.valmeto.mike.micourse.util.TimeUtil;

/**
 * 账号密码登录的请求参数
 */
public final class LoginCredentials {
    /**
     * 使用手机号登录
     */
    public String phoneNumber;
    private String password;

    public void setPassword(String password){
        this.password = TimeUtil.encrypt(password);
    }

    public String getPassword(){
        return password;
    }
}
