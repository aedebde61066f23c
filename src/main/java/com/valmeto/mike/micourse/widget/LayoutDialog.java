/*
 * Dialog with the CustomDialog style whose content is a layout resource given at construction.
 */
package com.valmeto.mike.micourse.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.valmeto.mike.micourse.R;

public final class LayoutDialog extends Dialog {

    private int layoutResId;

    public LayoutDialog(Context context, int layoutResId) {
        super(context, R.style.CustomDialog);
        this.layoutResId = layoutResId;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated in onCreate, which runs when the dialog is first created, such as
        // on its first show, not in the constructor.
        setContentView(layoutResId);
    }
}
