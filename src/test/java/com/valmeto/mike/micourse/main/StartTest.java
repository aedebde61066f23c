/*
 * Drives the app's start-up through Robolectric: each test seeds settings and the stored account,
 * then starts BootActivity and follows the activity it launches, or starts MainActivity directly.
 * laterRun has to run before start, because the boot screen reads the first-run flag and the
 * stored account when it starts. Login outcomes are checked against the test server's session
 * list, so one successful login shows up as exactly one session. The last test works
 * MainActivity's two tab rows and its title buttons without any login.
 */
package com.valmeto.mike.micourse.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;

import com.dtr.zxing.activity.CaptureActivity;
import com.valmeto.mike.micourse.AppTest;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.activity.BootActivity;
import com.valmeto.mike.micourse.account.login.activity.LoginActivity;
import com.valmeto.mike.micourse.account.login.activity.SplashActivity;
import com.valmeto.mike.micourse.account.login.store.UserAccountStore;
import com.valmeto.mike.micourse.main.concern.ConcernFragment;
import com.valmeto.mike.micourse.main.home.HomeFragment;
import com.valmeto.mike.micourse.main.message.MessageFragment;
import com.valmeto.mike.micourse.search.activity.SearchActivity;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.util.TimeUtil;
import com.valmeto.mike.micourse.util.settings.AppSettings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: BootActivity to the guide or MainActivity, and MainActivity's tabs and title buttons. */
public class StartTest extends AppTest {

    /** A later run: the guide was seen, and the account (if any) is stored as LoginActivity stores it. */
    private static void laterRun(String account, String password) {
        // Defaults are set first, and then first_app is set to "no", which the boot screen takes
        // as the guide already seen; with no call here, a run goes to SplashActivity as in the
        // first test.
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.initDefaults();
        settings.putValue("first_app", "no");
        // A null account stores nothing, which is how the guest case is set up.
        if (account != null) {
            // The password goes through TimeUtil.encrypt before it is saved, so the boot screen
            // can log in with it as it would after a real login.
            UserAccountStore.getInstance(RuntimeEnvironment.getApplication()).saveAccount(account, TimeUtil.encrypt(password));
        }
    }

    @Test
    public void firstRunShowsTheGuideAndItsLastPageOpensMain() {
        // No settings are seeded, so the boot screen treats this as a first run and hands over to
        // the guide.
        start(BootActivity.class, null);
        SplashActivity splash = follow(SplashActivity.class);
        ViewPager pager = splash.findViewById(R.id.vp_splashLayout);
        // The guide has three pages, so index 2 is the last one.
        assertEquals(3, pager.getAdapter().getCount());
        ImageView first = splash.findViewById(R.id.splash_image_1);
        assertNotNull(((BitmapDrawable) first.getDrawable()).getBitmap());
        // Jumps to the last page without animation; settle gives the pager time to apply the
        // change before the enter button is tapped.
        pager.setCurrentItem(2, false);
        settle(50);
        splash.findViewById(R.id.enterApp).performClick();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Main is opened with no userLoginInfo extra, that is, as a guest.
        assertNull(main.getSerializableExtra("userLoginInfo"));
    }

    @Test
    public void guideDraggedOnPastItsLastPageOpensMain() {
        start(BootActivity.class, null);
        SplashActivity splash = follow(SplashActivity.class);
        ViewPager pager = splash.findViewById(R.id.vp_splashLayout);
        pager.setCurrentItem(2, false);
        settle(50);
        // A fake drag of -100 pixels on the last page pulls toward a page that does not exist; the
        // guide reacts to this by opening main.
        pager.beginFakeDrag();
        pager.fakeDragBy(-100);
        pager.endFakeDrag();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterRunLogsInWithTheStoredAccount() {
        laterRun("13800000001", "123456");
        start(BootActivity.class, null);
        MainActivity main = follow(MainActivity.class);
        UserInfo2 user = (UserInfo2) main.getIntent().getSerializableExtra("userLoginInfo");
        assertEquals("小明", user.nickname);
        // A single server session shows that the stored password was really used to log in.
        assertEquals(1, server.store.sessions.size());
    }

    @Test
    public void storedWrongPasswordLandsOnLoginWhereTheRightOneTypedLogsIn() {
        laterRun("13800000001", "wrong");
        start(BootActivity.class, null);
        LoginActivity login = follow(LoginActivity.class);
        assertEquals("13800000001", ((EditText) login.findViewById(R.id.input_account)).getText().toString());
        assertTrue(server.store.sessions.isEmpty());
        EditText password = login.findViewById(R.id.input_password);
        // The field is cleared before the right password is appended, so it ends up holding
        // exactly the right password.
        password.getText().clear();
        password.getText().append("123456");
        login.findViewById(R.id.button_login).performClick();
        follow(MainActivity.class);
        // Typing the right password creates the only session.
        assertEquals(1, server.store.sessions.size());
    }

    @Test
    public void nothingStoredOpensMainAsGuest() {
        laterRun(null, null);
        start(BootActivity.class, null);
        MainActivity main = follow(MainActivity.class);
        assertNull(main.getIntent().getSerializableExtra("userLoginInfo"));
    }

    @Test
    public void tabsSwitchThePagerFromBothRowsAndTitleButtonsOpenTheirScreens() {
        // Started directly with a bare intent, so there is no logged-in user.
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MainPagerAdapter adapter = (MainPagerAdapter) main.viewPager.getAdapter();
        // Pager order is home, concern, message, user centre, indexes 0 to 3.
        assertEquals(4, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof HomeFragment);
        assertTrue(adapter.getItem(1) instanceof ConcernFragment);
        assertTrue(adapter.getItem(2) instanceof MessageFragment);
        assertTrue(adapter.getItem(3) instanceof UserCenterFragment);

        // A click in either tab row moves the pager and checks the matching tab in the other row:
        // concern in the bottom row gives item 1 with the top concern tab checked.
        main.concernTabBottom.performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(main.concernTabTop.isChecked());
        main.messageTabTop.performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        assertTrue(main.messageTabBottom.isChecked());
        main.userTabTop.performClick();
        assertEquals(3, main.viewPager.getCurrentItem());
        main.homeTabBottom.performClick();
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTrue(main.homeTabTop.isChecked());

        // The right title button starts SearchActivity.
        main.titleBar.getRightView().performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The camera permission is granted before the left button is tapped, and the test then
        // expects CaptureActivity to start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.titleBar.getLeftView().performClick();
        assertEquals(CaptureActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
