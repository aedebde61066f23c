/*
 * Shows the user center page. With a UserInfo2 argument it binds the profile header and routes
 * each menu entry to its screen; without one it shows a login prompt and points the menu at toast
 * and login listeners. The inflated view is cached in rootView, so binding runs once per fragment
 * instance. onStart refetches the user through UserApi whenever the application reports a login
 * id, keeps the request so onDestroy can cancel it, and shows a one-time guide overlay. Static
 * signIn and logout let separate listener classes run the sign-in check and clear stored login
 * data for a given fragment.
 */
package com.valmeto.mike.micourse.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.click.LoginRequiredListener;
import com.valmeto.mike.micourse.account.login.store.ThirdPartyAuthStore;
import com.valmeto.mike.micourse.account.login.store.UserAccountStore;
import com.valmeto.mike.micourse.user.UserDetail;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.user.api.UserApi;
import com.valmeto.mike.micourse.user.api.UserApiImpl;
import com.valmeto.mike.micourse.network.ImageHelper;
import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.widget.CommonUtils;

public class UserCenterFragment extends Fragment {
    /**
     * Key in the guide_preferences file; once it is true, the guide overlay is not added again.
     */
    private static final String USER_CENTER_GUIDED = "user_center_guided";

    private ImageView avatarView;
    private TextView nameView;

    /**
     * Holds the latest user fetch so onDestroy can cancel it, after which Volley delivers no
     * response for it.
     */
    private Request pendingRequest;

    private UserApi userService;

    private SharedPreferences preferences;

    UserInfo2 userInfo;
    View rootView;

    /**
     * Passed to every fetch started in loadUserInfo.
     */
    private Response.Listener<UserDetail> userInfoListener = new RefreshUserListener(this);
    private Response.ErrorListener userInfoErrorListener = new UserInfoErrorListener(this);

    static void signIn(UserCenterFragment fragment, View signInView, TextView statusView) {
        // Runs the logged-in check through UserApi, sending success to SignInResponseListener and
        // failure to SignInErrorListener, each given the views it needs.
        UserApiImpl.create(signInView.getContext()).isLoggedIn(
                new SignInResponseListener(fragment, signInView, statusView), new SignInErrorListener(fragment, signInView));
        // Disabled right after the request is queued, so further taps on the view have no effect
        // while it stays disabled.
        signInView.setEnabled(false);
    }

    // Drops the locally kept login state
    static void logout(UserCenterFragment fragment) {
        // Clears the account store, the third-party auth store, the application's user info and
        // the request cookies, in that order.
        UserAccountStore.getInstance(fragment.getContext()).clear();
        new ThirdPartyAuthStore(fragment.getContext()).clear();
        ((MyApplication) fragment.getActivity().getApplication()).clearUserInfo();
        RequestManager.getInstance(fragment.getContext()).clearCookie();
    }

    public static UserCenterFragment newInstance(UserInfo2 userInfo) {
        UserCenterFragment pageFragment;
        // Only a non-null userInfo is stored as an argument; onCreate reads it back, and with none
        // the fragment stays logged out.
        if (null != userInfo) {
            pageFragment = new UserCenterFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("userInfo", userInfo);
            pageFragment.setArguments(arguments);
        } else {
            pageFragment = new UserCenterFragment();
        }
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getContext().getSharedPreferences("guide_preferences", Context.MODE_PRIVATE);
        // Reset first so a fragment without arguments always starts with no user.
        userInfo = null;
        if (null != getArguments()) {
            userInfo = (UserInfo2) getArguments().getSerializable("userInfo");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refetches from the server only when the application holds a login id; otherwise the user
        // from the arguments is shown as given.
        if (((MyApplication)getActivity().getApplication()).getLoginUserId() != null) {
            loadUserInfo();
        }

        // The guide is shown at most once: the flag defaults to false and is saved as soon as the
        // overlay is added.
        if (!preferences.getBoolean(USER_CENTER_GUIDED, false)) {
            View parent = getActivity().getWindow().getDecorView().findViewById(R.id.main_content);
            if (null != parent) {
                ViewParent parentLayout = parent.getParent();
                // The overlay needs a FrameLayout around main_content to stack over it; if the
                // view or such a parent is missing, nothing is added and the flag stays false, so
                // the next onStart tries again.
                if (parentLayout instanceof FrameLayout) {
                    final ImageView imageView = new ImageView(getContext());
                    final FrameLayout frameLayout = (FrameLayout)parentLayout;
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageResource(R.drawable.guide_mine_icon1);
                    imageView.setOnClickListener(new ImageClickListener(this, imageView, frameLayout));
                    // Colours the status bar with trans_white_line as the overlay goes in.
                    CommonUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.trans_white_line));
                    frameLayout.addView(imageView);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean(USER_CENTER_GUIDED, true);
                    // apply writes to disk asynchronously but updates the in-memory value at once,
                    // so a quick second onStart already sees true.
                    editor.apply();
                }
            }
        }
    }

    private void loadUserInfo() {
        // The API object is created on first use and reused for later fetches.
        if (null == userService) {
            userService = UserApiImpl.create(getContext());
        }

        // Replaces any earlier pendingRequest without cancelling it, so onDestroy cancels only the
        // most recent fetch.
        pendingRequest = userService.fetchCurrentUser(userInfoListener, userInfoErrorListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view;
        // FragmentPagerAdapter detaches off-screen pages, destroying and later recreating their
        // views; reusing rootView keeps the bound state and skips rebinding.
        if (null != rootView) {
            view = rootView;
        } else {
            view = inflater.inflate(R.layout.fragment_user_center, container, false);
            rootView = view;

            // This branch runs only on first inflation and depends on the userInfo read from
            // arguments in onCreate.
            if (null != userInfo) {
                bindUserInfo(view, userInfo);
            } else {
                // Logged-out state: the header and the action button lead to login, and most menu
                // entries get a listener that only shows a toast.
                LoginRequiredListener loginRequiredListener = new LoginRequiredListener();

                avatarView = (ImageView) view.findViewById(R.id.mine_head_img);
                avatarView.setImageDrawable(getResources().getDrawable(R.drawable.ic_user_photo));

                nameView = (TextView) view.findViewById(R.id.mine_head_name);
                nameView.setText(getResources().getString(R.string.mine_login_hint));

                View toLoginView = view.findViewById(R.id.user_info_layout);
                toLoginView.setOnClickListener(loginRequiredListener);

                TextView logoutView = (TextView) view.findViewById(R.id.action_btn);
                logoutView.setText(getContext().getString(R.string.mine_login_btn));
                logoutView.setOnClickListener(loginRequiredListener);

                ToastClickListener toastClickListener = new ToastClickListener();
                View signInView = view.findViewById(R.id.signin_layout);
                signInView.setOnClickListener(toastClickListener);

                View shopping = view.findViewById(R.id.shopping_btn);
                shopping.setOnClickListener(toastClickListener);

                View token = view.findViewById(R.id.token_layout);
                token.setOnClickListener(toastClickListener);

                View toPay = view.findViewById(R.id.paidcard_btn);
                toPay.setOnClickListener(toastClickListener);

                View courseTimeBtn = view.findViewById(R.id.coursetime_btn);
                courseTimeBtn.setOnClickListener(toastClickListener);

                View signIn = view.findViewById(R.id.signin_btn);
                signIn.setOnClickListener(toastClickListener);

                view.findViewById(R.id.careall_btn).setOnClickListener(toastClickListener);
                view.findViewById(R.id.mod_btn).setOnClickListener(toastClickListener);
                view.findViewById(R.id.moocrecord_btn).setOnClickListener(toastClickListener);
                view.findViewById(R.id.signin_btn).setOnClickListener(toastClickListener);
                view.findViewById(R.id.wallet_btn).setOnClickListener(toastClickListener);
                view.findViewById(R.id.coupon_btn).setOnClickListener(toastClickListener);
                view.findViewById(R.id.print_layout).setOnClickListener(toastClickListener);

                // System settings stay reachable without a login.
                view.findViewById(R.id.center_user_sys_setting).setOnClickListener(new OpenUserSettingListener(this));


            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for storage permission on every resume, passing a rationale message to show the
        // user.
        CommonUtils.requestPermissionWithRationale(
                getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, "米盒需要访问你的手机存储来保存资料");
    }

    final void bindUserInfo(View view, UserInfo2 userInfo) {
        OpenUserPageListener openUserPageListener = new OpenUserPageListener(this, userInfo);
        avatarView = (ImageView) view.findViewById(R.id.mine_head_img);
        ImageHelper.create();
        // userInfo.schoolName is passed as the image source and also stored as the view's tag;
        // ic_user_photo is given for both of the loader's drawable arguments.
        ImageHelper.load(getContext(), avatarView, userInfo.schoolName, R.drawable.ic_user_photo, R.drawable.ic_user_photo);
        avatarView.setTag(userInfo.schoolName);

        nameView = (TextView) view.findViewById(R.id.mine_head_name);
        nameView.setText(userInfo.nickname);
        View parent = view.findViewById(R.id.user_info_layout);
        parent.setOnClickListener(openUserPageListener);
        TextView signInStatus = (TextView) view.findViewById(R.id.signin_status);
        // A verified user only sees the signed-in text; the sign-in click handler is attached only
        // when userInfo.verified is false.
        if (userInfo.verified) {
            signInStatus.setText(getResources().getString(R.string.signed_in));
        } else {
            signInStatus.setText(getResources().getString(R.string.not_sign_in));
            View signInView = view.findViewById(R.id.signin_layout);
            SignInClickListener signInClickListener = new SignInClickListener(this, signInView, signInStatus);
            signInView.setOnClickListener(signInClickListener);
        }


        TextView level = (TextView) view.findViewById(R.id.mine_header_grade_id);
        // For example, level 3 shows as the label followed by a space and 3 (the login parser
        // keeps the level in entranceYear; level holds the user id).
        level.setText("等级 " + userInfo.entranceYear);
        TextView tokenCount = (TextView) view.findViewById(R.id.token_count);
        // For example, a gender value of 12 displays as 米粒 12; the rank line below works the same
        // way with educationLevel.
        tokenCount.setText("米粒 " + Integer.toString(userInfo.gender));
        TextView rank = (TextView) view.findViewById(R.id.mine_header_rang_id);
        rank.setText("排名 " + Integer.toString(userInfo.educationLevel));


        LinearLayout printLayout = (LinearLayout) view.findViewById(R.id.print_layout);
        OpenPrintListListener openPrintListListener = new OpenPrintListListener(this);
        printLayout.setOnClickListener(openPrintListListener);

        OpenUnfinishPrintOrderFromFragmentListener openUnfinishPrintOrderListener
                = new OpenUnfinishPrintOrderFromFragmentListener(this);
        view.findViewById(R.id.signin_btn).setOnClickListener(openUnfinishPrintOrderListener);

        // Listeners built with this fragment, such as AboutClickListener and
        // CommentsClickListener, start their screens through it.
        view.findViewById(R.id.shopping_btn).setOnClickListener(new OpenCollectionListener());
        view.findViewById(R.id.token_layout).setOnClickListener(new OpenConcernListener());
        view.findViewById(R.id.paidcard_btn).setOnClickListener(new OpenDownloadListener());
        view.findViewById(R.id.coursetime_btn).setOnClickListener(new MyCommentsClickListener(this));
        view.findViewById(R.id.credit_btn).setOnClickListener(new CommentsClickListener(this));
        view.findViewById(R.id.about_us).setOnClickListener(new AboutClickListener(this));

        view.findViewById(R.id.careall_btn).setOnClickListener(new OpenFeedbackListener());
        // help_center opens the change-password screen through ChangePsdClickListener, which uses
        // the clicked view's context.
        view.findViewById(R.id.help_center).setOnClickListener(new ChangePsdClickListener());
        view.findViewById(R.id.mod_btn).setOnClickListener(new OpenBindSettingListener(this));
        view.findViewById(R.id.moocrecord_btn).setOnClickListener(new OpenHelpListener());

        view.findViewById(R.id.coupon_btn).setOnClickListener(new OpenCompletedOrderListener());
        view.findViewById(R.id.signin_btn).setOnClickListener(new OpenUnfinishPrintOrderListener());
        view.findViewById(R.id.wallet_btn).setOnClickListener(new OpenMyCouponListener());

        OpenUserSettingListener openUserSettingListener = new OpenUserSettingListener(this);
        view.findViewById(R.id.center_user_sys_setting).setOnClickListener(openUserSettingListener);

        TextView logoutView = (TextView) view.findViewById(R.id.action_btn);
        // The action button, which offers login in the logged-out layout, is relabelled for logout
        // here and wired to LogoutListener.
        logoutView.setText(getContext().getString(R.string.mine_logout_btn));
        LogoutListener logoutListener = new LogoutListener(this);
        logoutView.setOnClickListener(logoutListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pendingRequest is null if no fetch was ever started, as when no login id was present at
        // onStart.
        if (null != pendingRequest) {
            pendingRequest.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result for request code 3 starts a fresh user fetch; other codes go only to
        // the superclass.
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                loadUserInfo();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    }
}
