/*
 * Submit button for the resource-set form: it validates the name, stores the privacy flag and
 * description on the activity, and sends an update when mode is 1 or a create otherwise. Each
 * request gets a success and an error callback that keep this listener as owner.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.view.View;
import android.widget.Toast;

final class CreateResourceSetSubmitClickListener implements View.OnClickListener
{
    final CreateResourceSetActivity activity;

    CreateResourceSetSubmitClickListener(CreateResourceSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.name = activity.nameEdit.getText().toString();
        // An empty name shows a toast and returns before the privacy or description fields are
        // touched.
        if (activity.name.length() == 0)
        {
            Toast.makeText(activity, "资料集名不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        else if (activity.name.length() >= 10)
        {
            Toast.makeText(activity, "资料集名长度必须小于10!", Toast.LENGTH_SHORT).show();
            return;
        }
        else
        {
            // The stored flag is the inverse of the switch: getState() false gives isPrivate true.
            if (!activity.privateSwitch.getState())
            {
                activity.isPrivate = true;
            }
            else
            {
                activity.isPrivate = false;
            }
            activity.description = activity.descEdit.getText().toString();

            // Mode 1 updates the set with activity.id; any other mode creates a new set.
            if (activity.mode == 1)
            {
                activity.resourceSetService.updateResourceSet(activity.id,
                        activity.name,
                        activity.isPrivate,
                        activity.description,
                        new CreateResourceSetSubmitSuccessListener(this),
                        new CreateResourceSetSubmitErrorListener(this));
            }
            else
            {
                activity.resourceSetService.createResourceSet(activity.name,
                        activity.isPrivate,
                        activity.description,
                        new CreateResourceSetSaveSuccessListener(this),
                        new CreateResourceSetSaveErrorListener(this));
            }
        }
    }
}
