/*
 * Exercises the password login screen end to end against the in-test server and the app's local
 * stores. Each test opens LoginActivity through openLogin, drives its fields and buttons with the
 * shared type and click steps, and then checks four places: the screen the app moves to, the saved
 * UserInfo2 and UserAccountStore values, the server's session table, and the server's user rows.
 * The logout test starts from a logged-in MainActivity and checks that every store the login
 * filled is emptied again.
 */
package com.valmeto.mike.micourse.account;

import android.content.Intent;
import android.content.SharedPreferences;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.activity.DefaultConcerActivity;
import com.valmeto.mike.micourse.account.login.activity.LoginActivity;
import com.valmeto.mike.micourse.account.login.store.UserAccountStore;
import com.valmeto.mike.micourse.main.MainActivity;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.user.UserEditActivity;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.util.TimeUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AccountSteps {

    /** LoginActivity as the logout and the reset screens start it: no extras. */
    private static LoginActivity openLogin() {
        return start(LoginActivity.class, new Intent(app(), LoginActivity.class));
    }

    @Test
    public void passwordLoginSavesTheUserAndOpensMain() {
        LoginActivity a = openLogin();
        type(a, R.id.input_account, "13800000001");
        type(a, R.id.input_password, "123456");
        click(a, R.id.button_login);
        // The checks below only hold once MainActivity has been started, so the test goes through
        // it before reading any stored state.
        follow(MainActivity.class);
        // Across these tests UserInfo2.load(...).level is compared with the logged-in user's id,
        // here user 1.
        assertEquals(1, UserInfo2.load(app()).level);
        assertEquals("13800000001", UserAccountStore.getInstance(app()).getAccount());
        // The account store keeps the password in its TimeUtil.encrypt form, never the plain text
        // typed in.
        assertEquals(TimeUtil.encrypt("123456"), UserAccountStore.getInstance(app()).getPassword());
        // The session cookie the app kept must map to user 1 on the server, which shows the login
        // went through the server and was not only saved locally.
        assertEquals(Integer.valueOf(1), sessionUser());
    }

    @Test
    public void emptyInputIsRefusedBeforeAnyRequest() {
        LoginActivity a = openLogin();
        click(a, R.id.button_login);
        // Checks run in order: with both fields empty the account message wins, and the password
        // message appears only once an account is typed.
        assertEquals(a.getString(R.string.msg_account_empty), lastToast());
        type(a, R.id.input_account, "13800000001");
        click(a, R.id.button_login);
        assertEquals(a.getString(R.string.msg_password_empty), lastToast());
        // No session exists on the server, so neither click got a login through.
        assertTrue(server.store.sessions.isEmpty());
    }

    @Test
    public void wrongPasswordShowsInvalidLogin() {
        LoginActivity a = openLogin();
        type(a, R.id.input_account, "13800000001");
        type(a, R.id.input_password, "654321");
        click(a, R.id.button_login);
        // The failure toast arrives asynchronously, after the server answers, so the test waits
        // for it instead of reading it at once.
        toast(a.getString(R.string.msg_login_invalid));
        // The login button must be enabled again after the failure, so the user can retry.
        assertTrue(a.findViewById(R.id.button_login).isEnabled());
        assertNull(UserInfo2.load(app()));
        assertTrue(server.store.sessions.isEmpty());
    }

    @Test
    public void newUserGoesToProfileEditOnce() throws Exception {
        // Setting firstLogin to 1 on user 2 makes the server report a first login, which sends the
        // app to profile editing instead of MainActivity.
        server.store.find("users", 2).put("firstLogin", 1);
        LoginActivity a = openLogin();
        type(a, R.id.input_account, "13800000002");
        type(a, R.id.input_password, "abcdef");
        click(a, R.id.button_login);
        // The edit screen receives the uid, the account name and the encrypted password as extras,
        // so it can finish the login on its own later.
        Intent edit = nextStarted();
        assertEquals(UserEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(2, edit.getIntExtra(DefaultConcerActivity.KEY_UID, 0));
        assertEquals("13800000002", edit.getStringExtra(DefaultConcerActivity.KEY_NAME));
        assertEquals(TimeUtil.encrypt("abcdef"), edit.getStringExtra(DefaultConcerActivity.KEY_PASSWORD));
        // The server clears the flag to 0, so a second login by this user goes straight to
        // MainActivity.
        assertEquals(0, server.store.find("users", 2).getInt("firstLogin"));
    }

    @Test
    public void logoutFromMeTabClearsEveryStore() {
        UserInfo2 user = loginAs("13800000001", "123456");
        MainActivity main = start(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra("userLoginInfo", user));
        click(main, R.id.user_tab_bottom);
        // The me tab fills its content asynchronously, so the test waits until the action button
        // exists and shows the logout text before clicking it.
        waitFor(() -> main.findViewById(R.id.action_btn) != null
                && main.getString(R.string.mine_logout_btn).equals(text(main, R.id.action_btn)));
        click(main, R.id.action_btn);
        follow(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertNull(UserInfo2.load(app()));
        assertNull(UserAccountStore.getInstance(app()).getPassword());
        assertNull(RequestManager.getInstance(app()).getCookie());
        // Beyond the store getters, the raw "accountSP" and "cookie" preference files must be
        // empty as well, so no key survives the logout.
        SharedPreferences account = app().getSharedPreferences("accountSP", 0);
        assertTrue(account.getAll().isEmpty());
        assertTrue(app().getSharedPreferences("cookie", 0).getAll().isEmpty());
    }
}
