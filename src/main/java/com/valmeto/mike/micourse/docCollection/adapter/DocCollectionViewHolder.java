/*
 * Caches one row's four TextViews so DocCollectionAdapter can rebind them without searching the
 * view tree.
 */
package com.valmeto.mike.micourse.docCollection.adapter;

import android.widget.TextView;

/**
 * 文档收集列表项视图容器
 * 
 */
final class DocCollectionViewHolder {

    TextView titleView;

    TextView countView;

    TextView creatorView;

    TextView viewCountView;
}
