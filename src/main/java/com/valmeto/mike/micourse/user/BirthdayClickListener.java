/*
 * Opens a date picker set from a shared Calendar. BirthdayDateSetListener returns the chosen date
 * by reading this listener's package-private calendar and activity fields.
 */
package com.valmeto.mike.micourse.user;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class BirthdayClickListener implements View.OnClickListener{
    final Calendar calendar;
    final UserEditActivity activity;

    BirthdayClickListener(UserEditActivity activity, Calendar calendar) {
        super();
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View v) {
        // Calendar.MONTH and the dialog's month are both zero-based, so the value passes through
        // unchanged.
        new DatePickerDialog(activity, new BirthdayDateSetListener(this), calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
