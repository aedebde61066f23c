/*
 * Submit button for the paper-set form: it checks the name, copies the description and switch
 * state into the activity, then sends an update or a create request. The success and error
 * callbacks keep this listener as owner and reach the activity through its package-visible field.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;
import android.widget.Toast;

final class CreatePaperSetSubmitListener implements View.OnClickListener
{
    final CreatePaperSetActivity activity;

    CreatePaperSetSubmitListener(CreatePaperSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.name = activity.nameEdit.getText().toString();
        // An empty name shows a toast and stops here, so no request is sent; only activity.name
        // has been overwritten by then.
        if (activity.name.length() == 0)
        {
            Toast.makeText(activity, "文集名不能为空!", Toast.LENGTH_SHORT).show();
        }
        else if (activity.name.length() >= 10)
        {
            Toast.makeText(activity, "文集名长度必须小于10!", Toast.LENGTH_SHORT).show();
        }
        else
        {
            activity.description = activity.descEdit.getText().toString();
            // isPrivate is the inverse of the switch: getState() true stores false, and false
            // stores true.
            if (activity.privateSwitch.getState())
            {
                activity.isPrivate = false;
            }
            else
            {
                activity.isPrivate = true;
            }
            // Mode 1 updates the set identified by activity.id; any other mode value creates a new
            // set.
            if (activity.mode == 1)
            {
                activity.paperSetService.updateSet(activity.id,
                        activity.name,
                        activity.description,
                        activity.isPrivate,
                        new CreatePaperSetSubmitSuccessListener(this),
                        new CreatePaperSetSubmitErrorListener(this));
            }
            else
            {
                activity.paperSetService.createSet(activity.name,
                        activity.description,
                        activity.isPrivate,
                        new CreatePaperSetSaveSuccessListener(this),
                        new CreatePaperSetSaveErrorListener(this));
            }
        }
    }
}
