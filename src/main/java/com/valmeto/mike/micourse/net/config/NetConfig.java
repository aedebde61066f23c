/*
 * Builds the SMS verification and password reset endpoint URLs once, when the class loads, by
 * appending paths to one shared base.
 */
package com.valmeto.mike.micourse.net.config;

import com.valmeto.mike.micourse.api.ApiUrls;

/**
 * 短信验证与重置密码的接口地址
 */
public final class NetConfig {

    /**
     * ApiUrls.serverRoot is read only once, as this class initializes, so the URLs below keep that
     * value.
     */
    private static final String baseUrl = ApiUrls.serverRoot + "/index.php/Home/";

    /**
     * 发送短信验证码
     */
    public static final String SEND_VERIFY_CODE_URL = baseUrl + "Sms/sendVerifyCode";

    /**
     * 校验短信验证码
     */
    public static final String CHECK_VERIFY_CODE_URL = baseUrl + "Sms/checkVerifyCode";

    /**
     * 重置密码
     */
    public static final String RESET_PASSWORD_URL = baseUrl + "User/resetPassword";
}
