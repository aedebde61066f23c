/*
 * Runs run() through JUnit so that Robolectric's runner supplies the Android environment. run()
 * optionally saves an account and settings in advance. It resolves the launcher activity and
 * builds it. It then repeatedly runs the main looper to catch activities the app starts, building
 * each in turn. Finally it walks the last screen's view tree, printing visible views with their
 * ids, texts and image sizes, and can save a drawing of that screen.
 */
package com.valmeto.mike.micourse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeto.mike.micourse.account.login.store.UserAccountStore;
import com.valmeto.mike.micourse.util.TimeUtil;
import com.valmeto.mike.micourse.util.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test): starts the stub server, sets micourse.server, launches the
 * manifest's launcher activity under Robolectric, follows the activities the app starts until the
 * screen settles, and prints that screen (view ids and texts).
 * -Dstart.account / -Dstart.password: a later run with that account stored, as the app stores it.
 * -Dstart.screenshot=FILE.png: also saves a picture of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        // JUnitCore runs the class under its RunWith runner. Failure traces go to stderr, and the
        // exit status is 0 only when the run passed.
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start();
        // The device's shared storage is there, as on a phone.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        System.out.println("stub server: " + server.root());
        Application app = RuntimeEnvironment.getApplication();
        String account = System.getProperty("start.account");
        // With an account given, the settings defaults are written and "first_app" is set to "no".
        // The account is then stored with its password run through TimeUtil.encrypt.
        if (account != null) {
            AppSettings settings = AppSettings.getInstance(app);
            settings.initDefaults();
            settings.putValue("first_app", "no");
            UserAccountStore.getInstance(app).saveAccount(account,
                    TimeUtil.encrypt(System.getProperty("start.password", "")));
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the launcher activity within the app's own package and takes the first match.
        // An empty result makes get(0) throw.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        launch.setClassName(app, found.get(0).activityInfo.name);
        Activity current = start(launch);
        // Follows at most 10 activity starts. Each step runs the main looper for up to 3 s waiting
        // for a new start.
        for (int i = 0; i < 10; i++) {
            Intent next = null;
            for (long end = System.currentTimeMillis() + 3000; next == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(app).getNextStartedActivity();
                Thread.sleep(20);
            }
            // Stops when nothing more starts, or when the Intent has no component, since start()
            // needs a class name.
            if (next == null || next.getComponent() == null) break;
            current = start(next);
        }
        System.out.println("screen: " + current.getClass().getName());
        View root = current.getWindow().getDecorView();
        print(root, "");
        String shot = System.getProperty("start.screenshot");
        if (shot != null) {
            // Each dimension is at least 1, so the bitmap still gets a valid size if the root was
            // never laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + shot);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The activity class is loaded from the Intent's component name, so the Intent must name
        // one.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View v, String indent) {
        // Views that are not VISIBLE are skipped together with all of their children.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids that are not resources, and the numeric id
                // is printed instead.
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            android.graphics.drawable.Drawable d = ((ImageView) v).getDrawable();
            // Shows the drawable's intrinsic size, which is -1 for drawables that have none.
            line.append(" [image ").append(d.getIntrinsicWidth()).append('x').append(d.getIntrinsicHeight()).append(']');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level of depth adds two spaces of indent.
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }
}
