/*
 * Caches four views of one list row so a recycled row can be refilled without looking them up
 * again.
 */
package com.valmeto.mike.micourse.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 用户列表条目的视图缓存，避免重复findViewById
 */
final class BriefViewHolder
{
    TextView     titleView;
    TextView     subtitleView;
    ImageView    icon;
    ImageView	 actionIcon;
}
