/*
 * Covers the settings reached from the user tab of MainActivity and the screens behind them.
 * SettingActivity keeps three switches in AppSettings, and turning its Wi-Fi-only switch off lets
 * MyDownloadActivity download at once. ChangePsdActivity refuses bad input and a wrong old
 * password. BindSettingActivity binds QQ, Weibo and WeChat through their SDK classes with preset
 * sign-in identities and writes typed entries into the user's binds array. AboutActivity offers an
 * update stored in the versions table. Screens open through open with a bare intent, and
 * server.store is read directly to confirm what each action changed.
 */
package com.valmeto.mike.micourse.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.valmeto.mike.micourse.AppTest;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.activity.BindPhoneActivity;
import com.valmeto.mike.micourse.comment.activity.CommentsActivity;
import com.valmeto.mike.micourse.main.MainActivity;
import com.valmeto.mike.micourse.user.MyDownloadActivity;
import com.valmeto.mike.micourse.setting.activity.SettingActivity;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.user.setting.AboutActivity;
import com.valmeto.mike.micourse.user.setting.BindSettingActivity;
import com.valmeto.mike.micourse.user.setting.ChangePsdActivity;
import com.valmeto.mike.micourse.user.setting.UserSettingActivity;
import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.util.settings.AppSettings;
import com.valmeto.mike.micourse.widget.SwitchButton;
import com.valmeto.mike.micourse.widget.activity.WebViewActivity;
import com.valmeto.mike.micourse.wxapi.WXEntryActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The settings menu and its screens: switches, password, bindings, about, feedback. */
public class SettingTest extends AppTest {

    private static <T extends Activity> T open(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Returns each binds entry's type in order, or an empty list when the user has no binds array;
     * QQ, Weibo and WeChat show up below as 2, 3 and 4.
     */
    private static List<Integer> boundTypes(JSONObject user) {
        List<Integer> types = new ArrayList<>();
        JSONArray binds = user.optJSONArray("binds");
        for (int i = 0; binds != null && i < binds.length(); i++) types.add(binds.optJSONObject(i).optInt("type"));
        return types;
    }

    @Test
    public void settingsMenuFromTheMeTabOpensEachScreen() {
        UserInfo2 user = loginAs("13800000001", "123456");
        // MainActivity receives the logged-in user through the userLoginInfo extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("userLoginInfo", user);
        MainActivity main = start(MainActivity.class, intent);
        main.findViewById(R.id.user_tab_bottom).performClick();
        // The setting row lives in the user tab's view, so findViewById can return null until that
        // tab is inflated, which is why the wait checks for null before isShown.
        waitFor(() -> main.findViewById(R.id.center_user_sys_setting) != null && main.findViewById(R.id.center_user_sys_setting).isShown());
        main.findViewById(R.id.center_user_sys_setting).performClick();
        UserSettingActivity menu = follow(UserSettingActivity.class);
        // rows and screens are paired by index, so a new menu row needs an entry at the same index
        // in both arrays.
        int[] rows = {R.id.setting_psdModify, R.id.setting_bindSetting, R.id.setting_setting, R.id.setting_comments, R.id.setting_about};
        Class<?>[] screens = {ChangePsdActivity.class, BindSettingActivity.class, SettingActivity.class,
                CommentsActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            Intent next = nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the comments screen is checked for an extra: it must be opened with type 0.
            if (screens[i] == CommentsActivity.class) assertEquals(0, next.getIntExtra("type", -1));
        }
    }

    @Test
    public void localSwitchesAreKeptAcrossRuns() {
        SettingActivity a = open(SettingActivity.class);
        AppSettings settings = AppSettings.getInstance(a);
        SwitchButton pic = a.findViewById(R.id.pic_switch);
        SwitchButton mobile = a.findViewById(R.id.mobile_switch);
        SwitchButton notify = a.findViewById(R.id.notify_switch);
        // The prior states are read first, so the test holds whatever an earlier run stored.
        boolean picWas = pic.getState(), mobileWas = mobile.getState(), notifyWas = notify.getState();
        pic.performClick();
        mobile.performClick();
        notify.performClick();
        // No-pictures and Wi-Fi-only switches store the opposite flag; notifications store their own.
        assertEquals(picWas ? "yes" : "no", settings.getValue("pic_state"));
        assertEquals(mobileWas ? "yes" : "no", settings.getValue("mobile_state"));
        assertEquals(notifyWas ? "no" : "yes", settings.getValue("notify_state"));
        // A second SettingActivity must restore each switch to its flipped state from AppSettings
        // alone.
        SettingActivity again = open(SettingActivity.class);
        assertEquals(!picWas, ((SwitchButton) again.findViewById(R.id.pic_switch)).getState());
        assertEquals(!mobileWas, ((SwitchButton) again.findViewById(R.id.mobile_switch)).getState());
        assertEquals(!notifyWas, ((SwitchButton) again.findViewById(R.id.notify_switch)).getState());
        // A switch shows the background of its state.
        String drawn = ShadowView.visualize(pic);
        // The visualized text names the drawable in use, so exactly one of the two backgrounds
        // matches the state.
        assertEquals(pic.getState(), drawn.contains("switch_background_on"));
        assertEquals(!pic.getState(), drawn.contains("switch_background_off"));
    }

    @Test
    public void wifiOnlySwitchOffLetsTheDownloadButtonDownloadOnMobileData() {
        loginAs("13800000001", "123456");
        // A single click turns the Wi-Fi-only switch off, which assumes it starts on.
        open(SettingActivity.class).findViewById(R.id.mobile_switch).performClick();
        MyDownloadActivity d = open(MyDownloadActivity.class);
        android.widget.ListView list = d.findViewById(R.id.list);
        // The wait lasts until the list has rows and the course file's name is on screen, before
        // any button is pressed.
        waitFor(() -> list.getAdapter().getCount() > 0 && shows(d.getWindow().getDecorView(), "数据结构课件"));
        // Every visible row's download button is pressed; rows without one are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View button = list.getChildAt(i).findViewById(R.id.download_button);
            if (button != null) button.performClick();
        }
        // No question first: the file arrives without a confirmation.
        String path = DownloadManager.getInstance(d).getDownloadPath("数据结构课件.ppt");
        waitFor(() -> new File(path).length() > 0);
    }

    private static ChangePsdActivity changePassword(String oldPassword, String newPassword) {
        // Fills the old and new password fields and presses the right_text button, which submits
        // them.
        ChangePsdActivity a = open(ChangePsdActivity.class);
        ((TextView) a.findViewById(R.id.user_psd_old)).setText(oldPassword);
        ((TextView) a.findViewById(R.id.user_psd_new)).setText(newPassword);
        a.findViewById(R.id.right_text).performClick();
        return a;
    }

    @Test
    public void changedPasswordLogsIn() {
        loginAs("13800000001", "123456");
        changePassword("123456", "654321");
        waitFor(() -> "修改密码成功".equals(lastToast()));
        // A non-null result from loginAs with the new password shows that the server now holds it.
        assertNotNull(loginAs("13800000001", "654321"));
    }

    @Test
    public void wrongOldOrShortNewPasswordIsRefused() throws Exception {
        loginAs("13800000001", "123456");
        // The stored hash is kept so the last assert can show that none of the three refused
        // attempts changed it.
        String hash = server.store.find("users", 1).getString("passwordHash");
        // Five characters fall short of the six-character minimum; an empty old password is
        // refused next.
        changePassword("123456", "12345");
        settle(200);
        assertEquals("新新密码不能少于6位", lastToast());
        changePassword("", "654321");
        settle(200);
        assertEquals("请输入旧密码", lastToast());
        changePassword("000000", "654321");
        // A wrong old password is refused only once the server answers, so this toast is waited
        // for.
        waitFor(() -> "旧密码错误".equals(lastToast()));
        assertEquals(hash, server.store.find("users", 1).getString("passwordHash"));
    }

    @Test
    public void bindingsAreStoredAndShowBound() throws Exception {
        loginAs("13800000001", "123456");
        // The controller is kept so the WeChat step can pause and resume this same screen.
        ActivityController<BindSettingActivity> c = Robolectric.buildActivity(BindSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindSettingActivity.class)).setup();
        BindSettingActivity a = c.get();
        waitFor(() -> "已绑定".equals(text(a, R.id.setting_bind_phone_num)));
        // A bound phone is shown as bound, and its row takes no clicks.
        assertFalse(a.findViewById(R.id.setting_bind_phone).hasOnClickListeners());
        // The QQ identity is preset before the click so that sign-in completes with it, and the
        // bind appears on user 1 as type 2.
        Tencent.setSignInIdentity("QQ-1", "qq-token", 7776000, "小明", "");
        a.findViewById(R.id.setting_bind_qq).performClick();
        waitFor(() -> boundTypes(server.store.find("users", 1)).contains(2));
        waitFor(() -> "绑定成功".equals(lastToast()));
        SsoHandler.setSignInIdentity("WB-1", "wb-token", "wb-refresh", 7776000, "小明", "");
        a.findViewById(R.id.setting_bind_weibo).performClick();
        waitFor(() -> boundTypes(server.store.find("users", 1)).contains(3));
        // WeChat answers through its entry activity, then the screen binds when it comes back.
        a.findViewById(R.id.setting_bind_wechat).performClick();
        // The pause marks leaving for WeChat. answerAuth then delivers the code, WXEntryActivity
        // is followed, and the resume lets this screen bind, adding type 4.
        c.pause();
        assertTrue(WXAPIFactory.answerAuth(a, "WX-1", "wx-code"));
        follow(WXEntryActivity.class);
        c.resume();
        waitFor(() -> boundTypes(server.store.find("users", 1)).contains(4));
        // A fresh screen reads all three bindings back from the server.
        BindSettingActivity again = open(BindSettingActivity.class);
        waitFor(() -> "已绑定".equals(text(again, R.id.setting_bind_wechat_num)));
        assertEquals("已绑定", text(again, R.id.setting_bind_qq_num));
        assertEquals("已绑定", text(again, R.id.setting_bind_weibo_num));
        // The phone is bound on its own screen, started for result.
        server.store.find("users", 1).put("binds", new JSONArray());
        BindSettingActivity third = open(BindSettingActivity.class);
        waitFor(() -> third.findViewById(R.id.setting_bind_phone).hasOnClickListeners());
        third.findViewById(R.id.setting_bind_phone).performClick();
        assertEquals(BindPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aboutChecksForUpdateAndOpensHelpAndRules() throws Exception {
        // A versions row with versionCode 2 is offered as an update, and its version 1.1 appears
        // in the dialog.
        server.store.insert("versions", new JSONObject().put("versionCode", 2).put("version", "1.1")
                .put("updateMessage", "修复问题").put("file", "micourse-2.apk"));
        AboutActivity a = open(AboutActivity.class);
        a.findViewById(R.id.about_update_record).performClick();
        // Before any check the update record has nothing to show; after the check it toasts the
        // stored updateMessage.
        assertEquals("没有更新记录", lastToast());
        a.findViewById(R.id.about_update_check).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "1.1"));
        a.findViewById(R.id.about_update_record).performClick();
        assertEquals("修复问题", lastToast());
        a.findViewById(R.id.about_help).performClick();
        // Help opens WebViewActivity with a title extra, and the rules row is checked by its own
        // title extra.
        Intent help = nextStarted();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("帮助", help.getStringExtra("title"));
        a.findViewById(R.id.about_rules).performClick();
        assertEquals("米粒规则", nextStarted().getStringExtra("title"));
    }
}
