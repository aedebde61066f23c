// Stand-in for the QQ (Tencent Open) SDK: the callback interface every QQ sign-in, user-info and
// share call answers through. No network is used; see Tencent for how answers are produced.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
