// Stand-in for the WeChat open SDK: the base of every request handed to IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** Comes back unchanged in WeChat's answer, so the app can tell its requests apart. */
    public String transaction;

    public abstract int getType();
}
