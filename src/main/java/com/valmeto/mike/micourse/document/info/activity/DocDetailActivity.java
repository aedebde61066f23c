/*
 * Shows one document's detail page. onCreate takes the document id from a view intent's path or
 * from an extra, binds views and services, creates the shared response listeners and requests the
 * detail, which DocumentDetailListener receives. The static helpers take the activity as an
 * argument and read its document field, so they need the detail stored first. The bottom buttons
 * hand off to small listener classes that call back into the package-private fields here. The
 * download button switches from buying to opening a file once a copy exists on disk, either at
 * setup or in onFinished after a download.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.docCollection.api.DocCollectionApi;
import com.valmeto.mike.micourse.docCollection.api.DocCollectionApiImpl;
import com.valmeto.mike.micourse.document.DocumentDetail;
import com.valmeto.mike.micourse.document.info.adapter.CollectionAdapter;
import com.valmeto.mike.micourse.document.info.adapter.CollectionCallback;
import com.valmeto.mike.micourse.document.info.adapter.DetailViewPagerAdapter;
import com.valmeto.mike.micourse.document.remote.DocumentRemoteService;
import com.valmeto.mike.micourse.document.remote.DocumentService;
import com.valmeto.mike.micourse.print.network.PrintApi;
import com.valmeto.mike.micourse.print.network.PrintApiImpl;
import com.valmeto.mike.micourse.user.api.UserApi;
import com.valmeto.mike.micourse.user.api.UserApiImpl;
import com.valmeto.mike.micourse.user.myCollection.model.CollectionSet;
import com.valmeto.mike.micourse.util.download.DownloadListener;
import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.util.Response2;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.activity.ConfirmDialog;
import com.valmeto.mike.micourse.widget.ru.noties.scrollable.ScrollableLayout;
import com.valmeto.mike.micourse.widget.share.ShareDialogs;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocDetailActivity extends AppCompatActivity implements CollectionCallback, DownloadListener {

    View headerView;
    RadioGroup tabGroup;
    ScrollableLayout scrollLayout;
    View bottomBar;
    ProgressBar progressBar;
    TextView errorText;
    ImageView coverImage;
    TextView titleText;
    TextView authorText;
    ImageButton collectButton;
    ImageButton downloadButton;
    ImageButton commentButton;
    ImageButton shareButton;
    ImageButton printButton;
    ViewPager viewPager;
    RadioButton detailTab;
    RadioButton commentTab;

    DetailViewPagerAdapter pagerAdapter;
    private DocumentService documentRepository;
    DocCollectionApi collectionRepository;
    PrintApi printManager;
    /**
     * BuyClickListener calls its fetchUnreadCount, and PriceResponseListener treats the Integer
     * result as the user's point balance.
     */
    UserApi userPoints;
    /**
     * Guide preferences file; showPrintGuide writes the print_guided flag here.
     */
    SharedPreferences preferences;
    Dialog shareDialog;
    /**
     * Created in the constructor so it exists before the share dialog or onActivityResult uses it.
     */
    IUiListener tencentListener;
    private Response.Listener<DocumentDetail> documentListener;
    private Response.ErrorListener documentErrorListener;
    /**
     * Shared toast error listener for both the points request and the print request.
     */
    Response.ErrorListener loadErrorListener;
    /**
     * Receives the print detail result; it is a CollectResponseListener, so it only shows a toast.
     */
    Response.Listener<Response2> printListener;
    DocumentDetail document;
    /**
     * Set in onCreate: -1 when the extra is missing, and left at 0 if the view URL path cannot be
     * parsed.
     */
    int documentId;
    /**
     * Non-null only when the activity is recreated; initViewPager reads the saved scroll offset
     * from it.
     */
    Bundle savedState;

    public DocDetailActivity() {
        tencentListener = new ShareListener(this);
    }

    /**
     * Built when the balance covers the price. With 20 points and a price of 5, the message is the
     * first string, 20, the second string, 5, then the third. DownloadClickListener is attached to
     * the negative button.
     */
    static void showDownloadConfirmDialog(DocDetailActivity activity, int points) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setTitle(2131165466);
        confirmDialog.setMessage(activity.getString(2131165320) +
                points + activity.getString(2131165321) +
                activity.document.point + activity.getString(2131165322));
        confirmDialog.setPositiveButton(2131165219, new CancelDialogClickListener(confirmDialog));
        confirmDialog.setNegativeButton(2131165221, new DownloadClickListener(activity, confirmDialog));
        confirmDialog.show();
    }

    /**
     * Shown when the balance is below the price. The message puts only the current balance between
     * two strings, and RechargeClickListener is attached to the negative button.
     */
    static void showPointsNotEnoughDialog(DocDetailActivity activity, int points) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setTitle(2131165466);
        confirmDialog.setMessage(activity.getString(2131165353) +
                points + activity.getString(2131165354));
        confirmDialog.setPositiveButton(2131165219, new CloseDialogClickListener(confirmDialog));
        confirmDialog.setNegativeButton(2131165223, new RechargeClickListener(activity, confirmDialog));
        confirmDialog.show();
    }

    /**
     * Builds the pager adapter from activity.document, so it must run after the detail has been
     * stored. It also wires the scrollable layout's scroll delegates.
     */
    static void initViewPager(DocDetailActivity activity) {
        activity.viewPager = (ViewPager) activity.findViewById(2131624114);
        activity.pagerAdapter = new DetailViewPagerAdapter(activity.getSupportFragmentManager(), activity.document);
        activity.viewPager.setAdapter(activity.pagerAdapter);
        activity.viewPager.addOnPageChangeListener(new DetailPageListener(activity));
        activity.scrollLayout.setCanScrollVerticallyDelegate(new FragmentScrollListener(activity));
        activity.scrollLayout.setOnScrollChangedListener(new ScrollOffsetListener(activity));
        // Restore the scroll position saved before the activity was recreated.
        if (activity.savedState != null) {
            int lastScrollY = activity.savedState.getInt("arg.LastScrollY");
            // Posting delays the scroll until after the queued layout pass, when the layout can
            // scroll to the saved offset.
            activity.scrollLayout.post(new ScrollToRunnable(activity, lastScrollY));
        }
    }

    static void initBottomButtons(DocDetailActivity activity) {
        // Null when nobody is logged in; the collect and buy listeners both check it before
        // acting.
        Integer userId = ((MyApplication) activity.getApplication()).getLoginUserId();
        activity.collectButton = (ImageButton) activity.findViewById(2131624120);
        activity.collectButton.setOnClickListener(new CollectClickListener(activity, userId));
        activity.downloadButton = (ImageButton) activity.findViewById(2131624119);
        // The expected file name is the document name plus its extension: name notes with ext pdf
        // gives notes.pdf under the download path.
        String filePath = DownloadManager.getInstance(activity.getApplicationContext())
                .getDownloadPath(activity.document.name + "." + activity.document.ext);
        // An already downloaded file is opened directly instead of being bought again.
        if (new File(filePath).exists()) {
            activity.downloadButton.setImageResource(2130838595);
            activity.downloadButton.setOnClickListener(new OpenFileClickListener(activity, filePath));
        } else {
            activity.downloadButton.setOnClickListener(new BuyClickListener(activity, userId));
        }
        activity.commentButton = (ImageButton) activity.findViewById(2131624122);
        activity.commentButton.setOnClickListener(new CommentClickListener(activity));
        activity.shareButton = (ImageButton) activity.findViewById(2131624123);
        activity.shareButton.setOnClickListener(new ShareClickListener(activity));
        activity.printButton = (ImageButton) activity.findViewById(2131624121);
        activity.printButton.setOnClickListener(new PrintClickListener(activity));
    }

    static void showPrintGuide(DocDetailActivity activity) {
        // The overlay is added only if this view exists and sits directly inside a FrameLayout;
        // otherwise nothing changes and the flag is not written.
        View view = activity.getWindow().getDecorView().findViewById(2131623949);
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof FrameLayout) {
                ImageView guideView = new ImageView(activity);
                FrameLayout layout = (FrameLayout) parent;
                guideView.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                guideView.setScaleType(ImageView.ScaleType.FIT_XY);
                guideView.setImageResource(2130838647);
                guideView.setOnClickListener(new RemoveBannerClickListener(activity, layout, guideView));
                // Recolours the status bar so it matches the full-screen overlay.
                CommonUtils.setStatusBarColor(activity, activity.getResources().getColor(2131558480));
                layout.addView(guideView);
                // Records print_guided after the overlay is added; apply writes the preference
                // asynchronously.
                SharedPreferences.Editor editor = activity.preferences.edit();
                editor.putBoolean("print_guided", true);
                editor.apply();
            }
        }
    }

    static Dialog getShareDialog(DocDetailActivity activity) {
        // The dialog is built once and cached, so later calls reuse the first URL and title even
        // if document changes.
        if (activity.shareDialog == null) {
            activity.shareDialog = ShareDialogs.showActionDialog(
                    activity, "http://docs.example/resource/" + activity.documentId,
                    activity.document.name, activity.tencentListener);
        }
        return activity.shareDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for initViewPager, which runs after the detail has loaded.
        savedState = savedInstanceState;
        setContentView(2130968618);

        CommonUtils.setTransparentStatusBarWithResColor(this);
        // If activity was started from url, get documentId from the url.
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            try {
                // For a path like /42 the leading slash is dropped and 42 is parsed. A missing
                // path or a non-numeric value is caught and logged, leaving documentId unchanged.
                documentId = Integer.parseInt(intent.getData().getPath().substring(1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            documentId = intent.getIntExtra("DOCUMENT_ID", -1);
        }

        headerView = findViewById(2131624110);
        tabGroup = (RadioGroup) findViewById(2131624115);
        scrollLayout = (ScrollableLayout) findViewById(2131624036);
        // Lets the tab bar act as the handle for dragging the scrollable layout.
        scrollLayout.setDraggableView(tabGroup);
        bottomBar = findViewById(2131624118);
        progressBar = (ProgressBar) findViewById(2131624038);
        errorText = (TextView) findViewById(2131624039);
        coverImage = (ImageView) findViewById(2131624111);
        titleText = (TextView) findViewById(2131624112);
        authorText = (TextView) findViewById(2131624113);
        authorText.setOnClickListener(new OpenUserInfoClickListener(this));
        detailTab = (RadioButton) findViewById(2131624116);
        commentTab = (RadioButton) findViewById(2131624117);
        detailTab.setChecked(true);
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));

        preferences = getSharedPreferences("guide_preferences", MODE_PRIVATE);
        documentRepository = DocumentRemoteService.create(this);
        collectionRepository = DocCollectionApiImpl.create(this);
        printManager = PrintApiImpl.getInstance(this);
        userPoints = UserApiImpl.create(this);

        // Built once and reused by every request, so they must exist before fetchDetail below.
        documentListener = new DocumentDetailListener(this);
        documentErrorListener = new DocumentErrorListener(this);
        loadErrorListener = new DocumentToastErrorListener(this);
        printListener = new CollectResponseListener(this);

        // The only network call at startup; the rest of the page is filled in when
        // documentListener or documentErrorListener fires.
        documentRepository.fetchDetail(documentId, documentListener, documentErrorListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the scroll offset under the key that initViewPager reads back on recreation.
        outState.putInt("arg.LastScrollY",
                scrollLayout.getScrollY());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Builds a new dialog on each call, with a local list seeded by a single 新建资料集 entry with 0.
     * That list is shared by the adapter and by CollectionLoadListener, and then the default
     * collection is requested; the dialog itself is not shown here.
     */
    final void showCollectionDialog() {
        Dialog dialog = new Dialog(this, 2131362105);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(2131362101);

        View contentView = LayoutInflater.from(this).inflate(2130968662, null);
        dialog.setContentView(contentView);

        ListView collectionListView = (ListView) contentView.findViewById(2131624096);
        List<CollectionSet> collectionSets = new ArrayList<>();
        CollectionSet newSet = new CollectionSet("新建资料集", 0);
        collectionSets.add(newSet);
        CollectionAdapter adapter = new CollectionAdapter(
                this, documentId, dialog, collectionSets, this, collectionRepository);
        collectionListView.setAdapter(adapter);

        collectionRepository.fetchDefaultCollection(new CollectionLoadListener(
                        this, collectionSets, adapter, dialog),
                new DocDetailErrorListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // These two request codes belong to the share SDK, so they are forwarded with
            // tencentListener.
            case 10104:
            case 10103:
                Tencent.onActivityResultData(requestCode, resultCode, data, tencentListener);
                break;
            case 1:
                // Request 1 with result 2 replays the download button's current click handler,
                // which runs the points check again, or opens the file if the handler has already
                // been switched.
                if (resultCode == 2) {
                    downloadButton.callOnClick();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * CollectionCallback hook: a change to the collections rebuilds the dialog and fetches the
     * collections again.
     */
    @Override
    public final void onDataChanged() {
        showCollectionDialog();
    }

    /**
     * Download progress is ignored; only completion changes the UI.
     */
    @Override
    public final void onProgress(int progress) {}

    /**
     * When the download finishes, the button switches to the open icon, is re-enabled, and opens
     * the file through OpenFileClickListener2 instead of buying again.
     */
    @Override
    public final void onFinished() {
        downloadButton.setImageResource(2130838595);
        downloadButton.setEnabled(true);
        downloadButton.setOnClickListener(new OpenFileClickListener2(this));
    }
}
