/*
 * Hosts the app's four-tab main screen. onCreate wires the title bar's scanner and search buttons,
 * gives each tab's top and bottom radio buttons one shared listener, and fills the ViewPager with
 * the UserInfo2 taken from the launching intent. It also sets a push alias for a known user,
 * starts a version check, and registers a receiver that toggles the message dot until onDestroy
 * unregisters it. A camera grant for request code 2 opens the QR scanner. The scanner's result
 * either opens a web link or, when a user is logged in, is sent as a print order lookup whose
 * reply comes back to this activity as listener.
 */
package com.valmeto.mike.micourse.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dtr.zxing.activity.CaptureActivity;
import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.network.PrintRequests;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.version.VersionServiceImpl;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.MyTitle;
import com.valmeto.mike.micourse.widget.ToastUtil;

import java.io.Serializable;

public class MainActivity extends FragmentActivity implements Response.ErrorListener, Response.Listener {
    /**
     * Broadcast action names matched by the registered receiver; sending either one shows or hides
     * the message dot between onCreate and onDestroy.
     */
    public static String SHOW_POINT_ACTION = "SHOW_POINT";
    public static String HIDE_POINT_ACTION = "HIDE_POINT";

    RadioGroup tabRadioGroup;
    RadioButton homeTabTop;
    RadioButton homeTabBottom;
    RadioButton concernTabTop;
    RadioButton concernTabBottom;
    RadioButton messageTabTop;
    RadioButton messageTabBottom;

    RadioButton userTabTop;
    RadioButton userTabBottom;
    ImageView messagePointView;
    ViewPager viewPager;
    MyTitle titleBar;

    /**
     * Built with this activity so it can reach messagePointView; it is registered at the end of
     * onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver showHidePointReceiver = new ShowHidePointReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; leaving it registered would keep a reference to
        // this destroyed activity.
        unregisterReceiver(showHidePointReceiver);
    }

    public static void launch(Context activity, UserInfo2 userInfo) {
        launchWithFlags(activity, userInfo, false);
    }

    /**
     * Flags are applied only when userInfo is non-null; with a null userInfo the activity starts
     * without the user extra and isCleanNewTask is ignored.
     */
    public static void launchWithFlags(Context activity, UserInfo2 userInfo, boolean isCleanNewTask) {
        Intent intent = new Intent(activity, MainActivity.class);
        if (null != userInfo) {
            intent.putExtra("userLoginInfo", userInfo);
            if (isCleanNewTask) {
                // Clearing the task leaves the main screen as the only activity, so Back from it
                // does not return to the launching screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            activity.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        CommonUtils.setTransparentStatusBar(this);
        // The user extra is optional; a missing one leaves info null, which goes on to the user
        // center page and skips the push alias below.
        Serializable data = getIntent().getSerializableExtra("userLoginInfo");

        UserInfo2 info = null;
        if (null != data) {
           info = (UserInfo2)data;
        }
        View leftView = getLayoutInflater().inflate(R.layout.title_bar_with_font, null);
        leftView.setOnClickListener(new OpenScannerListener(this));
        View rightView = getLayoutInflater().inflate(R.layout.title_bar_with_icon, null);
        rightView.setOnClickListener(new OpenSearchListener(this));
        titleBar = (MyTitle)findViewById(R.id.title_bar);
        titleBar.setLeftView(leftView);
        titleBar.setRightView(rightView);

        tabRadioGroup = (RadioGroup)findViewById(R.id.tabs_radio_group);
        homeTabTop = (RadioButton)findViewById(R.id.home_tab_top);
        homeTabBottom = (RadioButton)findViewById(R.id.home_tab_bottom);
        ShowHomeTabListener homeTabListener = new ShowHomeTabListener(this);
        homeTabTop.setOnClickListener(homeTabListener);
        homeTabBottom.setOnClickListener(homeTabListener);
        // Both home buttons start checked to match page 0, which the ViewPager shows first.
        homeTabTop.setChecked(true);
        homeTabBottom.setChecked(true);

        concernTabTop = (RadioButton)findViewById(R.id.concern_tab_top);
        concernTabBottom = (RadioButton)findViewById(R.id.concern_tab_bottom);
        ShowFollowTabListener followTabListener = new ShowFollowTabListener(this);
        concernTabTop.setOnClickListener(followTabListener);
        concernTabBottom.setOnClickListener(followTabListener);

        messageTabTop = (RadioButton)findViewById(R.id.message_tab_top);
        messagePointView = (ImageView)findViewById(R.id.message_point);
        messageTabBottom = (RadioButton)findViewById(R.id.message_tab_bottom);
        ShowMessageTabListener messageTabListener = new ShowMessageTabListener(this);
        messageTabTop.setOnClickListener(messageTabListener);
        messageTabBottom.setOnClickListener(messageTabListener);


        userTabTop = (RadioButton)findViewById(R.id.user_tab_top);
        userTabBottom = (RadioButton)findViewById(R.id.user_tab_bottom);
        ShowMineTabListener mineTabListener = new ShowMineTabListener(this);
        userTabTop.setOnClickListener(mineTabListener);
        userTabBottom.setOnClickListener(mineTabListener);

        viewPager = (ViewPager)findViewById(R.id.view_pager);
        // The adapter orders pages home, concern, message, user, at indices 0 to 3.
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), info));
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));

        // set user jpush alias
        if (null != info) {
            // For example, a level of 42 gives the alias user_42.
            String alias = "user_" + Integer.toString(info.level);
            JPushInterface.setAlias(getApplicationContext(), alias, new EmptyTagAliasCallback());
        }
        VersionServiceImpl.create(this).requestVersion(new VersionCheckListener(this), new IgnoreErrorListener());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(HIDE_POINT_ACTION);
        intentFilter.addAction(SHOW_POINT_ACTION);
        // Registered last, after messagePointView has been looked up, since the receiver sets that
        // view's visibility.
        registerReceiver(showHidePointReceiver, intentFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the scanner started from onRequestPermissionsResult; other codes go
        // only to the superclass.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");
                boolean doneOpenWebScan = false;
                // A scan that is an http or https URL is opened in a browser; anything else is
                // treated as a print order id.
                if (URLUtil.isHttpsUrl(result) || URLUtil.isHttpUrl(result)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(result));
                    // resolveActivity checks that some app handles ACTION_VIEW, since
                    // startActivity would otherwise throw ActivityNotFoundException; without one,
                    // a toast asks the user to install a browser.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(this, "没有能打开网页的浏览器，请下载一个浏览器");
                    }
                    // Set even when no browser was found, so a URL is never sent as a print order
                    // id.
                    doneOpenWebScan = true;
                }
                if (!doneOpenWebScan) {
                    MyApplication application = (MyApplication)getApplication();
                    // Print lookups need a logged-in user; without a login id the user only gets a
                    // toast asking to log in first.
                    if (application.getLoginUserId() != null) {
                        // This activity is both listener and error listener, so the reply arrives
                        // in onResponse or onErrorResponse below.
                        PrintRequests.create(this).getOrderByUniqid(result, this, this);
                    } else {
                        ToastUtil.showToast(this, "请先登录");
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // userTabBottom is assigned in onCreate, so the toast is shown only once onCreate has
        // bound the views.
        if (null != userTabBottom) {
            ToastUtil.showToast(this, R.string.network_error);
        }
    }

    @Override
    public void onResponse(Object response) {
        // The listener is raw-typed, so the response is cast to Response2; success shows a fixed
        // toast and failure shows response2.suffix.
        Response2 response2 = (Response2)response;
        if (null != userTabBottom) {
            if (response2.success) {
                ToastUtil.showToast(
                        this, "调用打印机成功，请在打印机上查看打印列表");
            } else {
                ToastUtil.showToast(this, response2.suffix);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 2:
                // Acts only when the first permission in the result is CAMERA; empty arrays, as
                // when the request is interrupted, do nothing.
                if (permissions.length > 0 && null != permissions[0]
                        && permissions[0].equals(Manifest.permission.CAMERA)) {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(MainActivity.this, CaptureActivity.class);
                        // Uses request code 2 again so the scan result reaches the scanner branch
                        // of onActivityResult.
                        startActivityForResult(intent, 2);
                    } else {
                        ToastUtil.showToast(this, "打开相机失败");
                    }
                }
        }
    }
}
