/*
 * Checks the three third-party sign-ins and one cancelled case against the in-test server. Each
 * test first sets the identity the SDK class will report (Tencent, SsoHandler) or answers through
 * WXAPIFactory, then clicks the matching button on LoginActivity. It then checks the screen that
 * follows, the saved UserInfo2, the server session and ThirdPartyAuthStore. The @After method
 * clears both configured identities, so no test inherits a signed-in identity from the one before.
 */
package com.valmeto.mike.micourse.account;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.activity.LoginActivity;
import com.valmeto.mike.micourse.account.login.store.ThirdPartyAuthStore;
import com.valmeto.mike.micourse.main.MainActivity;
import com.valmeto.mike.micourse.user.UserEditActivity;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ThirdPartyLoginTest extends AccountSteps {

    @After
    public void signOutOfTheStandIns() {
        // Without this reset, a later test that expects no identity, such as the cancelled case,
        // would still find the last one set.
        Tencent.setSignInIdentity(null, null, 0, null, null);
        SsoHandler.setSignInIdentity(null, null, null, 0, null, null);
    }

    /** The user bound to that openId with that type, or null. */
    private JSONObject boundUser(int type, String openId) {
        // The bind is matched as a substring of the binds array's JSON, for example
        // {"type":3,"openId":"5001"} for the weibo user; the match depends on the keys being
        // written in that order with no spaces.
        return server.store.first("users", u -> u.optJSONArray("binds") != null
                && u.optJSONArray("binds").toString().contains("{\"type\":" + type + ",\"openId\":\"" + openId + "\"}"));
    }

    @Test
    public void qqLoginOpensMainAndKeepsTheAuth() {
        Tencent.setSignInIdentity("QQOPENID2", "qqtoken", 7776000, "小红", "http://127.0.0.1/a.png");
        // The openId matches a bind on user 2, so the app logs in as that user rather than
        // creating one.
        click(start(LoginActivity.class, null), R.id.login_by_qq);
        long now = System.currentTimeMillis();
        follow(MainActivity.class);
        assertEquals(2, UserInfo2.load(app()).level);
        assertEquals(Integer.valueOf(2), sessionUser());
        ThirdPartyAuthStore auth = new ThirdPartyAuthStore(app());
        assertEquals("QQOPENID2", auth.getOpenId());
        assertEquals(2, auth.getAuthType());
        long reAuth = app().getSharedPreferences("thirdParty", 0).getLong("nextReAuthTime", 0);
        // The expiry of 7776000 seconds becomes 7776000000 ms after the click, and the stored
        // re-auth time must fall within a minute of now plus that.
        assertTrue(Math.abs(reAuth - (now + 7776000000L)) < 60000);
    }

    @Test
    public void weiboLoginMakesANewUserWhoEditsTheProfile() {
        SsoHandler.setSignInIdentity("5001", "wbtoken", "wbrefresh", 3600, "微博用户", "http://127.0.0.1/b.png");
        click(start(LoginActivity.class, null), R.id.login_by_weibo);
        // No user is bound to this weibo id yet, so the server creates one, which then opens
        // profile editing instead of MainActivity.
        assertEquals(UserEditActivity.class.getName(), nextStarted().getComponent().getClassName());
        JSONObject user = boundUser(3, "5001");
        assertNotNull(user);
        assertEquals("微博用户", user.optString("nickname"));
        // The created user's id is the one the app saved as its level.
        assertEquals(user.optInt("id"), UserInfo2.load(app()).level);
        assertEquals("5001", new ThirdPartyAuthStore(app()).getOpenId());
    }

    @Test
    public void wechatAnswerThroughTheEntryActivityLogsIn() throws Exception {
        server.store.find("users", 1).getJSONArray("binds").put(new JSONObject().put("type", 4).put("openId", "WXOPENID1"));
        // Built through a controller rather than start, so the test can pause and resume the login
        // screen around the answer.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(login.get(), R.id.login_by_weixin);
        assertTrue(WXAPIFactory.getSentRequests().get(WXAPIFactory.getSentRequests().size() - 1) instanceof SendAuth.Req);
        // The login screen is paused the way it is when the user leaves for another app; the
        // answer then arrives through WXEntryActivity.
        login.pause();
        // The openId is first added to user 1's binds, so this answer logs in as user 1.
        assertTrue(WXAPIFactory.answerAuth(app(), "WXOPENID1", "wxcode"));
        WXEntryActivity entry = follow(WXEntryActivity.class);
        assertTrue(entry.isFinishing());
        // MainActivity is opened only after the login screen resumes, which is why the resume
        // comes before following it.
        login.resume();
        follow(MainActivity.class);
        assertEquals(1, UserInfo2.load(app()).level);
        assertEquals(Integer.valueOf(1), sessionUser());
    }

    @Test
    public void cancelledSignInsLogNobodyIn() {
        LoginActivity a = start(LoginActivity.class, null);
        // No identity is set for this click, so the sign-in gives nothing back.
        click(a, R.id.login_by_qq);
        click(a, R.id.login_by_weixin);
        // Null openId and code answer the request as if the user had cancelled it.
        WXAPIFactory.answerAuth(app(), null, null);
        follow(WXEntryActivity.class);
        // The pause lets any late callback run before the test checks that no user was saved and
        // no session was created.
        settle(500);
        assertEquals(null, UserInfo2.load(app()));
        assertTrue(server.store.sessions.isEmpty());
    }
}
