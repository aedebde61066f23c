// Stand-in for the WeChat open SDK: the base of every answer WeChat hands back to the app's
// entry activity (see WXAPIFactory.answerAuth).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    /** 0 done, -2 cancelled by the user. */
    public int errCode;

    /** The transaction of the request this answers. */
    public String transaction;

    /** The user's open id for this app. */
    public String openId;

    public abstract int getType();
}
