/*
 * Validates the complaint form, then passes it to ComplaintActivity.submitComplaint together with
 * the activity's target id, target type and complaint type.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.view.View;

import com.valmeto.mike.micourse.widget.ToastUtil;

final class ComplaintSubmitClickListener implements View.OnClickListener {
    private ComplaintActivity activity;

    ComplaintSubmitClickListener(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String detail = "";
        String contact = "";

        // Only the visible input is read and must be non-blank after trimming; the hidden one is
        // sent as an empty string. If the detail section is visible, contact is never checked. If
        // neither section is visible, both values are sent empty without any check.
        if (activity.detailLayout.getVisibility() == View.VISIBLE) {
            detail = activity.detailInput.getText().toString().trim();

            if (detail.equals("")) {
                ToastUtil.show(activity, "请输入举报内容");
                return;
            }
        } else if (activity.contactLayout.getVisibility() == View.VISIBLE) {
            contact = activity.contactInput.getText().toString().trim();
            if (contact.equals("")) {
                ToastUtil.show(activity, "请输入联系人信息");
                return;
            }
        }

        activity.submitComplaint(activity.targetId, activity.targetType, detail, activity.complaintType, contact);
    }
}
