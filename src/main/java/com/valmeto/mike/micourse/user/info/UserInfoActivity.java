/*
 * Screen that shows one user's profile, picked by the "USER_ID" intent extra, and lets the viewer
 * follow or unfollow that user or open their collection and concern lists. onCreate binds the
 * views and creates one listener object per event, then starts the profile fetch. Each listener
 * keeps a reference to this activity and works directly on its package-private fields. The profile
 * stays null until ProfileResponseListener stores a response.
 */
package com.valmeto.mike.micourse.user.info;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.user.UserDetail;
import com.valmeto.mike.micourse.user.api.UserApi;
import com.valmeto.mike.micourse.user.api.UserApiImpl;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.widget.CommonUtils;

public class UserInfoActivity extends FragmentActivity {

    /**
     * Id of the displayed user, read from the intent; it is -1 when the extra is missing.
     */
    int userId;
    /**
     * Set only by ProfileResponseListener. The click listeners read gender and verified from it,
     * and FollowResponseListener flips verified.
     */
    UserDetail profile;

    /* api service */

    UserApi userService;

    /* listeners */

    Response.Listener<UserDetail> profileListener;
    Response.ErrorListener profileErrorListener;
    Response.Listener<Response2> followListener;
    Response.ErrorListener followErrorListener;

    // views
    View contentView;
    TextView reloadButton;
    /**
     * The response listeners check this field for null before changing any view, so it acts as
     * their sign that the views have been bound.
     */
    ProgressBar progressBar;
    ImageView avatarView;
    TextView nickNameView;

    TextView schoolView;
    TextView departmentView;
    TextView gradeView;
    TextView emailView;
    TextView popularityView;
    TextView fansView;
    TextView introduceView;
    TextView concernButton;
    TextView collectionButton;

    ImageView followButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968655);
        CommonUtils.setTransparentStatusBarWithResColor(this);

        // 组件
        contentView = findViewById(R.id.content);
        reloadButton = (TextView) findViewById(R.id.reload);
        reloadButton.setOnClickListener(new ReloadClickListener(this));
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        avatarView = (ImageView) findViewById(R.id.avatar);
        nickNameView = (TextView) findViewById(R.id.user_name);
        schoolView = (TextView) findViewById(R.id.school);
        departmentView = (TextView) findViewById(R.id.department);
        gradeView = (TextView) findViewById(R.id.degree);
        emailView = (TextView) findViewById(R.id.email);
        popularityView = (TextView) findViewById(R.id.popularity);
        fansView = (TextView) findViewById(R.id.fans);
        introduceView = (TextView) findViewById(R.id.introduce);
        followButton = (ImageView) findViewById(R.id.follow);
        followButton.setOnClickListener(new FollowClickListener(this));
        collectionButton = (TextView) findViewById(R.id.user_collection);
        collectionButton.setOnClickListener(new CollectionClickListener(this));
        concernButton = (TextView) findViewById(R.id.user_concern);
        concernButton.setOnClickListener(new ConcernClickListener(this));

        // 回应监听器
        profileListener = new ProfileResponseListener(this);
        profileErrorListener = new ProfileErrorListener(this);
        followListener = new FollowResponseListener(this);
        followErrorListener = new FollowErrorListener(this);

        // 从intent里拿显示的目标用户id
        userId = getIntent().getIntExtra("USER_ID", -1);

        userService = UserApiImpl.create(this);
        // The first load calls fetchUserInfo, while ReloadClickListener retries with
        // fetchUserDetail. Both report to the same two profile listeners.
        userService.fetchUserInfo(userId, profileListener, profileErrorListener);
    }
}
