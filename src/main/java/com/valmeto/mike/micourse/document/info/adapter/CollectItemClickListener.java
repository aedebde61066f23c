/*
 * Handles a tap on one row of the collection picker. The entry whose id is 0 opens a centered
 * dialog for naming a new collection, with its cancel button closing the dialog and its create
 * button bound to the create-collection listener. Any other entry sends a request that adds the
 * adapter's resource to that entry's collection, and the collect-item listeners handle the answer.
 * Those listeners reach the adapter's context and dialog through the package-visible owner field.
 */
package com.valmeto.mike.micourse.document.info.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.widget.LayoutDialog;

final class CollectItemClickListener implements View.OnClickListener {
    private CollectionSet item;
    final CollectionAdapter owner;

    CollectItemClickListener(CollectionAdapter owner, CollectionSet item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // 假如该项为新建收藏夹，那么需要跳出一个对话框，提供用户输入收藏名
        if (item.getId() == 0) {
            // 创建新的Dialog对象
            LayoutDialog dialog = new LayoutDialog(owner.context,
                    R.layout.layout_collection_create_dialog);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.BottomEnterAnimation);
            dialog.show();
            // 对话框标题
            TextView titleView = (TextView) dialog.findViewById(R.id.tv_coll_name);
            // 用于填写新建收藏夹名称的文本框
            EditText editText = (EditText) dialog.findViewById(R.id.ed_collection_info);
            // 取消按钮
            TextView cancelButton = (TextView) dialog.findViewById(R.id.tv_cancel);
            // 创建按钮
            TextView createButton = (TextView) dialog.findViewById(R.id.tv_create);

            titleView.setText("新建");
            // 对取消按钮，创建事件监听器，用于退出当前Dialog
            cancelButton.setOnClickListener(new DismissDialogClickListener(dialog));
            // 创建按钮则是，从用户输入框中获取到新建收藏夹名称，如果为空则提示用户不能为空，否则，向服务端发送请求
            createButton.setOnClickListener(new CreateCollectionClickListener(owner, editText, dialog));

        } else {
            // 已有收藏夹，将资源添加到该收藏夹中
            System.out.println("collect resource " + owner.resourceId + " to " + item.getGroupPos());
            // getGroupPos, not getId, is the value sent as the target collection; the response and
            // error listeners get this object so they can reach the adapter's dialog and context.
            owner.collectionApi.addResources(item.getGroupPos(), owner.resourceId,
                    new CollectItemResponseListener(this),
                    new CollectItemErrorListener(this));
        }
    }
}
