/*
 * Stores the picked date in the click listener's Calendar, so the picker reopens on that date. It
 * also writes the date as text into the birthday field, which SaveClickListener reads on save.
 */
package com.valmeto.mike.micourse.user;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    private BirthdayClickListener birthdayClickListener;

    BirthdayDateSetListener(BirthdayClickListener listener) {
        birthdayClickListener = listener;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear,
                                int dayOfMonth) {
        // monthOfYear is zero-based like Calendar's month, so picking March gives 2 and sets
        // March.
        birthdayClickListener.calendar.set(year, monthOfYear, dayOfMonth);

        birthdayClickListener.activity.birthdayInput.setText(android.text.format.DateFormat.
                format("yyy-MM-dd", birthdayClickListener.calendar));
    }
}
