/*
 * Fills the user info screen from a fetched UserDetail and stores it as the activity's profile.
 * The click listeners later read gender and follow state from that profile. Blank text fields show
 * placeholder text. Afterwards the progress bar and reload button are hidden and the content is
 * revealed.
 */
package com.valmeto.mike.micourse.user.info;

import android.view.View;

import com.valmeto.mike.micourse.user.UserDetail;
import com.valmeto.mike.micourse.network.ImageHelper;

final class ProfileResponseListener implements com.android.volley.Response.Listener {
    private UserInfoActivity activity;

    ProfileResponseListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        UserDetail profile = (UserDetail) response;

        if (activity.progressBar != null) {
            System.out.println("userGender: " + profile.gender);
            activity.profile = profile;

            ImageHelper.create();
            ImageHelper.load(activity, activity.avatarView,
                    profile.avatarUrl, 2130837642, 2130837642);

            activity.nickNameView.setText(profile.nickname);
            // A blank or null school, department or email shows "暂无信息" (no information yet). A
            // blank introduction shows "暂无签名" (no signature yet).
            activity.schoolView.setText(profile.school != null && !profile.school.equals("") ? profile.school : "暂无信息");
            activity.departmentView.setText(profile.major != null && !profile.major.equals("") ? profile.major : "暂无信息");
            // A grade of 0 counts as unknown. Otherwise the grade is followed by "级", a dash and
            // degreeName(): grade 2015 gives "2015级-" plus the degree name.
            activity.gradeView.setText(profile.grade != 0 ? (profile.grade + "级" + "-" + profile.degreeName()) : "暂无信息");
            activity.emailView.setText(profile.signature != null && !profile.signature.equals("")? profile.signature : "暂无信息");
            activity.popularityView.setText(profile.status + "");
            activity.fansView.setText(profile.pointCount + "");
            activity.introduceView.setText(profile.hobby != null && !profile.hobby.equals("") ? profile.hobby : "暂无签名");

            // Gender 1 selects one pair of label resources for the two buttons; any other value
            // selects the other pair.
            activity.collectionButton.setText(activity.profile.gender == 1 ? 2131165344 : 2131165348);
            activity.concernButton.setText(activity.profile.gender == 1 ? 2131165345 : 2131165349);

            // The image follows profile.verified so that FollowResponseListener can later switch
            // between the same two images.
            if (profile.verified) {
                activity.followButton.setImageResource(2130838722);
            } else {
                activity.followButton.setImageResource(2130838510);
            }

            activity.progressBar.setVisibility(View.GONE);
            activity.reloadButton.setVisibility(View.GONE);
            activity.contentView.setVisibility(View.VISIBLE);
        }
    }
}
