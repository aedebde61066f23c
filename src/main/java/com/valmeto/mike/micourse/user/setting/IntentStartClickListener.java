/*
 * Click handler that launches a fixed Intent from the settings activity. A null Intent starts
 * nothing and only logs that case.
 */
package com.valmeto.mike.micourse.user.setting;

import android.content.Intent;
import android.util.Log;
import android.view.View;

final class IntentStartClickListener implements View.OnClickListener {
    private UserSettingActivity activity;
    private Intent intent;

    public IntentStartClickListener(UserSettingActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        // The Intent is set once in the constructor and never replaced, so a listener built with
        // null never launches anything.
        if (intent != null) {
            activity.startActivity(intent);
            Log.i("SETTING", "has intent");
        }
        else Log.i("SETTING", "NO intent");
    }
}
