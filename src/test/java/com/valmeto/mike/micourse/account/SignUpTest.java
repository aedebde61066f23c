/*
 * Drives sign-up, password reset, phone binding and the first-run interest screen against the
 * in-test server. Screens are reached as the app reaches them: openRegister and the reset test
 * start from LoginActivity and follow the next activity. Codes come from getCode, which taps a
 * send button, waits for the SMS toast and reads the code the server recorded for that phone.
 * Results are checked in the server's users and tagFollows rows, in the extras passed to the next
 * screen, and in the session the app's cookie points to.
 */
package com.valmeto.mike.micourse.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.activity.BindPhoneActivity;
import com.valmeto.mike.micourse.account.login.activity.DefaultConcerActivity;
import com.valmeto.mike.micourse.account.login.activity.LoginActivity;
import com.valmeto.mike.micourse.account.login.activity.PhoneVerActivity;
import com.valmeto.mike.micourse.account.login.activity.RegisterActivity;
import com.valmeto.mike.micourse.account.login.activity.ResetPasswordActivity;
import com.valmeto.mike.micourse.main.MainActivity;
import com.valmeto.mike.micourse.tag.Tag;
import com.valmeto.mike.micourse.user.UserEditActivity;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.util.TimeUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SignUpTest extends AccountSteps {

    /** Taps a code button and waits until the server has "sent" the phone its code. */
    private String getCode(Activity a, int button, String phone) {
        click(a, button);
        toast("短信验证码发送成功");
        // The code is read from the server's smsCodes map, keyed by the phone number typed before
        // the tap.
        return server.store.smsCodes.get(phone);
    }

    private RegisterActivity openRegister() {
        // Passing null starts LoginActivity without an intent of the test's own; the register link
        // is then clicked and the screen it opens is picked up.
        click(start(LoginActivity.class, null), R.id.register);
        return follow(RegisterActivity.class);
    }

    @Test
    public void registerByPhoneThenGoesOnLoggedIn() throws Exception {
        RegisterActivity a = openRegister();
        type(a, R.id.phone_input, "13900000009");
        // The code must be requested before registering; the server only accepts the code it
        // recorded for this phone.
        String code = getCode(a, R.id.get_verify_button, "13900000009");
        View timer = a.findViewById(R.id.get_verify_button);
        // No window draws views here, so each poll draws the button into a 10×10 offscreen bitmap.
        // The wait ends once the button has turned unclickable after the code was sent.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            timer.draw(canvas);
            return !timer.isClickable();
        });
        type(a, R.id.password_input, "secret1");
        type(a, R.id.verify_code_input, code);
        click(a, R.id.register_button);
        Intent next = nextStarted();
        assertEquals(UserEditActivity.class.getName(), next.getComponent().getClassName());
        // The new user's id is known only from the extra, so the server row is looked up by it; 0
        // would mean the extra was missing and would find no row.
        int uid = next.getIntExtra(DefaultConcerActivity.KEY_UID, 0);
        JSONObject user = server.store.find("users", uid);
        assertEquals("13900000009", user.getString("phone"));
        // The server keeps the password as Store.md5 of the plain text, while the extra passed on
        // holds the app's TimeUtil.encrypt form of the same password.
        assertEquals(Store.md5("secret1"), user.getString("passwordHash"));
        assertEquals("13900000009", next.getStringExtra(DefaultConcerActivity.KEY_NAME));
        assertEquals(TimeUtil.encrypt("secret1"), next.getStringExtra(DefaultConcerActivity.KEY_PASSWORD));
        assertEquals(Integer.valueOf(uid), sessionUser());
    }

    @Test
    public void recreatedRegisterScreenStillChecksItsForm() {
        // The screen is set up and then recreated before any input, which checks that validation
        // still runs on the recreated instance.
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().recreate().get();
        type(a, R.id.phone_input, "13900000009");
        type(a, R.id.password_input, "12345");
        type(a, R.id.verify_code_input, "1");
        click(a, R.id.register_button);
        assertEquals("请输入至少6位密码", lastToast());
    }

    @Test
    public void shortPasswordAndWrongCodeAreRefused() {
        RegisterActivity a = openRegister();
        type(a, R.id.phone_input, "13900000009");
        type(a, R.id.password_input, "12345");
        type(a, R.id.verify_code_input, "1");
        click(a, R.id.register_button);
        assertEquals("请输入至少6位密码", lastToast());
        String code = getCode(a, R.id.get_verify_button, "13900000009");
        type(a, R.id.password_input, "secret1");
        // This picks whichever of two six-digit codes differs from the real one: if the server
        // sent "000000" the test types "111111", otherwise "000000".
        type(a, R.id.verify_code_input, code.equals("000000") ? "111111" : "000000");
        click(a, R.id.register_button);
        toast("短信验验证失败");
        // The store still holds only its two users, so the rejected register created no row.
        assertEquals(2, server.store.rows("users").size());
    }

    @Test
    public void forgotPasswordSetsANewOneThatLogsIn() throws Exception {
        // The phone verification link on the login screen starts the reset flow; the number typed
        // there carries through to the reset screen the test follows next.
        click(start(LoginActivity.class, null), R.id.text_phone_ver);
        PhoneVerActivity ver = follow(PhoneVerActivity.class);
        type(ver, R.id.input_ver_code, "13800000002");
        click(ver, R.id.button_next);
        ResetPasswordActivity reset = follow(ResetPasswordActivity.class);
        String code = getCode(reset, R.id.reset_get_verify_button, "13800000002");
        type(reset, R.id.reset_verify_code_input, code);
        type(reset, R.id.reset_password_input, "newpass1");
        click(reset, R.id.resetting_password_submit);
        toast("修改密码成功");
        assertTrue(reset.isFinishing());
        // User 2's stored hash now matches the new password, and the following login proves the
        // app can use it.
        assertEquals(Store.md5("newpass1"), server.store.find("users", 2).getString("passwordHash"));
        // Once the reset finishes, LoginActivity is the next screen, and logging in with the new
        // password reaches MainActivity as user 2.
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.input_account, "13800000002");
        type(login, R.id.input_password, "newpass1");
        click(login, R.id.button_login);
        follow(MainActivity.class);
        assertEquals(2, UserInfo2.load(app()).level);
    }

    /** A logged-in user with no phone, as a third-party sign-up leaves one. */
    private void loginWithoutPhone() throws Exception {
        // The inserted user has an empty phone and no binds, and, after the two existing users,
        // gets id 3, which the bind tests look up.
        server.store.insert("users", new JSONObject().put("account", "wx_user").put("phone", "")
                .put("passwordHash", Store.md5("pw1234")).put("nickname", "微信用户")
                .put("binds", new org.json.JSONArray()));
        // Logging in with the account name and its password gives the app a session for user 3.
        loginAs("wx_user", "pw1234");
    }

    private BindPhoneActivity bindWithCode(String phone, boolean rightCode) {
        BindPhoneActivity a = start(BindPhoneActivity.class, new Intent(app(), BindPhoneActivity.class));
        type(a, R.id.input_phone, phone);
        String code = getCode(a, R.id.input_phone_ver_get, phone);
        // Appending "9" to the real code always yields a different string, so the wrong-code path
        // is taken.
        type(a, R.id.input_phone_ver, rightCode ? code : code + "9");
        click(a, R.id.button_bind);
        return a;
    }

    @Test
    public void bindPhoneAfterTheCodeIsVerified() throws Exception {
        loginWithoutPhone();
        BindPhoneActivity a = bindWithCode("13900000003", true);
        toast("绑定成功");
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(a).getResultCode());
        assertEquals("13900000003", server.store.find("users", 3).getString("phone"));
    }

    @Test
    public void bindPhoneRefusesAWrongCodeAndATakenPhone() throws Exception {
        loginWithoutPhone();
        bindWithCode("13900000003", false);
        toast("短信验验证失败");
        // The pause gives any late bind request time to land before the phone is checked to be
        // still empty.
        settle(300);
        assertEquals("", server.store.find("users", 3).getString("phone"));
        // 13800000002 already belongs to user 2, so this bind passes the code check but is refused
        // for the taken phone, and the screen closes anyway.
        BindPhoneActivity a = bindWithCode("13800000002", true);
        toast("绑定失败，手机已经被绑定过");
        assertTrue(a.isFinishing());
        assertEquals("", server.store.find("users", 3).getString("phone"));
    }

    /** The follow icon of the row that shows the tag's name. */
    private static View tagIcon(ListView list, String name) {
        // The array holds the found icon, since the lambda can't assign a local variable.
        View[] icon = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                View label = row.findViewById(R.id.text_id);
                // Rows are matched by the text of their label, so the lookup works whatever order
                // the list shows the tags in and whatever rows are currently drawn.
                if (label != null && name.equals(((android.widget.TextView) label).getText().toString())) {
                    icon[0] = row.findViewById(R.id.image_id);
                }
            }
            return icon[0] != null;
        });
        return icon[0];
    }

    private String follows(int userId) {
        List<Integer> ids = new ArrayList<>();
        // The ids are collected in the order the store returns the follow rows, so the result also
        // reflects the order in which follows were added.
        for (JSONObject f : server.store.where("tagFollows", f -> f.optInt("userId") == userId)) {
            ids.add(f.optInt("tagId"));
        }
        // Returns text such as "[3, 2]", which lets a single equality check cover both the content
        // and the order.
        return ids.toString();
    }

    @Test
    public void interestsLoadWithFollowStateThenDoneLogsIn() {
        loginAs("13800000001", "123456");
        Intent intent = new Intent(app(), DefaultConcerActivity.class)
                .putExtra(DefaultConcerActivity.KEY_UID, 1)
                .putExtra(DefaultConcerActivity.KEY_NAME, "13800000001")
                .putExtra(DefaultConcerActivity.KEY_PASSWORD, TimeUtil.encrypt("123456"));
        DefaultConcerActivity a = start(DefaultConcerActivity.class, intent);
        ListView list = (ListView) a.findViewById(R.id.list_view_tag);
        Map<Integer, Boolean> followed = new HashMap<>();
        // The adapter may also hold non-Tag items, which are skipped; the wait ends once six
        // distinct tag ids have been seen, meaning the whole list and each tag's follow state have
        // loaded.
        waitFor(() -> {
            ListAdapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i) instanceof Tag) {
                    Tag t = (Tag) adapter.getItem(i);
                    followed.put(t.id, t.attentioned);
                }
            }
            return followed.size() == 6;
        });
        assertTrue(followed.get(1));
        assertTrue(followed.get(3));
        assertFalse(followed.get(2));
        // The first click follows a tag that wasn't followed and the second unfollows one that
        // was, each confirmed by its own toast before the next click.
        tagIcon(list, "线性代数").performClick();
        toast("关注成功!");
        tagIcon(list, "高等数学").performClick();
        toast("取消成功!");
        // User 1 started with tags 1 and 3; tag 1 has been dropped and tag 2 added after 3, giving
        // "[3, 2]".
        assertEquals("[3, 2]", follows(1));
        click(a, R.id.button_text);
        follow(MainActivity.class);
        assertTrue(a.isFinishing());
        assertEquals(1, UserInfo2.load(app()).level);
    }
}
