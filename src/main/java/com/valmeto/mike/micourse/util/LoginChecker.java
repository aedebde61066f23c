/*
 * Casts the context to MyApplication and treats a non-null login user id as logged in, so the
 * application context must be passed.
 */
package com.valmeto.mike.micourse.util;

import android.content.Context;

import com.valmeto.mike.micourse.MyApplication;

/**
 * Checks user's login status
 */
public final class LoginChecker {

    public static boolean isLoggedIn(Context context) {
        MyApplication app = (MyApplication) context;
        return app.getLoginUserId() != null;
    }
}
