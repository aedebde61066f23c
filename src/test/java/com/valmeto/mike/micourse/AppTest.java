package com.valmeto.mike.micourse;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Application;

import com.android.volley.VolleyError;
import com.valmeto.mike.micourse.account.login.store.UserAccountStore;
import com.valmeto.mike.micourse.account.net.LoginNetServiceImpl;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.util.TimeUtil;
import com.valmeto.mike.micourse.widget.refreshList.XListView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: starts the stub server (and resets its store to the seed) before each
 * test, forgets the app's process-wide singletons (Robolectric makes a new Application per test),
 * and runs the main looper while Volley's answers come back from the server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Classes holding a process-wide "instance" that keeps the previous test's Application. */
    private static final String[] SINGLETONS = {
            "com.valmeto.mike.micourse.network.RequestManager",
            "com.valmeto.mike.micourse.network.BitmapCache",
            "com.valmeto.mike.micourse.util.download.DownloadManager",
            "com.valmeto.mike.micourse.share.qq.TencentShare",
            "com.valmeto.mike.micourse.share.weibo.WeiboHelper",
            "com.valmeto.mike.micourse.share.wechat.WechatShare",
            "com.valmeto.mike.micourse.account.login.store.UserAccountStore",
            "com.valmeto.mike.micourse.print.network.PrintApiImpl",
    };

    /** Answers a test may hand a stand-in (stubs/sdk); each test starts without them. */
    private static final String[] HANDED_ANSWERS = {
            "com.tencent.tauth.Tencent#identity",
            "com.sina.weibo.sdk.auth.sso.SsoHandler#identity",
            "com.alipay.sdk.app.PayTask#answerStatus",
            "com.alipay.sdk.app.PayTask#answerMemo",
            "com.alipay.sdk.app.PayTask#answerResult",
            "com.dtr.zxing.activity.CaptureActivity#scanResult",
    };

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // The device's shared storage is there, as on a phone.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (String name : SINGLETONS) {
            Field f = Class.forName(name).getDeclaredField("instance");
            f.setAccessible(true);
            Object old = f.get(null);
            if (old instanceof RequestManager) ((RequestManager) old).getRequestQueue().stop();
            f.set(null, null);
        }
        for (String name : HANDED_ANSWERS) {
            String[] parts = name.split("#");
            Field f = Class.forName(parts[0]).getDeclaredField(parts[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /**
     * Lets downloads the test started finish inside it: their last message to the main looper
     * must not reach the next test's Application.
     */
    @After
    public void finishDownloads() throws Exception {
        Field f = DownloadManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        DownloadManager manager = (DownloadManager) f.get(null);
        if (manager == null) return;
        Field tasks = DownloadManager.class.getDeclaredField("tasks");
        tasks.setAccessible(true);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Map<?, ?> running = (Map<?, ?>) tasks.get(manager);
            if (running == null || running.isEmpty()) break;
            settle(20);
        }
        settle(50);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, for answers that must not change anything. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity the app starts and returns its Intent. */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the next activity the app starts, checks its class, and starts it with that Intent. */
    protected static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStarted();
        assertNotNull(intent.getComponent());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Starts an activity the way its caller does, with that Intent (may be null). */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Logs in through the app's own Digest login and keeps the user and account as LoginActivity
     * does on success (UserInfo2.save, UserAccountStore.saveAccount). Returns the user.
     */
    protected static UserInfo2 loginAs(String account, String password) {
        Application app = RuntimeEnvironment.getApplication();
        String hash = TimeUtil.encrypt(password);
        UserInfo2[] user = new UserInfo2[1];
        VolleyError[] error = new VolleyError[1];
        LoginNetServiceImpl.create(app).loginWithPassword(account, hash, u -> user[0] = u, e -> error[0] = e, app);
        waitFor(() -> user[0] != null || error[0] != null);
        assertNotNull("login failed: " + error[0], user[0]);
        UserInfo2.save(app, user[0]);
        UserAccountStore.getInstance(app).saveAccount(account, hash);
        return user[0];
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Text of the view with that id, or null. */
    protected static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** A finger dragging the view down by 600 px and lifting: a list's pull-to-refresh. */
    protected static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 60; y <= 610; y += 50) {
            v.onTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 10, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // a frame: the header is laid out
        }
        v.onTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 10, 610, 0));
    }

    /** Whether the list's footer shows its "more" hint again, that is, no load-more is running. */
    protected static boolean footerIdle(XListView list) {
        return list.getFooter().findViewById(R.id.xlistview_footer_hint_text).getVisibility() == View.VISIBLE;
    }

    /** Whether any TextView below the view shows the text. */
    protected static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        }
        return false;
    }
}
