/*
 * Static helpers for activity windows and views: coloring or clearing the system bars by API
 * level, toggling the soft keyboard, underlining text and requesting a runtime permission. The
 * permission helper works with PermissionRetryListener and NoOpDialogListener, and both of its
 * request paths use request code 2, so the activity sees a single code for either path.
 */
package com.valmeto.mike.micourse.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;

public final class CommonUtils {

    /**
     * On API 23 and up, lays content out behind the status and navigation bars and paints both
     * with colorPrimary. On API 20 to 22 (above KITKAT), it only makes both bars translucent. On
     * older versions it changes nothing.
     */
    public static void setTransparentStatusBarWithResColor(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The translucent flags must be off and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on for
            // setStatusBarColor and setNavigationBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // These flags let the layout extend under both bars, so views at the edges may need
            // their own padding or fitsSystemWindows.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Context.getColor(int) exists only from API 23, which is why it sits inside this
            // branch.
            int color = activity.getColor(R.color.colorPrimary);
            window.setStatusBarColor(color);//设置状态栏颜色
            window.setNavigationBarColor(color);//设置导航栏颜色
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //透明通知栏
        }
    }

    /**
     * Same bar setup as above but with a caller-given color and no fallback: below API 23 the
     * window is left unchanged.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);//设置状态栏颜色
            window.setNavigationBarColor(color);//设置导航栏颜色
        }
    }

    /**
     * Transparent bars on API 23 and up; translucent bar flags on API 20 to 22; nothing on older
     * versions.
     */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);//设置状态栏颜色
            window.setNavigationBarColor(Color.TRANSPARENT);//设置导航栏颜色
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //透明通知栏
        }
    }

    /**
     * Shows the keyboard implicitly if it is hidden, or hides it if it was not forced open. Does
     * nothing when the manager reports no view active for input.
     */
    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void setUnderline(TextView textView) {
        // Sets the paint's flags to exactly the underline flag.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Android 6.0以上版本的动态权限申请
     */
    public static boolean requestPermissionWithRationale(Activity activity,
                                                         String permission,
                                                         String rationale) {
        // Returns true below API 23 or when the permission is already granted. Otherwise it starts
        // a dialog or a request and returns false, and the grant result arrives later in the
        // activity's permission callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // After an earlier denial, the rationale dialog is shown first. Its grant button
                // re-requests through PermissionRetryListener, and the other button only closes
                // the dialog.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    new AlertDialog.Builder(activity)
                            .setTitle("权限申请")
                            .setMessage(rationale)
                            .setPositiveButton("授权", new PermissionRetryListener(activity, permission))
                            .setNegativeButton("残忍拒绝", new NoOpDialogListener())
                            .show();
                } else {
                    // Uses the same request code, 2, as PermissionRetryListener.
                    ActivityCompat.requestPermissions(activity,
                            new String[]{permission}, 2); //自定义的权限CODE
                }
                // False even though the request or dialog is still pending.
                return false;
            }
        }
        return true;
    }

}
