/*
 * Binds DocumentBrief rows, each with an icon chosen by file extension, and opens a per-document
 * options dialog from the row's more button. The static helpers take the adapter as their first
 * argument, so the small listener classes in this package can reach its context, mode, action
 * listener and collection API. The collectionMode given at construction decides which rows the
 * options dialog shows and which listener each row gets. A signed-out user gets login prompts on
 * every row instead. Move and copy lead to a collection picker dialog whose list is filled through
 * the collection API.
 */
package com.valmeto.mike.micourse.user.myCollection.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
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

import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.account.login.click.LoginRequiredListener;
import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.docCollection.api.DocCollectionApi;
import com.valmeto.mike.micourse.docCollection.api.DocCollectionApiImpl;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.util.DensityUtil;
import com.valmeto.mike.micourse.util.FileIconResolver;
import com.valmeto.mike.micourse.util.LoginChecker;
import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.widget.LayoutDialog;
import com.valmeto.mike.micourse.widget.LoginPromptListener;
import com.valmeto.mike.micourse.widget.refreshList.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The helper listeners in this package read actionListener, collectionMode, context and
 * collectionService directly, so those fields must stay at least package-visible.
 */
public final class DocumentCollectionAdapter extends ArrayAdapter<DocumentBrief> {
    /**
     * 监听对收藏的操作
     */
    CollectionActionListener actionListener;
    /**
     * 决定更多操作对话框中的选项
     * 1为可永久删除, 2为默认收藏列表, 3为资料集, 4为不可删除
     */
    int collectionMode;
    /**
     * The context passed at construction is used to build dialogs, show toasts, read resources,
     * get the download manager and check login state.
     */
    Context context;
    /**
     * 用于获取资料集信息
     */
    DocCollectionApi collectionService;

    /**
     * Downloads the brief by its id as name.ext, with its size, through the DownloadManager
     * instance for this adapter's context.
     */
    static void downloadDocument(DocumentCollectionAdapter adapter, DocumentBrief brief) {
        // For id 7, name "notes" and ext "pdf", the request URL ends in "?id=7" and the file is
        // saved as "notes.pdf".
        DownloadManager.getInstance(adapter.context).download(ApiUrls.downloadResourceUrl + "?id=" + brief.id, brief.name + "." + brief.ext, brief.size, null);
    }

    /**
     * action: 0为移动到资料集, 1为复制到资料集
     */
    static void showCollectionSelectionDialog(DocumentCollectionAdapter adapter, DocumentBrief brief, int action) {
        // Builds the move or copy target picker. Action is passed on to CollectionListAdapter,
        // together with the brief's id, the adapter's action listener and this dialog.
        final LayoutDialog selectionDialog = new LayoutDialog(adapter.context, R.layout.dialog_collection_selector);
        Window dlgWindow = selectionDialog.getWindow();
        dlgWindow.setGravity(Gravity.CENTER);
        dlgWindow.setWindowAnimations(R.style.dialog_bottom_anim);

        // The window is shown before it is resized, and the new height is written back through
        // setAttributes. 600 is a raw pixel height, unlike the dp-based height of the options
        // dialog.
        selectionDialog.show();
        WindowManager.LayoutParams dialogLp = dlgWindow.getAttributes();
        dialogLp.height = 600;
        dlgWindow.setAttributes(dialogLp);

        TextView titleText = (TextView) selectionDialog.findViewById(R.id.text_selection_title);
        // Only actions 0 and 1 set a title; any other value keeps whatever text the layout
        // supplies.
        switch (action) {
            case 0:
                titleText.setText("移动到资料集");
                break;
            case 1:
                titleText.setText("复制到资料集");
                break;
            default:
                break;
        }
        XListView sectionList = (XListView) selectionDialog.findViewById(R.id.list_collection_selection);
        // The same list object is handed to the list adapter and to the fetch listener, so entries
        // added to it later go into the list the dialog shows.
        List<CollectionSet> collectionSets = new ArrayList<>();
        CollectionListAdapter listAdapter = new CollectionListAdapter(adapter.context, collectionSets, brief.id, adapter.actionListener, selectionDialog, action);
        // Pull-to-refresh and load-more are both turned off, so the picker's contents come only
        // from the fetch started below.
        sectionList.setPullRefreshEnable(false);
        sectionList.setPullLoadEnable(false);
        sectionList.setAdapter(listAdapter);

        // The "新建资料集" entry is added before the fetch is started, so it is already in the list
        // when any fetched entry arrives.
        collectionSets.add(new CollectionSet("新建资料集", 0));
        // The default collection is fetched first. Its success listener gets the adapter, the
        // shared list and the list adapter, and failures go to DocLoadErrorListener.
        adapter.collectionService.fetchDefaultCollection(
                new NewCollectionLoadedListener(adapter, collectionSets, listAdapter), new DocLoadErrorListener(adapter));
    }

    /**
     * Fetches all collections into the given list and adapter, both raw-typed here. Errors go to
     * the same listener type as the default-collection fetch.
     */
    static void loadCollections(DocumentCollectionAdapter adapter, List collectionSets, ArrayAdapter listAdapter) {
        adapter.collectionService.fetchAllCollections(
                new DocListLoadedListener(collectionSets, listAdapter), new DocLoadErrorListener(adapter));
    }

    /**
     * Shows a short network error toast; it needs only the adapter's context.
     */
    static void showNetworkError(DocumentCollectionAdapter adapter) {
        Toast.makeText(adapter.context, "网络错误!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Confirmation before a delete. Cancel only dismisses this dialog, while confirm hands the
     * dialog and row position to DialogDismissDeleteListener2. For a document named notes, the
     * message reads "资料删除将不能恢复，你确定要删除资料notes吗？".
     */
    static void showDeleteConfirmDialog(DocumentCollectionAdapter adapter, DocumentBrief brief, int position) {
        LayoutDialog confirmDialog = new LayoutDialog(adapter.context, 2130968663);
        Window dlgWindow = confirmDialog.getWindow();
        dlgWindow.setGravity(Gravity.CENTER);
        dlgWindow.setWindowAnimations(R.style.dialog_bottom_anim);
        confirmDialog.show();

        TextView titleText = (TextView) confirmDialog.findViewById(R.id.text_selection_title);
        TextView messageText = (TextView) confirmDialog.findViewById(2131624073);
        TextView cancelButton = (TextView) confirmDialog.findViewById(2131624125);
        TextView confirmButton = (TextView) confirmDialog.findViewById(2131624194);
        titleText.setText("提示");
        messageText.setText("资料删除将不能恢复，你确定要删除资料"
                + brief.name + "吗？");
        cancelButton.setOnClickListener(new DismissDialogListener(confirmDialog));
        confirmButton.setOnClickListener(new DialogDismissDeleteListener2(adapter, confirmDialog, position));
    }

    /**
     * Picks the visible rows and their click listeners for one document from collectionMode. The
     * dialog is shown before its window is styled and sized.
     */
    static void showOptionsDialog(DocumentCollectionAdapter adapter, DocumentBrief brief, int position) {
        LayoutDialog optionsDialog = new LayoutDialog(adapter.context, 2130968670);
        Window dlgWindow = optionsDialog.getWindow();
        dlgWindow.setGravity(Gravity.BOTTOM);
        dlgWindow.setWindowAnimations(R.style.dialog_bottom_anim);
        optionsDialog.show();
        // Zero decor padding and a MATCH_PARENT width let the bottom-anchored dialog span the
        // screen width. Its height is 300 dp converted to pixels for the current device.
        dlgWindow.getDecorView().setPadding(0, 0, 0, 0);
        dlgWindow.getDecorView().setBackgroundColor(adapter.context.getResources().getColor(2131558484));
        WindowManager.LayoutParams dialogLp = dlgWindow.getAttributes();
        dialogLp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogLp.height = DensityUtil.dip2px(adapter.context, 300.0F);
        dlgWindow.setAttributes(dialogLp);

        ((TextView) optionsDialog.findViewById(R.id.text_doc_title)).setText(brief.name);
        LinearLayout moveLayout = (LinearLayout) optionsDialog.findViewById(2131624303);
        LinearLayout copyLayout = (LinearLayout) optionsDialog.findViewById(2131624305);
        LinearLayout downloadLayout = (LinearLayout) optionsDialog.findViewById(2131624223);
        LinearLayout cancelLayout = (LinearLayout) optionsDialog.findViewById(2131624307);
        LinearLayout deleteLayout = (LinearLayout) optionsDialog.findViewById(2131624299);
        TextView deleteText = (TextView) optionsDialog.findViewById(2131624308);
        // Mode 1 is the only mode that shows the cancel row; modes 2 and 3 hide it. Mode 4 also
        // hides move and delete. Any other mode leaves visibility and listeners as the layout sets
        // them.
        switch (adapter.collectionMode) {
            case 1:
                moveLayout.setVisibility(View.VISIBLE);
                copyLayout.setVisibility(View.VISIBLE);
                downloadLayout.setVisibility(View.VISIBLE);
                cancelLayout.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.VISIBLE);
                deleteText.setText("永久删除资料");
                moveLayout.setOnClickListener(new DocMoveToFirstListener(adapter, optionsDialog, brief));
                copyLayout.setOnClickListener(new DocCopyDialogListener(adapter, optionsDialog, brief));
                downloadLayout.setOnClickListener(new DocMoveDialogListener(adapter, optionsDialog, brief));
                deleteLayout.setOnClickListener(new DocOptionsDialogListener(adapter, optionsDialog, brief, position));
                cancelLayout.setOnClickListener(new DialogDismissListener(optionsDialog));
                break;
            case 2:
                moveLayout.setVisibility(View.VISIBLE);
                copyLayout.setVisibility(View.VISIBLE);
                downloadLayout.setVisibility(View.VISIBLE);
                cancelLayout.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.VISIBLE);
                deleteText.setText("从默认收藏列表中删除");
                moveLayout.setOnClickListener(new MoveToCollectionListener(adapter, optionsDialog, brief));
                copyLayout.setOnClickListener(new DocCopyDialogListener2(adapter, optionsDialog, brief));
                downloadLayout.setOnClickListener(new DocMoveDialogListener2(adapter, optionsDialog, brief));
                deleteLayout.setOnClickListener(new DialogDismissDeleteListener(adapter, optionsDialog, position));
                break;
            case 3:
                moveLayout.setVisibility(View.VISIBLE);
                copyLayout.setVisibility(View.VISIBLE);
                downloadLayout.setVisibility(View.VISIBLE);
                cancelLayout.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.VISIBLE);
                deleteText.setText("从该资料集中删除");
                moveLayout.setOnClickListener(new MoveToCollectionActionListener(adapter, optionsDialog, brief));
                copyLayout.setOnClickListener(new CopyToCollectionListener(adapter, optionsDialog, brief));
                // In mode 3 the download row starts a download of the brief, and the delete row
                // reports the row position through actionListener.
                downloadLayout.setOnClickListener(new RemoveFromDefaultCollectionListener(adapter, optionsDialog, brief));
                deleteLayout.setOnClickListener(new RemoveFromCollectionListener(adapter, optionsDialog, position));
                break;
            case 4:
                moveLayout.setVisibility(View.GONE);
                copyLayout.setVisibility(View.VISIBLE);
                // In mode 4, copy depends on LoginChecker. When signed in it opens the copy
                // picker; otherwise it goes to LoginRequiredListener.
                if (LoginChecker.isLoggedIn(adapter.context.getApplicationContext())) {
                    copyLayout.setOnClickListener(new CopyToCollectionActionListener(adapter, optionsDialog, brief));
                } else {
                    copyLayout.setOnClickListener(new LoginRequiredListener());
                }
                downloadLayout.setVisibility(View.VISIBLE);
                cancelLayout.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.GONE);
                downloadLayout.setOnClickListener(new DocActionDialogListener(adapter, optionsDialog, brief));
                break;
            default:
                break;
        }
        // 未登录时所有选项都改为提示登录
        if (((MyApplication) adapter.context.getApplicationContext()).getCurrentUser() == null) {
            // This check runs after the switch, so with no current user it replaces every listener
            // set above with a login prompt, including the mode 4 copy listener. Rows hidden by
            // the mode stay hidden.
            moveLayout.setOnClickListener(new LoginPromptListener(adapter.context));
            copyLayout.setOnClickListener(new LoginPromptListener(adapter.context));
            downloadLayout.setOnClickListener(new LoginPromptListener(adapter.context));
            cancelLayout.setOnClickListener(new LoginPromptListener(adapter.context));
            deleteLayout.setOnClickListener(new LoginPromptListener(adapter.context));
        }
    }

    /**
     * Only modes 1 to 4 lead showOptionsDialog to wire any row. A new collection API client is
     * created for each adapter.
     */
    public DocumentCollectionAdapter(Context context, List<DocumentBrief> docs, int mode,
                                     CollectionActionListener actionListener) {
        super(context, android.R.layout.simple_list_item_1, docs);
        this.context = context;
        collectionMode = mode;

        this.actionListener = actionListener;
        this.collectionService = DocCollectionApiImpl.create(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DocumentBrief doc = getItem(position);

        CollectionViewHolder viewHolder;
        // Rows are recycled. Child views are looked up and cached in a CollectionViewHolder tag
        // only when a new row is inflated; a reused row gets its cached holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_local_doc_v2, null);
            viewHolder = new CollectionViewHolder();
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.imageview_icon);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.text_doc_title);
            viewHolder.authorView = (TextView) convertView.findViewById(R.id.text_doc_author);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.text_collected_at);
            viewHolder.moreButton = (ImageButton) convertView.findViewById(R.id.button_more);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CollectionViewHolder) convertView.getTag();
        }

        // The icon resource is chosen by extension and decoded again on every bind.
        viewHolder.iconView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                FileIconResolver.iconForExtension(doc.ext)));
        viewHolder.titleView.setText(doc.name);
        viewHolder.authorView.setText(doc.author);
        // The date field shows the extension followed by "文件", e.g. "pdf文件" for ext "pdf".
        viewHolder.dateView.setText(doc.ext + "文件");

        // A fresh listener is set on every bind, so a recycled row's more button acts on the
        // document and position it now shows.
        viewHolder.moreButton.setOnClickListener(new DocOptionsClickListener(this, doc, position));

        return convertView;
    }
}
