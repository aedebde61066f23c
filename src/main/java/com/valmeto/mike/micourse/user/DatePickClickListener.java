/*
 * Click handler for the birthday field: it opens a DatePickerDialog preset to the shared calendar
 * and hands a DatePickedListener a reference to itself, so the chosen date is written back into
 * that calendar.
 */
package com.valmeto.mike.micourse.user;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class DatePickClickListener implements View.OnClickListener {
    final UserActivity activity;
    final Calendar calendar;

    DatePickClickListener(UserActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(
                activity,
                new DatePickedListener(this),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH))
                .show();
    }
}
