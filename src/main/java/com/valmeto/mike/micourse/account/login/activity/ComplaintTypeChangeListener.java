/*
 * Keeps ComplaintActivity's complaintType and its two optional input sections in step with the
 * checked radio button. ComplaintSubmitClickListener later reads both of them when it decides
 * which input to validate.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.valmeto.mike.micourse.R;

final class ComplaintTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    private ComplaintActivity activity;

    ComplaintTypeChangeListener(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        ComplaintActivity.logTypeChange(checkedId);
        // Maps the four radio ids to codes 1 to 4; for example, checking spam stores 2. An
        // unrecognised id leaves complaintType at its previous value, but the visibility code
        // below still hides both sections for it.
        switch (checkedId) {
            case R.id.complaint_type_invalid:
                activity.complaintType = 1;
                break;
            case R.id.complaint_type_spam:
                activity.complaintType = 2;
                break;
            case R.id.complaint_type_sensitive:
                activity.complaintType = 3;
                break;
            case R.id.complaint_type_custom:
                activity.complaintType = 4;
                break;
            default:
                break;
        }
        // Custom shows the detail field and invalid shows the contact field, and each hides the
        // other.
        if (checkedId == R.id.complaint_type_custom) {
            // INVISIBLE, rather than GONE, keeps the hidden section's space in the layout, so the
            // form does not shift when the complaint type changes.
            activity.detailLayout.setVisibility(View.VISIBLE);
            activity.contactLayout.setVisibility(View.INVISIBLE);
        } else if (checkedId == R.id.complaint_type_invalid) {
            activity.contactLayout.setVisibility(View.VISIBLE);
            activity.detailLayout.setVisibility(View.INVISIBLE);
        } else {
            activity.detailLayout.setVisibility(View.INVISIBLE);
            activity.contactLayout.setVisibility(View.INVISIBLE);
        }
    }
}
