/*
 * List adapter that shows PaperBrief rows and drives the dialogs for acting on one paper: an
 * options sheet, a target paper-set picker and a delete confirmation. getView binds each row and
 * gives its more button a listener carrying the brief and position. From there, static helpers
 * that take the adapter explicitly build each dialog and wire its buttons to listener objects
 * holding the adapter, the dialog and the brief or position. The mode given at construction
 * decides which actions the options sheet offers, and the repository built in the constructor
 * supplies paper sets for the picker.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.view.Gravity;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.paperCollection.api.PaperCollectionApi;
import com.valmeto.mike.micourse.paperCollection.api.PaperCollectionApiImpl;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.util.DensityUtil;
import com.valmeto.mike.micourse.network.ImageHelper;
import com.valmeto.mike.micourse.widget.LayoutDialog;
import com.valmeto.mike.micourse.widget.refreshList.XListView;

import java.util.ArrayList;
import java.util.List;

public final class PaperBriefAdapter extends ArrayAdapter<PaperBrief> {
    /**
     * Used to build dialogs, show toasts and load row images; the constructor passes the same
     * context to the superclass.
     */
    Context context;
    /**
     * Selects the actions in showOptionsDialog. Values 1 to 4 are handled; any other value leaves
     * the sheet's rows as the layout defines them, with no listeners attached by this class.
     */
    int mode;

    /**
     * Passed on to the picker's CollectionListAdapter; no method in this class calls it directly.
     */
    CollectionActionListener callback;
    /**
     * Built once in the constructor and used by both fetchBrief in the picker and listAllBriefs in
     * loadCollections.
     */
    PaperCollectionApi repository;

    // Opens the list of paper sets to choose a target from; mode 0 moves, 1 copies.
    static void showCollectionSelectionDialog(PaperBriefAdapter adapter, PaperBrief brief, int mode) {
        LayoutDialog dialog = new LayoutDialog(adapter.context, 2130968666);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(2131362101);
        dialog.show();
        // The dialog is shown before its height is set, and that height is a fixed 600 pixels, not
        // converted from dp as the options sheet's height is.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = 600;
        window.setAttributes(attributes);
        TextView titleView = (TextView) dialog.findViewById(2131623989);
        // Modes 0 and 1 each set their own title; any other mode keeps the title from the layout.
        switch (mode) {
            case 0:
                titleView.setText("\u79fb\u52a8\u5230\u6587\u96c6");
                break;
            case 1:
                titleView.setText("\u590d\u5236\u5230\u6587\u96c6");
                break;
            default:
                break;
        }
        XListView listView = (XListView) dialog.findViewById(2131624079);
        List<CollectionSet> sets = new ArrayList<>();
        CollectionListAdapter setAdapter = new CollectionListAdapter(adapter.context, sets, brief.id, adapter.callback, dialog, mode);
        // Pull-to-refresh and load-more are both turned off, so the picker list changes only
        // through the code below and its listeners.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setAdapter(setAdapter);
        // This local entry of kind 0 is added before the request is sent, so it is already in the
        // list before any response arrives.
        sets.add(new CollectionSet("\u65b0\u5efa\u6587\u96c6", 0));
        // The response listener receives the same list object and list adapter that the dialog
        // displays; failures go to LoadErrorListener instead.
        adapter.repository.fetchBrief(new CollectionLoadListener(adapter, sets, setAdapter), new LoadErrorListener(adapter));
    }

    /**
     * Requests every paper set; the results go into the caller's list and list adapter through
     * CollectionsResponseListener, and errors go to RefreshErrorListener.
     */
    static void loadCollections(PaperBriefAdapter adapter, List list, ArrayAdapter arrayAdapter) {
        adapter.repository.listAllBriefs(new CollectionsResponseListener(list, arrayAdapter), new RefreshErrorListener(adapter));
    }

    static void showNetworkError(PaperBriefAdapter adapter) {
        // The message is fixed; only the adapter's context is needed to show it.
        Toast.makeText(adapter.context, "\u7f51\u7edc\u9519\u8bef!", Toast.LENGTH_SHORT).show();
    }

    // Asks for confirmation before deleting the paper permanently.
    static void showDeleteConfirmDialog(PaperBriefAdapter adapter, PaperBrief brief, int position) {
        LayoutDialog dialog = new LayoutDialog(adapter.context, 2130968663);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(2131362101);
        dialog.show();
        TextView titleView = (TextView) dialog.findViewById(2131623989);
        TextView messageView = (TextView) dialog.findViewById(2131624073);
        TextView cancelView = (TextView) dialog.findViewById(2131624125);
        TextView confirmView = (TextView) dialog.findViewById(2131624194);
        titleView.setText("\u63d0\u793a");
        // The message joins fixed text around the paper's title, so a null title appears as the
        // text null.
        messageView.setText("\u8d44\u6599\u6587\u7ae0\u5c06\u4e0d\u80fd\u6062\u590d\uff0c\u4f60\u786e\u5b9a\u8981\u5220\u9664\u6587\u7ae0"
                + brief.title + "\u5417\uff1f");
        // Cancel only closes the dialog, while confirm receives the dialog and this position but
        // not the brief, so the paper to delete is identified by position alone.
        cancelView.setOnClickListener(new CloseDialogListener(dialog));
        confirmView.setOnClickListener(new IndexEditListener(adapter, dialog, position));
    }

    public PaperBriefAdapter(Context context, List<PaperBrief> data, int mode, CollectionActionListener callback) {
        // The data list goes to ArrayAdapter, and getView reads each row from it with getItem.
        super(context, android.R.layout.simple_list_item_1, data);
        this.context = context;
        this.mode = mode;
        this.callback = callback;
        // Each adapter gets its own repository, built from the same context.
        repository = PaperCollectionApiImpl.create(context);
    }

    @Override
    public final View getView(final int position, View view, ViewGroup parent) {
        ImageHelper imageHelper;
        // The brief is read fresh on every call, including calls that reuse a recycled view.
        final PaperBrief brief = (PaperBrief) getItem(position);
        // A null view means there is no row to recycle: the layout is inflated once and its child
        // views are kept in a holder stored as the tag, so later binds skip the lookups.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_my_paper_collection, null);
            PaperViewHolder holder = new PaperViewHolder();
            holder.iconView = (ImageView) view.findViewById(R.id.paper_head);
            holder.titleView = (TextView) view.findViewById(R.id.paper_title);
            holder.subtitleView = (TextView) view.findViewById(R.id.paper_owner);
            holder.moreButton = (ImageButton) view.findViewById(R.id.more_paper);
            view.setTag(holder);
        }
        // New and recycled rows both read the holder from the tag, so any recycled view must come
        // from this adapter's own layout.
        PaperViewHolder holder = (PaperViewHolder)view.getTag();

        // A new ImageHelper is created for every bind; the two drawable ids are passed to it along
        // with the head URL.
        imageHelper = ImageHelper.create();
        imageHelper.load(context, holder.iconView, brief.headUrl, 2130838632, 2130838631);
        holder.titleView.setText(brief.title);
        holder.subtitleView.setText(brief.owner);
        // The more button is made visible and given a fresh listener on every bind, so a recycled
        // row never keeps the previous row's brief or position.
        holder.moreButton.setVisibility(View.VISIBLE);
        holder.moreButton.setOnClickListener(new PaperActionListener(this, brief, position));

        return view;
    }

    // Bottom sheet with the actions available for the adapter's mode.
    static void showOptionsDialog(PaperBriefAdapter adapter, PaperBrief brief, int position) {
        LayoutDialog dialog = new LayoutDialog(adapter.context, 2130968670);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(2131362101);
        dialog.show();
        // Padding is cleared and the background set on the decor view after show, so the content
        // fills the window to its edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(adapter.context.getResources().getColor(2131558484));
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is the platform's MATCH_PARENT, so the sheet spans the full width; the height comes
        // from DensityUtil.dip2px for 300.
        attributes.width = -1;
        attributes.height = DensityUtil.dip2px(adapter.context, 300.0F);
        window.setAttributes(attributes);
        ((TextView) dialog.findViewById(2131624302)).setText(brief.title);
        LinearLayout moveLayout = (LinearLayout) dialog.findViewById(2131624303);
        LinearLayout copyLayout = (LinearLayout) dialog.findViewById(2131624305);
        LinearLayout otherLayout = (LinearLayout) dialog.findViewById(2131624223);
        ((TextView) dialog.findViewById(2131624304)).setText("\u79fb\u52a8\u5230\u6587\u96c6");
        ((TextView) dialog.findViewById(2131624306)).setText("\u590d\u5236\u5230\u6587\u96c6");
        // This row and the next one are hidden before the switch, whatever the mode.
        otherLayout.setVisibility(View.GONE);
        ((LinearLayout) dialog.findViewById(2131624307)).setVisibility(View.GONE);
        LinearLayout deleteLayout = (LinearLayout) dialog.findViewById(2131624299);
        TextView deleteText = (TextView) dialog.findViewById(2131624308);
        // Modes 1 to 3 all show move, copy and delete, but each uses its own delete label and
        // listener classes; for example, mode 3 binds PaperSelectListener to move and
        // IndexDeleteListener to delete.
        switch (adapter.mode) {
            case 1:
                moveLayout.setVisibility(View.VISIBLE);
                copyLayout.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.VISIBLE);
                deleteText.setText("\u6c38\u4e45\u5220\u9664\u6587\u7ae0");
                moveLayout.setOnClickListener(new PaperOptionZeroListener(adapter, dialog, brief));
                copyLayout.setOnClickListener(new PaperOptionOneListener(adapter, dialog, brief));
                // Only mode 1 gives its delete listener the brief as well as the position; modes 2
                // and 3 pass only the position.
                deleteLayout.setOnClickListener(new PaperConfirmListener(adapter, dialog, brief, position));
                break;
            case 2:
                moveLayout.setVisibility(View.VISIBLE);
                copyLayout.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.VISIBLE);
                deleteText.setText("\u4ece\u9ed8\u8ba4\u6536\u85cf\u5217\u8868\u4e2d\u5220\u9664");
                moveLayout.setOnClickListener(new PaperOptionZeroDialogListener(adapter, dialog, brief));
                copyLayout.setOnClickListener(new PaperOptionOneDialogListener(adapter, dialog, brief));
                deleteLayout.setOnClickListener(new IndexActionListener(adapter, dialog, position));
                break;
            case 3:
                moveLayout.setVisibility(View.VISIBLE);
                copyLayout.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.VISIBLE);
                deleteText.setText("\u4ece\u8be5\u6587\u96c6\u4e2d\u5220\u9664");
                moveLayout.setOnClickListener(new PaperSelectListener(adapter, dialog, brief));
                copyLayout.setOnClickListener(new PaperOptionOneAltListener(adapter, dialog, brief));
                deleteLayout.setOnClickListener(new IndexDeleteListener(adapter, dialog, position));
                break;
            case 4:
                // Mode 4 offers copy only: move and delete are hidden and get no listener.
                moveLayout.setVisibility(View.GONE);
                copyLayout.setVisibility(View.VISIBLE);
                copyLayout.setOnClickListener(new PaperSelectAltListener(adapter, dialog, brief));
                deleteLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
