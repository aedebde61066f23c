/*
 * Date picker callback: the picked date goes into the parent's calendar and, formatted, into
 * birthdayEdit.
 */
package com.valmeto.mike.micourse.user;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;

final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    private DatePickClickListener parent;

    DatePickedListener(DatePickClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based like Calendar's, so it is stored unchanged.
        parent.calendar.set(year, month, dayOfMonth);
        parent.activity.birthdayEdit.setText(DateFormat.format("yyy-MM-dd", parent.calendar));
    }
}
