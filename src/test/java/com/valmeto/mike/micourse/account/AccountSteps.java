package com.valmeto.mike.micourse.account;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.valmeto.mike.micourse.AppTest;
import com.valmeto.mike.micourse.network.RequestManager;

import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** Steps the account tests share: typing, clicking, and the server's side of the session. */
abstract class AccountSteps extends AppTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** The user id the server's session holds for the cookie the app keeps, or null. */
    Integer sessionUser() {
        String cookie = RequestManager.getInstance(app()).getCookie();
        if (cookie == null) return null;
        String sid = cookie.split(";")[0].substring(Store.SESSION_COOKIE.length() + 1);
        return server.store.sessions.get(sid);
    }

    /** Waits for the toast with that text. */
    static void toast(String text) {
        waitFor(() -> text.equals(lastToast()));
    }
}
