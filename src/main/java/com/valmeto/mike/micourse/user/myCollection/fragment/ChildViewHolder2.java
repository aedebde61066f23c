package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 收藏集子项ViewHolder
 */
final class ChildViewHolder2 {

    /**
     * 图标
     */
    public ImageView icon;

    /**
     * 标题
     */
    public TextView title;

    /**
     * 更多按钮
     */
    public ImageButton moreButton;

}
