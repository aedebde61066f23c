/*
 * Copies the link given at construction to the system clipboard on each click. It uses the clicked
 * view's context for both the clipboard service and a short confirming toast.
 */
package com.valmeto.mike.micourse.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class ClipboardListener implements View.OnClickListener {

    private String link;

    public ClipboardListener(String link) {
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager manager = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setText(link);
        Toast.makeText(v.getContext(), "链接已经复制到剪贴板", Toast.LENGTH_SHORT).show();
    }
}
