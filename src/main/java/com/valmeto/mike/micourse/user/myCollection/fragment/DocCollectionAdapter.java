/*
 * Backs the collection screen's expandable list: group titles come from fragment.groupTitles and
 * rows from fragment.groupItems, both held by the fragment, so callers change those lists and then
 * call notifyDataSetChanged. Each row's type number (getId) picks its icon and the listener on its
 * more button; that listener calls showMenuDialog, which switches on the type again to show and
 * wire up to three options. The download option leads to downloadCollection, which may ask for
 * confirmation first, and then to downloadDocuments, which spends user.gender one document at a
 * time.
 */
package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.widget.LayoutDialog;
import com.valmeto.mike.micourse.widget.ToastUtil;

import java.util.List;

/**
 * 收藏资料集的列表适配器
 */
final class DocCollectionAdapter extends BaseExpandableListAdapter {

    /**
     * Every listener created here reaches the fragment's services, lists and activity through this
     * field.
     */
    final DocCollectionFragment fragment;
    /**
     * 弹窗和资源使用的上下文
     */
    Context context;

    public DocCollectionAdapter(DocCollectionFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }


    /***
     * 一级标题数量
     */

    public int getGroupCount() {
        // Groups are counted from groupTitles but children are read from groupItems, so both lists
        // must stay the same length and in the same order.
        return fragment.groupTitles.size();
    }


    /**
     * 二级标题数量
     */
    public int getChildrenCount(int parent) {
        return fragment.groupItems.get(parent).size();
    }

    /**
     * 获取标题内容
     */
    public Object getGroup(int groupPostion) {
        return fragment.groupTitles.get(groupPostion);

    }



    /**
     * 获取列表选项
     */
    public Object getChild(int groupPostion, int childPostion) {
        // Rows and the CollectionSet objects bound to them are the same instances, so edits made
        // through a listener's item show up on the next refresh.
        return fragment.groupItems.get(groupPostion).get(childPostion);
    }

    /**
     * 获取标题的ID
     */
    public long getGroupId(int groupPostion) {
        // Ids are plain positions, which is why hasStableIds returns false: removing a row shifts
        // the id of every later row.
        return groupPostion;
    }

    /**
     * 获取选项的ID
     */
    public long getChildId(int groupPostion, int childPostion) {
        return childPostion;
    }

    /**
     * ID是否稳定
     */
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 关键在这里设置标题的内容
     *
     * @param groupPosition 标题的位置
     */
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = null;
        final GroupViewHolder2 holder;
        //初始化组的界面
        if (convertView == null) {
            // 如果没有缓存的视图，则填充视图
            view = View.inflate(fragment.getContext(), R.layout.group_layout2, null);

            holder = new GroupViewHolder2(); //每条资源分配内存空间
            //设置holder内各个组件
            holder.title = (TextView) view.findViewById(R.id.item_title);

            // The holder is stored as the tag so a recycled convertView can skip the findViewById
            // lookups.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GroupViewHolder2) view.getTag(); //convertView可以获取到对象，不用分配内存空间
        }
        // Set on every call because a recycled view still shows the previous group's title.
        holder.title.setText(fragment.groupTitles.get(groupPosition));

        return view;
    }


    /**
     * Downloads documents in list order while the balance covers them; each started download
     * subtracts its point value from user.gender, changing the user object that was passed in.
     */
    void downloadDocuments(List<DocumentBrief> documents, UserInfo2 user) {
        DownloadManager manager = DownloadManager.getInstance(fragment.activity);
        for (DocumentBrief document : documents) {
            // Example: gender 10 with points 4, 5 and 3 downloads the first two, leaving 1, then
            // fails the check on the third, shows a toast and stops.
            if (user.gender >= document.point) {
                int id = document.id;
                manager.download(ApiUrls.downloadResourceUrl + "?id=" + id, document.name + "." + document.ext, document.size, null);
                user.gender -= document.point;
            } else {
                ToastUtil.showToast(fragment.activity, "米粒不够了!");
                // Breaking instead of skipping means no later document is tried once one is
                // unaffordable, even a cheaper one.
                break;
            }
        }
    }

    /**
     * 关键在这里设置子项的内容
     *
     * @param groupPosition 组的位置
     * @param childPosition 选项的位置
     */
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = null;
        final ChildViewHolder2 holder;
        //初始化组的界面
        if (convertView == null) {
            // 如果没有缓存的视图，则填充视图
            view = View.inflate(fragment.getContext(), R.layout.item_event, null);

            holder = new ChildViewHolder2(); //每条资源分配内存空间
            //设置holder内各个组件
            holder.title = (TextView) view.findViewById(R.id.item_title);
            holder.icon = (ImageView) view.findViewById(R.id.item_icon);
            holder.moreButton = (ImageButton) view.findViewById(R.id.item_more_img_button);

            // Tagging the holder lets the else branch below reuse its views when the list recycles
            // this row.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ChildViewHolder2) view.getTag(); //convertView可以获取到对象，不用分配内存空间
        }

        // Row data is read on every bind, and the listeners below capture these positions, so they
        // are rebuilt each time a row is bound.
        CollectionSet item = fragment.groupItems.get(groupPosition).get(childPosition);
        holder.title.setText(item.getName());
        // A type outside 0 to 4 matches no case, so a recycled view keeps the icon, button state
        // and listener of the row it showed before.
        switch (item.getId()) {
            // Type 0 hides the more button and sets no listener, so such rows never open the menu.
            case 0:
                holder.icon.setImageResource(R.drawable.list_unopen_icon);
                holder.moreButton.setVisibility(View.GONE);
                break;
            // Types 1 and 2 share the open icon but get different listeners, and showMenuDialog
            // gives them different options.
            case 1:
                holder.icon.setImageResource(R.drawable.list_open_icon);
                holder.moreButton.setVisibility(View.VISIBLE);
                holder.moreButton.setOnClickListener(new ChildMenuOneClickListener(this, item, groupPosition, childPosition));
                break;
            case 2:
                holder.icon.setImageResource(R.drawable.list_open_icon);
                holder.moreButton.setVisibility(View.VISIBLE);
                holder.moreButton.setOnClickListener(new ChildMenuTwoClickListener(this, item, groupPosition, childPosition));
                break;
            // Type 3 rows come from CollectionListLoadListener and type 4 rows from
            // SubCollectionListLoadListener; both show the closed icon.
            case 3:
                holder.icon.setImageResource(R.drawable.list_close_icon);
                holder.moreButton.setVisibility(View.VISIBLE);
                holder.moreButton.setOnClickListener(new ChildMenuThreeClickListener(this, item, groupPosition, childPosition));
                break;
            case 4:
                holder.icon.setImageResource(R.drawable.list_close_icon);
                holder.moreButton.setVisibility(View.VISIBLE);
                holder.moreButton.setOnClickListener(new ChildMenuFourClickListener(this, item, groupPosition, childPosition));
                break;
        }

        return view;

    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 弹出底部操作菜单，按收藏集类型显示可用的选项
     */
    void showMenuDialog(CollectionSet item, int groupPos, int childPos) {
        // Builds a bottom menu from choose_layout; its window is anchored at the bottom and given
        // the slide-in animation.
        final LayoutDialog dialog = new LayoutDialog(fragment.activity, R.layout.choose_layout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.buttom_menuShow);
        dialog.show();
        // Window padding is cleared and the background made transparent after show(), and the
        // width is set to FILL_PARENT, so the layout spans the full width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(context.getResources().getColor(R.color.transparent));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        ((TextView) dialog.findViewById(R.id.choose_title)).setText(item.getName());
        LinearLayout option1 = (LinearLayout) dialog.findViewById(R.id.item_delete1);
        LinearLayout option2 = (LinearLayout) dialog.findViewById(R.id.item_delete2);
        LinearLayout option3 = (LinearLayout) dialog.findViewById(R.id.item_delete3);
        // Options per type: 1 shows only option 2 for clearing, 2 only option 2 for download, 3
        // all three, 4 options 2 and 3. Any other type changes no visibility and sets no listener.
        switch (item.getId()) {
            case 1:
                option1.setVisibility(View.GONE);
                option2.setVisibility(View.VISIBLE);
                option3.setVisibility(View.GONE);
                option2.setOnClickListener(new ClearCollectionClickListener(this, dialog));
                break;
            case 2:
                option1.setVisibility(View.GONE);
                option2.setVisibility(View.VISIBLE);
                option3.setVisibility(View.GONE);
                option2.setOnClickListener(new DownloadCollectionClickListener(this, item, dialog));
                break;
            case 3:
                option1.setVisibility(View.VISIBLE);
                option2.setVisibility(View.VISIBLE);
                option3.setVisibility(View.VISIBLE);
                option1.setOnClickListener(new EditCollectionClickListener(this, dialog, item, groupPos, childPos));
                option2.setOnClickListener(new DeleteSetClickListener(this, dialog, item));
                option3.setOnClickListener(new DeleteConfirmClickListener(this, item, groupPos, childPos, dialog));
                break;
            case 4:
                option1.setVisibility(View.GONE);
                option2.setVisibility(View.VISIBLE);
                option3.setVisibility(View.VISIBLE);
                option2.setOnClickListener(new ResourceDeleteListener(this, dialog, item));
                option3.setOnClickListener(new DeleteConfirmListener(this, item, groupPos, childPos, dialog));
                break;
        }
        MyApplication myApplication = (MyApplication) fragment.activity.getApplication();
        // Checked after the switch so that, with no signed-in user, option 2 of any type is
        // replaced by a sign-in prompt, while options 1 and 3 keep their handlers.
        if (myApplication.getCurrentUser() == null) {
            option2.setOnClickListener(new LoginRequiredClickListener(this));
        }
    }

    /**
     * 下载资料集，米粒不足时先弹窗确认
     */
    void downloadCollection(List<DocumentBrief> list, int price) {
        // An empty list stops here with a toast, so neither a dialog nor a download starts.
        if (list.size() == 0) {
            ToastUtil.showToast(fragment.activity, "该资料集中没有资料哦!");
        } else {
            MyApplication myApplication = (MyApplication) fragment.activity.getApplication();
            UserInfo2 user = myApplication.getUserInfo();
            // The price is compared once against the whole balance: gender 5 and price 8 shows the
            // warning, while gender 8 and price 8 starts downloading at once.
            if (user.gender < price) {
                final LayoutDialog dialog = new LayoutDialog(context, R.layout.dialog_layout);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.buttom_menuShow);
                dialog.show();
                TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
                TextView message = (TextView) dialog.findViewById(R.id.dialog_message);
                TextView cancel = (TextView) dialog.findViewById(R.id.dialog_cancel_btn);
                TextView confirm = (TextView) dialog.findViewById(R.id.dialog_confirm_button);
                title.setText("提示");
                message.setText("你的米粒不足以下载该资料集，继续下载会被中断，确定下载吗？");
                cancel.setOnClickListener(new DismissDialogClickListener(dialog));
                // Confirming still goes through downloadDocuments, which stops at the first
                // document the balance cannot cover.
                confirm.setOnClickListener(new ConfirmDownloadClickListener(this, dialog, list, user));
            } else {
                // With enough balance no dialog is shown, but downloadDocuments still checks each
                // document's points.
                downloadDocuments(list, user);
            }
        }
    }
}
