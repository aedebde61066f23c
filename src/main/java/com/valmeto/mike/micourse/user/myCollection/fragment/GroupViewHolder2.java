package com.valmeto.mike.micourse.user.myCollection.fragment;

import android.widget.TextView;

/**
 * 第一层级的标题的ViewHolder 收藏的文档
 */
final class GroupViewHolder2 {

    /**
     * 组标题
     */
    public TextView title;

}
