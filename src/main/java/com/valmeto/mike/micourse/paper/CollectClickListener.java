/*
 * Opens the collection picker dialog when the collect button is tapped. It sizes and shows a
 * LayoutDialog, seeds its list with a single kind-0 row and binds a CollectionListAdapter, then
 * starts a brief fetch. AddCollectionListener and CollectionsLoadListener later append rows to
 * this same items list and refresh this same adapter, so both are shared along that callback
 * chain.
 */
package com.valmeto.mike.micourse.paper;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.user.myCollection.adapter.CollectionListAdapter;
import com.valmeto.mike.micourse.util.DensityUtil;
import com.valmeto.mike.micourse.widget.LayoutDialog;
import com.valmeto.mike.micourse.widget.refreshList.XListView;

import java.util.ArrayList;
import java.util.List;

    /**
     * 点击收藏按钮之后显示对话框消息
     */
    final class CollectClickListener implements View.OnClickListener {
        private PaperDetailActivity activity; //引用源Activity

        /**
         * 构造函数，源Activity对象的参数
         * @param activity
         */
        CollectClickListener(PaperDetailActivity activity){
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) //当用户点击了收藏按钮时弹出对话框
        {
            LayoutDialog dialog;
            dialog = new LayoutDialog(activity, R.layout.collection_dialog);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.dialog_attenuate_style);
            dialog.show();//显示对话框
            // The window attributes are read only after show(), then written back with the height
            // overridden to 300dp converted to pixels by DensityUtil.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.height = DensityUtil.dip2px(activity, 300.0F);
            dialogWindow.setAttributes(lp);

            TextView titleView = (TextView) dialog.findViewById(R.id.paperViewCollectionDialogTitle);
            titleView.setText("收藏至");

            XListView list = (XListView) dialog.findViewById(R.id.collectionsListView);
            List<CollectionSet> items = new ArrayList<>(); //列表未填充数据时只显示“新建文集”按钮
            items.add(new CollectionSet("新建文集", 0));
            CollectionListAdapter adapter = new CollectionListAdapter(activity, items, activity.paperId, activity, dialog, 1);
            // Both list gestures are off because rows arrive only through the fetch chain started
            // below, not from user pulls.
            list.setPullRefreshEnable(false); //屏蔽下拉的刷新事件
            list.setPullLoadEnable(false); //屏蔽上拉读取更多事件
            list.setAdapter(adapter);//设置适配器
            // Fetch failures only toast through ActivityErrorListener; on success
            // AddCollectionListener adds the fetched row and then requests the full listing.
            activity.collectionManager.fetchBrief(new AddCollectionListener(activity, items, adapter), new ActivityErrorListener(activity));
        }
    }
