/*
 * Robolectric tests for the Me tab of the main screen, the profile editing screens, another user's
 * page with their sets and follows, and the downloads list, all run against the test server whose
 * store they seed and check. A test logs in through loginAs when it needs a user, starts an
 * activity, acts on views or dialogs and waits with waitFor or settle for the asynchronous result.
 * Screens opened by a click are checked through the intent nextStarted returns. The camera and a
 * file viewer are faked by registering a ResolveInfo for their intent; for the camera the test
 * also writes the photo to the file the app named. Private helpers pick dialog entries, click and
 * settle, expand groups and open a user page.
 */
package com.valmeto.mike.micourse.user;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.valmeto.mike.micourse.AppTest;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.activity.DefaultConcerActivity;
import com.valmeto.mike.micourse.account.login.activity.LoginActivity;
import com.valmeto.mike.micourse.comment.activity.CommentsActivity;
import com.valmeto.mike.micourse.main.MainActivity;
import com.valmeto.mike.micourse.print.PrintListActivity;
import com.valmeto.mike.micourse.print.completedOrder.activity.CompletedOrderActivity;
import com.valmeto.mike.micourse.print.coupon.activity.MyCouponActivity;
import com.valmeto.mike.micourse.print.unfinishPrint.UnFinishPrintOrderActivity;
import com.valmeto.mike.micourse.user.myCollection.activity.MyCollectionActivity;
import com.valmeto.mike.micourse.user.myConcern.MyConcernActivity;
import com.valmeto.mike.micourse.user.setting.AboutActivity;
import com.valmeto.mike.micourse.user.setting.BindSettingActivity;
import com.valmeto.mike.micourse.user.setting.ChangePsdActivity;
import com.valmeto.mike.micourse.user.info.UserInfoActivity;
import com.valmeto.mike.micourse.user.setting.UserSettingActivity;
import com.valmeto.mike.micourse.user.userCollection.activity.UserCollectionActivity;
import com.valmeto.mike.micourse.user.userConcern.activity.UserConcernActivity;
import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.widget.activity.WebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab, the profile screens, other users' pages and my downloads. */
public class UserTest extends AppTest {

    /** Opens the main screen as the login does (MainActivity.launch) and taps the Me tab. */
    static MainActivity openMeTab(UserInfo2 user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (user != null) intent.putExtra("userLoginInfo", user);
        MainActivity main = start(MainActivity.class, intent);
        main.findViewById(R.id.user_tab_bottom).performClick();
        // The header of the Me tab may not exist right after the click, so wait until its name
        // view is present and shown before handing the screen back.
        waitFor(() -> main.findViewById(R.id.mine_head_name) != null && main.findViewById(R.id.mine_head_name).isShown());
        return main;
    }

    private static int guideLayers(MainActivity main) {
        // Counts the children of main_content's parent; the guest test expects 2 while the guide
        // overlay is up and 1 once it is gone.
        return ((ViewGroup) main.findViewById(R.id.main_content).getParent()).getChildCount();
    }

    @Test
    public void meTabShowsTheRefreshedUserAndOpensEachEntry() throws Exception {
        UserInfo2 user = loginAs("13800000001", "123456");
        // Points change in the store after login, so seeing 130 proves the Me tab reloaded the
        // user from the server rather than showing the login copy.
        server.store.find("users", 1).put("point", 130);
        MainActivity main = openMeTab(user);
        waitFor(() -> "米粒 130".equals(text(main, R.id.token_count)));
        assertEquals("小明", text(main, R.id.mine_head_name));
        assertEquals("等级 2", text(main, R.id.mine_header_grade_id));
        assertEquals("排名 3", text(main, R.id.mine_header_rang_id));
        // ids and screens are parallel arrays: clicking ids[i] must start screens[i], so both keep
        // the same length and order. action_btn stays last because it logs out and finishes the
        // main screen.
        int[] ids = {R.id.user_info_layout, R.id.print_layout, R.id.signin_btn, R.id.coupon_btn, R.id.shopping_btn,
                R.id.token_layout, R.id.paidcard_btn, R.id.coursetime_btn, R.id.wallet_btn, R.id.credit_btn,
                R.id.careall_btn, R.id.mod_btn, R.id.help_center, R.id.moocrecord_btn, R.id.center_user_sys_setting,
                R.id.about_us, R.id.action_btn};
        Class<?>[] screens = {UserActivity.class, PrintListActivity.class, UnFinishPrintOrderActivity.class,
                CompletedOrderActivity.class, MyCollectionActivity.class, MyConcernActivity.class,
                MyDownloadActivity.class, MyCommentsActivity.class, MyCouponActivity.class, CommentsActivity.class,
                CommentsActivity.class, BindSettingActivity.class, ChangePsdActivity.class, WebViewActivity.class,
                UserSettingActivity.class, AboutActivity.class, LoginActivity.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        // The last entry logs out: the user is gone and the main screen is closed.
        assertEquals(null, UserInfo2.load(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void guestMeTabLeadsToLoginAndTheGuideShowsOnce() {
        MainActivity main = openMeTab(null);
        assertEquals("点击登录", text(main, R.id.mine_head_name));
        // A guest sees the guide overlay on the first visit to the Me tab.
        assertEquals(2, guideLayers(main));
        View guide = ((ViewGroup) main.findViewById(R.id.main_content).getParent()).getChildAt(1);
        guide.performClick();
        guide.performClick();
        // After two taps the overlay has been removed.
        assertEquals(1, guideLayers(main));
        main.findViewById(R.id.action_btn).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A members-only entry opened as a guest only shows a toast.
        main.findViewById(R.id.paidcard_btn).performClick();
        assertEquals("请先登录", lastToast());
        // A second visit as a guest shows no guide, so having seen it is remembered.
        assertEquals(1, guideLayers(openMeTab(null)));
    }

    @Test
    public void dailySignInAddsPointsOnceADay() throws Exception {
        UserInfo2 user = loginAs("13800000001", "123456");
        MainActivity main = openMeTab(user);
        assertEquals("未签到", text(main, R.id.signin_status));
        // A failed request gives the button back, so the user can try again.
        server.failing("User/signIn", true);
        main.findViewById(R.id.signin_layout).performClick();
        // The failed request enables the layout again, and the status still reads not signed in.
        waitFor(() -> main.findViewById(R.id.signin_layout).isEnabled());
        assertEquals("未签到", text(main, R.id.signin_status));
        server.failing("User/signIn", false);
        main.findViewById(R.id.signin_layout).performClick();
        waitFor(() -> "已签到".equals(text(main, R.id.signin_status)));
        // Only the one successful sign-in changed the points, leaving 125 for user 1.
        assertEquals(125, server.store.find("users", 1).getInt("point"));
        // The locally saved user is marked verified after the sign-in.
        assertTrue(UserInfo2.load(main).verified);
        // A second sign-in the same day is refused by the server and adds nothing.
        MainActivity again = openMeTab(loginAs("13800000001", "123456"));
        assertEquals("已签到", text(again, R.id.signin_status));
        // When already signed in, the layout gets no click listener, so a second sign-in cannot be
        // sent from it.
        assertFalse(again.findViewById(R.id.signin_layout).hasOnClickListeners());
    }

    /** Taps the entry with that name in the picker dialog now shown. */
    private static void pick(String name) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.search_list);
        // Builds each row through the adapter rather than reading list children, so entries not
        // laid out are found too; the click goes to the label view.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView label = row.findViewById(R.id.label);
            if (label.getText().toString().equals(name)) {
                label.performClick();
                settle(50);
                return;
            }
        }
        // No matching label fails the test, naming the entry that was asked for.
        throw new AssertionError("no entry " + name);
    }

    private static void click(Activity a, int id) {
        // Clicks, then settles for 50 ms so a dialog opened by the click exists before the next
        // step.
        a.findViewById(id).performClick();
        settle(50);
    }

    @Test
    public void myProfileEditsEveryFieldAndUploadsTheAvatar() throws Exception {
        UserInfo2 user = loginAs("13800000001", "123456");
        // The camera permission is granted up front so the take-photo choice can go straight to
        // the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserActivity.class);
        intent.putExtra("USER", user.profile);
        UserActivity a = start(UserActivity.class, intent);
        // The school list must have loaded, with two entries, before the school picker is used.
        waitFor(() -> "小明".equals(text(a, R.id.input_nickname)) && a.schoolItems.size() == 2);
        // The view ids do not match the fields they edit: the asserts below show input_signature
        // saving email, input_hobby introduce, input_degree the school, input_level the
        // department, input_email the degree and input_realname the birthday.
        assertEquals("示例大学", text(a, R.id.input_degree));
        ((TextView) a.findViewById(R.id.input_nickname)).setText("明明");
        ((TextView) a.findViewById(R.id.input_signature)).setText("ming@example.com");
        ((TextView) a.findViewById(R.id.input_hobby)).setText("爱运动");
        click(a, R.id.input_degree);
        pick("样例理工学院");
        click(a, R.id.input_level);
        // The department list loads only after a school is picked, so wait for both the dialog and
        // its one entry.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.search_list) != null && a.levelItems.size() == 1);
        pick("机械学院");
        click(a, R.id.input_email);
        pick("博士生");
        click(a, R.id.input_gender);
        pick("女生");
        click(a, R.id.input_realname);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so (1999, 0, 2) shows as 1999-01-02.
        date.updateDate(1999, 0, 2);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(50);
        assertEquals("1999-01-02", text(a, R.id.input_realname));
        assertEquals("机械学院", text(a, R.id.input_level));
        // The camera is a device: it writes the photo where the app asked and returns OK.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(a, R.id.user_avatar);
        ShadowDialog.getLatestDialog().findViewById(R.id.take_photo).performClick();
        Intent capture = nextStarted();
        // The app names the photo file in EXTRA_OUTPUT; the test writes a real 8x8 JPEG there as
        // the camera would.
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream f = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, f);
        }
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        // avatarPath is set once the returned photo has been handled, before the save is sent.
        waitFor(() -> a.avatarPath != null);
        click(a, R.id.action_edit);
        waitFor(() -> "保存成功".equals(lastToast()));
        JSONObject u = server.store.find("users", 1);
        assertEquals("明明", u.getString("nickname"));
        assertEquals("ming@example.com", u.getString("email"));
        assertEquals("爱运动", u.getString("introduce"));
        assertEquals("1999-01-02", u.getString("birthday"));
        // The ids follow the picks above: school 2 is 样例理工学院, department 3 is 机械学院, degree 2 is
        // 博士生 and sex 1 is 女生.
        assertEquals(2, u.getInt("schoolId"));
        assertEquals(3, u.getInt("departmentId"));
        assertEquals(2, u.getInt("degree"));
        assertEquals(1, u.getInt("sex"));
        assertEquals(a.avatarPath, u.getString("icon"));
        // The stored icon URL serves the uploaded bytes; a JPEG file starts with 0xFF 0xD8.
        try (InputStream in = new URL(u.getString("icon")).openStream()) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    @Test
    public void newUserStepSavesTheProfileAndGoesOnToInterests() throws Exception {
        loginAs("13800000002", "abcdef");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserEditActivity.class);
        // Extras as the login passes them for a new user: uid 2, the phone number as name and a
        // password.
        intent.putExtra(DefaultConcerActivity.KEY_UID, 2);
        intent.putExtra(DefaultConcerActivity.KEY_NAME, "13800000002");
        intent.putExtra(DefaultConcerActivity.KEY_PASSWORD, "hash");
        UserEditActivity a = start(UserEditActivity.class, intent);
        // Waits for the user's nickname and the two schools before editing.
        waitFor(() -> "小红".equals(text(a, R.id.user_nickname)) && a.schoolOptions.size() == 2);
        ((TextView) a.findViewById(R.id.user_nickname)).setText("红红");
        click(a, R.id.user_major);
        // Clicking the major field loads the year options first; only then is the department
        // picked.
        waitFor(() -> a.yearOptions.size() == 2);
        pick("计算机学院");
        click(a, R.id.user_save);
        // Saving moves on to the interests screen with the same uid and name, after storing the
        // nickname and department 1.
        Intent next = nextStarted();
        assertEquals(DefaultConcerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra(DefaultConcerActivity.KEY_UID, 0));
        assertEquals("13800000002", next.getStringExtra(DefaultConcerActivity.KEY_NAME));
        assertEquals("红红", server.store.find("users", 2).getString("nickname"));
        assertEquals(1, server.store.find("users", 2).getInt("departmentId"));
    }

    @Test
    public void emptyNicknameIsNotSaved() {
        loginAs("13800000001", "123456");
        UserActivity a = start(UserActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserActivity.class));
        waitFor(() -> "小明".equals(text(a, R.id.input_nickname)));
        ((TextView) a.findViewById(R.id.input_nickname)).setText("  ");
        click(a, R.id.action_edit);
        // A fixed settle rather than waitFor, because the store is checked for not having changed.
        settle(300);
        assertEquals("昵称不能为空", lastToast());
        assertEquals("小明", server.store.find("users", 1).optString("nickname"));
        // Opened without extras, the new-user screen still shows the logged-in user's nickname,
        // and an empty one is refused the same way.
        UserEditActivity edit = start(UserEditActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserEditActivity.class));
        waitFor(() -> "小明".equals(text(edit, R.id.user_nickname)));
        ((TextView) edit.findViewById(R.id.user_nickname)).setText("");
        click(edit, R.id.user_save);
        settle(300);
        assertEquals("昵称不能为空", lastToast());
        assertEquals("小明", server.store.find("users", 1).optString("nickname"));
    }

    /** Taps every group header of the expandable lists under v, last first, as a user opens them. */
    private static void openGroups(View v) {
        if (v instanceof ExpandableListView) {
            ExpandableListView list = (ExpandableListView) v;
            // performItemClick takes a flat position, which equals the group index only while no
            // earlier group is expanded; going from the last group to the first keeps that true.
            for (int g = list.getExpandableListAdapter().getGroupCount() - 1; g >= 0; g--) list.performItemClick(null, g, g);
        } else if (v instanceof ViewGroup) {
            // Recurses into every child, so lists nested anywhere under v are reached.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) openGroups(((ViewGroup) v).getChildAt(i));
        }
    }

    private static UserInfoActivity openUser(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("USER_ID", id);
        UserInfoActivity a = start(UserInfoActivity.class, intent);
        // The content view turns visible once the user has loaded.
        waitFor(() -> a.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void anotherUsersPageFollowsAndOpensTheirSetsAndFollows() throws Exception {
        loginAs("13800000002", "abcdef");
        UserInfoActivity a = openUser(1);
        assertEquals("小明", text(a, R.id.user_name));
        assertEquals("示例大学", text(a, R.id.school));
        // Two fans before the follow; the follow raises fansNum in the store to 3, and a second
        // click removes the row again.
        assertEquals("2", text(a, R.id.fans));
        a.findViewById(R.id.follow).performClick();
        waitFor(() -> "关注成功".equals(lastToast()));
        assertTrue(server.store.first("userFollows", r -> r.optInt("userId") == 2 && r.optInt("targetId") == 1) != null);
        assertEquals(3, server.store.find("users", 1).getInt("fansNum"));
        a.findViewById(R.id.follow).performClick();
        waitFor(() -> "已取消关注".equals(lastToast()));
        assertEquals(null, server.store.first("userFollows", r -> r.optInt("userId") == 2 && r.optInt("targetId") == 1));
        a.findViewById(R.id.user_collection).performClick();
        Intent sets = nextStarted();
        assertEquals(UserCollectionActivity.class.getName(), sets.getComponent().getClassName());
        // The sets screen gets the viewed user's id under UserId.
        assertEquals(1, sets.getIntExtra("UserId", -1));
        // His public document set and the one he favourited; his private default set is not listed.
        UserCollectionActivity c = start(UserCollectionActivity.class, sets);
        openGroups(c.getWindow().getDecorView());
        waitFor(() -> shows(c.getWindow().getDecorView(), "我的复习资料") && shows(c.getWindow().getDecorView(), "计算机资料"));
        assertFalse(shows(c.getWindow().getDecorView(), "我的默认资料集"));
        ((android.support.v4.view.ViewPager) c.findViewById(R.id.collection_view_pager)).setCurrentItem(1, false);
        waitFor(() -> shows(c.getWindow().getDecorView(), "考试资料") && shows(c.getWindow().getDecorView(), "学习方法"));
        a.findViewById(R.id.user_concern).performClick();
        // Kept as a controller so the activity can be recreated below.
        ActivityController<UserConcernActivity> concern = Robolectric.buildActivity(UserConcernActivity.class, nextStarted()).setup();
        UserConcernActivity follows = concern.get();
        waitFor(() -> shows(follows.getWindow().getDecorView(), "高等数学"));
        ((android.support.v4.view.ViewPager) follows.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        waitFor(() -> shows(follows.getWindow().getDecorView(), "小红"));
        // Recreated on the second page (a rotation), the indicator ends under the second tab.
        UserConcernActivity again = concern.recreate().get();
        // Lets the recreated activity run its posted work for 500 ms so the indicator's slide has
        // been set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Animation slide = again.findViewById(R.id.indicator).getAnimation();
        Transformation end = new Transformation();
        // Initialized with unit sizes; a first call at time 0 starts the animation and a second
        // one far past its end leaves the final translation in end.
        slide.initialize(1, 1, 1, 1);
        slide.getTransformation(0, end);
        slide.getTransformation(AnimationUtils.currentAnimationTimeMillis() + 10000, end);
        float[] matrix = new float[9];
        end.getMatrix().getValues(matrix);
        // The second tab starts at half the tab layout's width, so the final X translation must
        // equal that within half a pixel; half > 0 rules out an unmeasured layout where both are
        // 0.
        int half = again.findViewById(R.id.tab_layout).getWidth() / 2;
        assertTrue(half > 0);
        assertEquals(half, matrix[Matrix.MTRANS_X], 0.5f);
    }

    @Test
    public void loggedOutFollowOpensTheLoginPrompt() {
        // No login here, so following only opens the login screen.
        UserInfoActivity a = openUser(2);
        a.findViewById(R.id.follow).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The store still holds one userFollows row, the same count as before the click.
        assertEquals(1, server.store.rows("userFollows").size());
    }

    @Test
    public void myDownloadsListsTheServersAndDownloadsAgain() throws Exception {
        loginAs("13800000001", "123456");
        // Reached from the download notification's action as well as from the Me tab.
        Intent intent = new Intent("android.valmeto.mike.micourse.user.MyDownloadActivity");
        intent.setClass(RuntimeEnvironment.getApplication(), MyDownloadActivity.class);
        MyDownloadActivity a = start(MyDownloadActivity.class, intent);
        // The server lists one download for user 1.
        waitFor(() -> a.downloadItems.size() == 1);
        UserSummary row = a.downloadItems.get(0);
        // The row type's fields carry the document: avatarUrl holds its name, school its extension
        // and grade the value 2.
        assertEquals("数据结构课件", row.avatarUrl);
        assertEquals("ppt", row.school);
        assertEquals(2, row.grade);
        // Mobile data with the Wi-Fi-only setting asks first; confirming downloads.
        a.adapter.getView(0, null, a.listView).findViewById(R.id.download_button).performClick();
        android.app.AlertDialog ask = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shows(ask.getWindow().getDecorView(), "wifi"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The file is named from the document's name and extension; waiting for it to have bytes
        // proves the download ran.
        String path = DownloadManager.getInstance(a).getDownloadPath("数据结构课件.ppt");
        waitFor(() -> new java.io.File(path).length() > 0);
    }

    @Test
    public void myDownloadsOpensAFileAlreadyOnTheDevice() throws Exception {
        loginAs("13800000001", "123456");
        // A one-byte file already at the download path makes the row offer Open instead of
        // Download.
        String path = DownloadManager.getInstance(RuntimeEnvironment.getApplication()).getDownloadPath("数据结构课件.ppt");
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(1);
        }
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "Viewer";
        // A viewer is registered for the exact intent buildOpenIntent gives, so starting it
        // resolves.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(DownloadManager.buildOpenIntent(path), viewer);
        MyDownloadActivity a = start(MyDownloadActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyDownloadActivity.class));
        waitFor(() -> a.downloadItems.size() == 1);
        TextView button = a.adapter.getView(0, null, a.listView).findViewById(R.id.download_button);
        assertEquals("打开", button.getText().toString());
        button.performClick();
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The ppt extension opens with the PowerPoint MIME type.
        assertEquals("application/vnd.ms-powerpoint", open.getType());
    }
}
