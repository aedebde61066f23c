/*
 * Builds a centered confirm dialog from a custom layout with a title, a message and two text-view
 * buttons. The constructor inflates the layout and finds all four views, so the setters work
 * before the dialog is first shown. onCreate then installs that same view and sets the window's
 * gravity and enter/exit animation.
 */
package com.valmeto.mike.micourse.widget.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;

/**
 * 自己实现一个确认对话框
 */
public final class ConfirmDialog extends Dialog {
    private View contentView;
    private TextView titleView;
    private TextView messageView;
    private TextView positiveButton;
    private TextView negativeButton;

    /**
     * Inflating here rather than in onCreate means the title, message and button views exist right
     * after construction, before onCreate runs on first show.
     */
    public ConfirmDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Dialog_Alert);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_layout, null);
        titleView = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        messageView = (TextView) contentView.findViewById(R.id.tv_dialog_message);
        negativeButton = (TextView) contentView.findViewById(R.id.tv_dialog_negative_button);
        positiveButton = (TextView) contentView.findViewById(R.id.tv_dialog_positive_button);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialog_anim_translate);
    }

    /**
     * Overrides Dialog.setTitle so the text goes into the layout's own title view instead of the
     * window title.
     */
    @Override
    public final void setTitle(int resId) {
        titleView.setText(resId);
    }

    public final void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * The listener is attached as given and nothing here dismisses the dialog, so a listener that
     * should close it must call dismiss itself.
     */
    public final void setPositiveButton(int resId, View.OnClickListener listener) {
        positiveButton.setText(resId);
        positiveButton.setOnClickListener(listener);
    }

    public final void setNegativeButton(int resId, View.OnClickListener listener) {
        negativeButton.setText(resId);
        negativeButton.setOnClickListener(listener);
    }
}
