/*
 * Handles the server's answer to adding the resource to a collection. Both outcomes close the
 * picker dialog: a success shows the collected toast, and a failure shows the text in the
 * response's suffix field.
 */
package com.valmeto.mike.micourse.document.info.adapter;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.widget.ToastUtil;

/**
 * 当添加收藏成功后，需要做的一些响应
 */
final class CollectItemResponseListener implements Response.Listener<Response2> {
    private CollectItemClickListener owner;

    CollectItemResponseListener(CollectItemClickListener owner) {
        this.owner = owner;
    }

    /*
     判断网络响应是否成功，如成功，则退出Dialog，并提示用户
     否则，同样退出Dialog，并提示用户原因
     */
    @Override
    public final void onResponse(Response2 response) {
        // While the adapter's context is null nothing happens at all, and the picker dialog is not
        // dismissed either.
        if (owner.owner.context != null) {
            if (response.success) {
                owner.owner.dialog.dismiss();
                ToastUtil.show(owner.owner.context, R.string.toast_collect_success);

            } else {
                owner.owner.dialog.dismiss();
                ToastUtil.show(owner.owner.context, response.suffix);
            }
        }
    }
}
