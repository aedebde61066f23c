/*
 * Shows one resource set with its title, description and document list, along with buttons for the
 * star, comments, printing and two more actions. onCreate reads the set id from a view link's path
 * or from an id extra, wires the buttons and starts a single load request. Type 1 loads through
 * userService.fetchAllDocuments, and every other type loads through fetchCollectionDetail, whose
 * success listener fills the list and enables the star and print buttons. Adapter callbacks
 * create, move, copy or remove items through the services. addToPrintList downloads documents
 * while the user's points last. finish returns to the caller any set that was created here.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.docCollection.api.DocCollectionApi;
import com.valmeto.mike.micourse.docCollection.api.DocCollectionApiImpl;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.document.remote.DocumentRemoteService;
import com.valmeto.mike.micourse.document.remote.DocumentService;
import com.valmeto.mike.micourse.print.network.PrintApi;
import com.valmeto.mike.micourse.print.network.PrintApiImpl;
import com.valmeto.mike.micourse.user.UserBrief;
import com.valmeto.mike.micourse.user.UserInfo2;
import com.valmeto.mike.micourse.user.api.UserApi;
import com.valmeto.mike.micourse.user.api.UserApiImpl;
import com.valmeto.mike.micourse.user.myCollection.adapter.CollectionActionListener;
import com.valmeto.mike.micourse.user.myCollection.adapter.DocumentCollectionAdapter;
import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.LayoutDialog;
import com.valmeto.mike.micourse.widget.LoginPromptListener;
import com.valmeto.mike.micourse.widget.MyTitle;
import com.valmeto.mike.micourse.widget.ToastUtil;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.share.ShareDialogs;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示某一特定资料集的详情
 */
public class ResourceSetDetailActivity extends FragmentActivity implements CollectionActionListener {

    /**
     * Taken from the view link's path or the id extra; it stays 0 when neither yields a number.
     */
    int resourceSetId;
    /**
     * Defaults to 4. Value 1 loads through userService instead of the set detail, and values 1 to
     * 3 block the star.
     */
    private int type;

    ProgressBar progressBar;
    MyTitle titleBar;
    ImageView favoriteButton, printButton;
    private ImageView commentButton, shareButton, downloadButton;
    TextView descriptionView;
    XListView listView;

    DocCollectionApi collectionService;
    ArrayAdapter<DocumentBrief> adapter;
    private DocumentService documentService;
    private UserApi userService;
    PrintApi printService;

    /**
     * Backing list handed to the adapter. Listeners and removeDocumentById change it in place and
     * must call notifyDataSetChanged afterwards.
     */
    ArrayList<DocumentBrief> documents = new ArrayList<>();
    Dialog shareDialog;

    String title = "";
    String description = "";
    boolean collected = false;

    /**
     * shareName and newSetId are filled in by ResourceSetSaveListener when a new set is created. A
     * non-zero newSetId makes finish return that set.
     */
    String shareName = "";
    int newSetId = 0;
    private String defaultDescription = "暂无描述";  // 新建的资料集不设置描述

    // 将所有文档资料下载下来所需积分
    int requiredPoints = 0;

//    -----------QQ分享相关------------

    IUiListener shareListener = new ShareListener(this);

    /**
     * Removes only the first document whose id matches, then refreshes the adapter even when
     * nothing matched. Breaking right after the removal keeps the cached size from being used on
     * the shortened list.
     */
    void removeDocumentById(int documentId) {
        int size = documents.size();
        for (int index = 0; index < size; index++) {
            if (documents.get(index).id == documentId) {
                documents.remove(index);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a confirmation dialog whose message includes the current document count; for example,
     * 4 documents put 4 in the text. Confirming goes to ResourceSetDetailAddClickListener and
     * cancelling to CancelDialogListener.
     */
    void showAddAllToPrintDialog() {
        final LayoutDialog dialog = new LayoutDialog(this, R.layout.normal_dialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.centerEnterExitAnimStyle);
        dialog.show();

        TextView titleText = (TextView) dialog.findViewById(R.id.normal_dialog_title);
        TextView messageText = (TextView) dialog.findViewById(R.id.dialog_message);
        TextView cancelButton = (TextView) dialog.findViewById(R.id.normal_dialog_cancel_button);
        TextView confirmButton = (TextView) dialog.findViewById(R.id.normal_dialog_confirm_button);

        titleText.setText("提示");
        messageText.setText("是否将该资料集的" + documents.size() + "个资料全部添加至待打印列表?");
        confirmButton.setText("添加");

        cancelButton.setOnClickListener(new CancelDialogListener(dialog));
        confirmButton.setOnClickListener(new ResourceSetDetailAddClickListener(this, dialog));
    }

    // 分享对话框只创建一次
    Dialog getShareDialog() {
        // The URL and title are fixed at the first call, so a later change to title does not
        // affect an existing dialog.
        if (shareDialog == null) {
            shareDialog = ShareDialogs.showActionDialog(this,
                    ApiUrls.serverRoot + "/resource-collection/" + resourceSetId, title, shareListener);
        }
        return shareDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_set_detail);
        CommonUtils.setTransparentStatusBarWithResColor(this);

        Intent intent = getIntent();
        // May be null when the extra is absent; ResourceSetLoadSuccessListener replaces it once
        // the set is loaded.
        title = intent.getStringExtra("name");
        // A view link carries the id as its path: a path of /42 gives 42 once the leading slash is
        // dropped. If parsing fails, the stack trace is printed and resourceSetId stays 0.
        if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_VIEW)) {
            try {
                String wholePath = intent.getData().getPath();
                resourceSetId = Integer.parseInt(wholePath.substring(1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            resourceSetId = intent.getIntExtra("id", 0);
        }

        type = intent.getIntExtra("type", 4);

        description = intent.getStringExtra("description");

        titleBar = (MyTitle) findViewById(R.id.resource_set_detail_title);
        titleBar.setTitle(title);

        descriptionView = (TextView) findViewById(R.id.resource_set_detail_description);
        descriptionView.setText(description);

        progressBar = (ProgressBar) findViewById(R.id.resource_set_detail_loading);
        listView = (XListView) findViewById(R.id.resource_set_detail_list);
        // The adapter receives the documents list by reference and this activity as its
        // CollectionActionListener, which receives the callbacks below.
        adapter = new DocumentCollectionAdapter(this, documents, type, this);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setOnItemClickListener(new ResourceSetDetailItemClickListener(this));

        favoriteButton = (ImageView) findViewById(R.id.resource_set_detail_star);
        favoriteButton.setClickable(false);   // 页面加载完成后再可点击状态
        favoriteButton.setOnClickListener(new FavoriteToggleClickListener(this));

        shareButton = (ImageView) findViewById(R.id.resource_set_detail_share);
        shareButton.setOnClickListener(new AddAllToPrintClickListener(this));

        downloadButton = (ImageView) findViewById(R.id.resource_set_detail_download);
        downloadButton.setOnClickListener(new ShareDialogClickListener(this));

        commentButton = (ImageView) findViewById(R.id.resource_set_detail_comment);
        commentButton.setOnClickListener(new ResourceSetDetailCommentsClickListener(this));

        if (type == 1 || type == 2 || type == 3) {
            // 类型 1~3 不能收藏，类型 1、2 没有评论
            commentButton.setClickable(true);
            // Type 3 keeps the comments listener set above, while types 1 and 2 switch to a toast.
            if (type != 3) {
                commentButton.setOnClickListener(new NoCommentsToastListener(this));
            }
            favoriteButton.setOnClickListener(new SelfCollectToastListener(this));
        }

        printButton = (ImageView) findViewById(R.id.resource_set_detail_print);
        printButton.setOnClickListener(new PrintClickListener(this));
        printButton.setClickable(false);  // 页面加载完成后才可操作

        // Runs after the type check, so when no user is logged in, the login prompt replaces both
        // the print listener and any star listener set above.
        if (((MyApplication)getApplication()).getLoginUserId() == null) {
            printButton.setOnClickListener(new LoginPromptListener(this));
            favoriteButton.setOnClickListener(new LoginPromptListener(this));
        } else {
            // Stores the logged-in id in the static UserBrief.currentUserId field.
            UserBrief.currentUserId = ((MyApplication)getApplication()).getLoginUserId();
        }

        // The services are created before the load request below, which needs them.
        documentService = DocumentRemoteService.create(this);
        collectionService = DocCollectionApiImpl.create(this);
        userService = UserApiImpl.create(this);
        printService = PrintApiImpl.getInstance(this);

        if (type == 1) {
            userService.fetchAllDocuments(new ResourceSetDetailLoadListener(this), new ResourceSetDetailFavoriteErrorListener(this));
        } else {
            collectionService.fetchCollectionDetail(resourceSetId, new ResourceSetLoadSuccessListener(this), new ResourceSetDetailMoveErrorListener(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ / QQ空间 分享的请求码
        if (requestCode == 10103 || requestCode == 10104) {
            // Forwards the result to the Tencent SDK together with shareListener, which then
            // receives onComplete, onError or onCancel.
            Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCollectionCreated(int position, String title, int state) {
        // Creates a set with the given title and a fixed description. ResourceSetSaveListener
        // later uses state to choose between onPaperAdded and onPaperRemoved for the new set.
        collectionService.createResourceSet(title, false, "暂无描述", new ResourceSetSaveListener(this, title, state, position), new NetworkErrorListener(this));
    }

    @Override
    public final void onIndexSelected(int position) {
        // position must be a valid index into documents; did is the id of the document at that
        // position.
        int did = documents.get(position).id;
        // Type 1 calls documentService.collect with DeleteSuccessListener, which removes the row
        // by position; other types remove the document from this set by id.
        if (type == 1) {
            documentService.collect(did, new DeleteSuccessListener(this, position), new ResourceSetDetailFetchErrorListener(this));
        } else {
            collectionService.removeResources(resourceSetId, did, new RemoveResourceSetItemListener(this, position), new ResourceSetDetailRemoveErrorListener(this));
        }
    }

    @Override
    public final void onPaperAdded(int resourceId, int newSetId) {

        // Moves a resource from this set into newSetId. The resource id goes to the server call and
        // to the success listener.
        collectionService.moveResource(resourceSetId, newSetId, resourceId, new MoveResourceSetItemListener(this, resourceId), new ResourceSetDetailCopyErrorListener(this));
    }

    @Override
    public final void onPaperRemoved(int paperId, int targetSetId) {
        // Adds the item to targetSetId without removing it from this set; the reply is handled by
        // CopySuccessListener2.
        collectionService.addResources(targetSetId, paperId, new CopySuccessListener2(this), new ResourceSetDetailLoadErrorListener(this));
    }

    @Override
    public void finish() {
        // Only when a set was created on this screen: its id, name, the default description and
        // isPrivate false are returned under RESULT_CANCELED. When newSetId is 0, no result is
        // set.
        if (newSetId != 0) {
            Intent i = new Intent();
            i.putExtra("id", newSetId);
            i.putExtra("name", shareName);
            i.putExtra("description", defaultDescription);
            i.putExtra("isPrivate", false);
            setResult(RESULT_CANCELED, i);
        }
        super.finish();
    }

    /**
     * Walks the documents in order, queuing a download for each one whose point cost the user's
     * gender field covers and subtracting that cost. At the first document it cannot cover, it
     * shows a toast and stops. Example: 10 available with costs 4, 5 and 3 downloads the first
     * two, leaves 1 and stops at the third.
     */
    void addToPrintList(List<DocumentBrief> documents, UserInfo2 userInfo) {
        DownloadManager manager = DownloadManager.getInstance(this);
        for (DocumentBrief doc : documents) {
            if (userInfo.gender >= doc.point) {
                int id = doc.id;
                // The id goes in the URL's query string, and the file name joins the name and
                // extension with a dot.
                manager.download(ApiUrls.downloadResourceUrl + "?id=" + id, doc.name + "." + doc.ext, doc.size, null);
                // Changes the passed UserInfo2 in place, so later checks in this loop see the
                // reduced value.
                userInfo.gender -= doc.point;
            } else {
                ToastUtil.show(this, "米粒不够了!");
                break;
            }
        }
    }
}
