/*
 * Home recommendation tab: it inflates the page once and caches it, wires the banner, navigation,
 * icon and list views, then starts five independent network loads whose package-level callbacks
 * fill the shared lists and rebuild their sections. Each success path shown adds one to
 * loadCounter, and when the counter reaches five finishRefresh stops the pull-to-refresh
 * animation; loadData resets the counter on each pass. Column entries for the top icons come from
 * a serialized file cache read in onCreateView and drawn by bindTopItems. The phone-binding prompt
 * and the first-run guide overlay are handled in onActivityResult and onStart.
 */
package com.valmeto.mike.micourse.main.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.docCollection.DocCollectionBrief;
import com.valmeto.mike.micourse.docCollection.api.DocCollectionApi;
import com.valmeto.mike.micourse.docCollection.api.DocCollectionApiImpl;
import com.valmeto.mike.micourse.document.DocumentBrief;
import com.valmeto.mike.micourse.document.info.adapter.DocumentBriefCardAdapter;
import com.valmeto.mike.micourse.document.remote.DocumentRemoteService;
import com.valmeto.mike.micourse.document.remote.DocumentService;
import com.valmeto.mike.micourse.main.BindPromptView;
import com.valmeto.mike.micourse.main.PageInfo;
import com.valmeto.mike.micourse.main.RetryCallback;
import com.valmeto.mike.micourse.main.home.remote.BannerRepository;
import com.valmeto.mike.micourse.main.home.remote.BannerRepositoryImpl;
import com.valmeto.mike.micourse.main.home.model.BannerItem;
import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.paper.adapter.PaperListAdapter;
import com.valmeto.mike.micourse.paper.data.PaperRepository;
import com.valmeto.mike.micourse.paper.data.PaperRepositoryImpl;
import com.valmeto.mike.micourse.paperCollection.PaperCollectionBrief;
import com.valmeto.mike.micourse.paperCollection.api.PaperCollectionApi;
import com.valmeto.mike.micourse.paperCollection.api.PaperCollectionApiImpl;
import com.valmeto.mike.micourse.util.DensityUtil;
import com.valmeto.mike.micourse.util.download.DownloadManager;
import com.valmeto.mike.micourse.network.ImageHelper;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.CycleViewPager;
import com.valmeto.mike.micourse.widget.OnPageSelectedListener;
import com.valmeto.mike.micourse.widget.ToastUtil;
import com.valmeto.mike.micourse.widget.activity.WebViewActivity;
import com.valmeto.mike.micourse.widget.scrollview.XScrollView;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 首页-推荐界面的Fragment类
 */
public class HomeFragment extends Fragment {

    /**
     * Data lists are package-private so the listener classes in this package can clear and refill
     * them before calling the matching show method.
     */
    List<BannerItem> bannerList = new ArrayList<BannerItem>();
    List<DocCollectionBrief> docCollections = new ArrayList<DocCollectionBrief>();
    List<PaperBrief> papers = new ArrayList<PaperBrief>();
    List<PaperCollectionBrief> paperCollections = new ArrayList<PaperCollectionBrief>();
    List<DocumentBrief> documents = new ArrayList<DocumentBrief>();
    /**
     * Image views handed to the cycle pager; rebuilt on each multi-banner show, with a wrapped
     * copy at each end.
     */
    List<ImageView> bannerViews = new ArrayList<ImageView>();

    /**
     * Inflated once and kept, so later onCreateView calls return the same tree instead of
     * inflating and loading again.
     */
    View rootView;
    /**
     * Captured once in onCreateView and used as the Context for every view the show methods
     * create.
     */
    Activity activity;

    LinearLayout bannerContainer; //头部轮播布局
    /**
     * Found through the activity's fragment manager rather than inside the inflated layout.
     */
    CycleViewPager cycleViewPager; //轮播控件
    /**
     * Shown instead of the pager when exactly one banner is returned.
     */
    ImageView singleBanner;

    private ImageView iconOne, iconTwo, iconThree;
    private TextView titleOne, titleTwo, titleThree;
    private TextView navItemOne, navItemTwo, navItemThree, navItemFour;

    /**
     * Both tables are looked up again from rootView each time their section is rebuilt.
     */
    TableLayout docCollectionTable; //文集
    TableLayout paperCollectionTable; //论文集

    ListView paperList;
    ArrayAdapter<PaperBrief> paperAdapter;
    ListView documentList;
    ArrayAdapter<DocumentBrief> documentAdapter;


    /**
     * Holds the one-time flag for the first-run guide overlay.
     */
    private SharedPreferences preferences;
    private XScrollView scrollView;

    private BannerRepository homeBannerLoader;
    private DocCollectionApi docCollectionLoader;
    private PaperRepository paperLoader;
    private PaperCollectionApi paperCollectionLoader;
    private DocumentService documentLoader;

    //攒够5个数据后停止刷新动画（轮播&文集&论文&论文集&文档）
    int loadCounter = 0;

    /**
     * Created only when a user is logged in, so it stays null otherwise; onActivityResult calls it
     * after a successful bind.
     */
    private BindPromptView guideController;//用户绑定的引导UI控制器
    /**
     * Both listeners capture this fragment at construction, so they act on this instance's fields.
     */
    private RetryCallback bindPhoneCallback = new BindPhoneCallback(this);
    OnPageSelectedListener bannerListener = new ListPositionListener(this);

    /**
     * Called after bannerList is filled. It counts the banner section as loaded first, so the
     * refresh can finish even when no banner is shown. With two or more banners the pager gets n+2
     * views: a copy of the last banner, every banner in order, then a copy of the first. For three
     * banners b0, b1, b2 that gives b2, b0, b1, b2, b0, so the looping pager can wrap from either
     * end. One banner uses the static image view instead; an empty list changes no visibility.
     */
    static void showBanners(HomeFragment fragment) {
        fragment.loadCounter += 1;
        if (fragment.loadCounter == 5) {
            fragment.finishRefresh();
        }

        if (fragment.bannerList.size() > 1) {
            fragment.bannerViews.clear();

            //首尾各补一张，用于循环轮播
            ImageView firstCopy = new ImageView(fragment.activity);
            ImageHelper.create().load(
                    fragment.activity,
                    firstCopy,
                    fragment.bannerList.get(0).getThumbnailUrl(),
                    2130837594,
                    2130837593
            );
            ImageView lastCopy = new ImageView(fragment.activity);
            ImageHelper.create().load(
                    fragment.activity,
                    lastCopy,
                    fragment.bannerList.get(fragment.bannerList.size() - 1).getThumbnailUrl(),
                    2130837594,
                    2130837593
            );
            // The last-banner copy goes in front and the first-banner copy at the end, the reverse
            // of their creation order.
            fragment.bannerViews.add(lastCopy);
            for (int i = 0; i < fragment.bannerList.size(); i++) {
                ImageView bannerView = new ImageView(fragment.activity);
                ImageHelper.create().load(
                        fragment.activity,
                        bannerView,
                        fragment.bannerList.get(i).getThumbnailUrl(),
                        2130837594,
                        2130837593
                );
                fragment.bannerViews.add(bannerView);
            }
            fragment.bannerViews.add(firstCopy);

            fragment.cycleViewPager.enableLooping();
            fragment.cycleViewPager.setImages(fragment.bannerViews, fragment.bannerListener, 0);
            fragment.cycleViewPager.enableLooping();
            fragment.cycleViewPager.startAutoScroll();
            fragment.cycleViewPager.centerIndicatorsAtBottom();
            // Pager shown and the single-image view hidden, so only one banner form is visible.
            fragment.bannerContainer.setVisibility(View.VISIBLE);
            fragment.singleBanner.setVisibility(View.GONE);
        } else if (fragment.bannerList.size() == 1) {
            ImageHelper.create().load(
                    fragment.activity,
                    fragment.singleBanner,
                    fragment.bannerList.get(0).getThumbnailUrl(),
                    2130837594,
                    2130837593
            );
            // Single-banner case: the click listener is attached here because the pager is not
            // used.
            fragment.singleBanner.setOnClickListener(new HomeCardClickListener(fragment));
            fragment.singleBanner.setVisibility(View.VISIBLE);
            fragment.bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Opens WebViewActivity on the given URL with a fixed title extra.
     */
    static void openActivityPage(HomeFragment fragment, String url) {
        Intent intent = new Intent();
        intent.setClass(fragment.activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "活动");
        fragment.startActivity(intent);
    }

    /**
     * Shared by the error listeners; it only shows a toast and does not advance loadCounter.
     */
    static void showNetworkError(HomeFragment fragment) {
        Toast.makeText(fragment.activity, "网络错误！", Toast.LENGTH_SHORT).show();
    }

    /**
     * Rebuilds the document-collection grid from docCollections: two rows of three cells, cell (i,
     * j) holding item i*3+j, so at most six items show. Example: row 1, column 2 reads index 5;
     * with four items the second row gets one cell. Both rows are added even when empty. Like the
     * other show methods, it counts one loaded section first.
     */
    static void showDocCollections(HomeFragment fragment) {
        fragment.loadCounter += 1;
        if (fragment.loadCounter == 5) {
            fragment.finishRefresh();
        }

        fragment.docCollectionTable = (TableLayout) fragment.rootView.findViewById(2131624357);
        // Cleared first so a refresh replaces the grid rather than appending to it.
        fragment.docCollectionTable.removeAllViews();

        for (int i = 0; i < 2; i++) {
            TableRow tableRow = new TableRow(fragment.activity);
            for (int j = 0; j < 3; j++) {
                int index = i * 3 + j;
                if (index < fragment.docCollections.size()) {
                    final DocCollectionBrief docCollectionBrief = fragment.docCollections.get(index);

                    LinearLayout itemContainer = new LinearLayout(fragment.activity);
                    itemContainer.setOrientation(LinearLayout.VERTICAL);
                    itemContainer.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));


                    //layout container of main image
                    RelativeLayout imageContainer = new RelativeLayout(fragment.activity);
                    // Each cover cell is fixed at 100 by 140 dp, converted to pixels for the
                    // screen density.
                    TableRow.LayoutParams imageContainerLayoutParams = new TableRow.LayoutParams(
                            DensityUtil.dip2px(fragment.activity, 100.0F), DensityUtil.dip2px(fragment.activity, 140.0F));
                    imageContainerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    imageContainer.setLayoutParams(imageContainerLayoutParams);

                    ImageView corner = new ImageView(fragment.activity);
                    // One MATCH_PARENT params object is shared by the corner and shadow images, so
                    // both fill the whole cell.
                    TableRow.LayoutParams hostImageLayoutParams = new TableRow.LayoutParams(
                            TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.MATCH_PARENT);
                    corner.setImageResource(R.drawable.ic_mine_concerned_collections_corner);
                    corner.setLayoutParams(hostImageLayoutParams);

                    ImageView image = new ImageView(fragment.activity);
                    ImageHelper.create().load(
                            fragment.activity,
                            image,
                            docCollectionBrief.coverUrl,
                            2130838686,
                            2130838685
                    );
                    TableRow.LayoutParams coverImageLayoutParams = new TableRow.LayoutParams(
                            TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.MATCH_PARENT);
                    // The cover is inset 3 dp at the sides and 5 dp top and bottom, inside the
                    // corner and shadow layers that fill the cell.
                    image.setPadding(
                            DensityUtil.dip2px(fragment.activity, 3.0F),
                            DensityUtil.dip2px(fragment.activity, 5.0F),
                            DensityUtil.dip2px(fragment.activity, 3.0F),
                            DensityUtil.dip2px(fragment.activity, 5.0F));
                    image.setLayoutParams(coverImageLayoutParams);
                    ImageView coverImage = new ImageView(fragment.activity);
                    coverImage.setImageResource(R.drawable.ic_mine_concerned_collections_corner_shadow);
                    coverImage.setLayoutParams(hostImageLayoutParams);

                    // Add order sets the stacking in the RelativeLayout: corner at the back, cover
                    // image in the middle, shadow on top.
                    imageContainer.addView(corner);
                    imageContainer.addView(image);
                    imageContainer.addView(coverImage);

                    // Clicks on the cover open the collection captured in this iteration.
                    imageContainer.setOnClickListener(new ResourceSetClickListener(fragment, docCollectionBrief));

                    TextView title = new TextView(fragment.activity);
                    TableRow.LayoutParams titleLayoutParams = new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT,
                            TableRow.LayoutParams.WRAP_CONTENT);
                    titleLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    // Titles wrap to at most two lines, end in an ellipsis, and are no wider than
                    // the 100 dp cover.
                    title.setMaxLines(2);
                    title.setEllipsize(TextUtils.TruncateAt.END);
                    title.setMaxWidth(DensityUtil.dip2px(fragment.activity, 100.0F));

                    title.setText(docCollectionBrief.title);
                    title.setLayoutParams(titleLayoutParams);

                    itemContainer.addView(imageContainer);
                    itemContainer.addView(title);
                    tableRow.addView(itemContainer);
                }
            }
            fragment.docCollectionTable.addView(tableRow);
        }
    }

    /**
     * Same two-by-three grid as showDocCollections, built from paperCollections, whose response
     * listener already caps the list at six; covers open through PaperSetClickListener.
     */
    static void showPaperCollections(HomeFragment fragment) {
        fragment.loadCounter += 1;
        if (fragment.loadCounter == 5) {
            fragment.finishRefresh();
        }

        fragment.paperCollectionTable = (TableLayout) fragment.rootView.findViewById(R.id.table_paper_collection);
        // Cleared before rebuilding so repeated refreshes don't stack rows.
        fragment.paperCollectionTable.removeAllViews();

        for (int i = 0; i < 2; i++) {
            TableRow tableRow = new TableRow(fragment.activity);
            for (int j = 0; j < 3; j++) {
                int index = i * 3 + j;
                if (index < fragment.paperCollections.size()) {
                    final PaperCollectionBrief paperCollectionBrief = fragment.paperCollections.get(index);

                    LinearLayout itemContainer = new LinearLayout(fragment.activity);
                    itemContainer.setOrientation(LinearLayout.VERTICAL);
                    itemContainer.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));


                    //layout container of main image
                    RelativeLayout imageContainer = new RelativeLayout(fragment.activity);
                    TableRow.LayoutParams imageContainerLayoutParams = new TableRow.LayoutParams(
                            DensityUtil.dip2px(fragment.activity, 100.0F), DensityUtil.dip2px(fragment.activity, 140.0F));
                    imageContainerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    imageContainer.setLayoutParams(imageContainerLayoutParams);

                    ImageView corner = new ImageView(fragment.activity);
                    TableRow.LayoutParams hostImageLayoutParams = new TableRow.LayoutParams(
                            TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.MATCH_PARENT);
                    corner.setImageResource(R.drawable.ic_mine_concerned_collections_corner);
                    corner.setLayoutParams(hostImageLayoutParams);

                    ImageView image = new ImageView(fragment.activity);
                    ImageHelper.create().load(
                            fragment.activity,
                            image,
                            paperCollectionBrief.coverUrl,
                            2130838686,
                            2130838685
                    );
                    TableRow.LayoutParams coverImageLayoutParams = new TableRow.LayoutParams(
                            TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.MATCH_PARENT);
                    image.setPadding(
                            DensityUtil.dip2px(fragment.activity, 3.0F),
                            DensityUtil.dip2px(fragment.activity, 5.0F),
                            DensityUtil.dip2px(fragment.activity, 3.0F),
                            DensityUtil.dip2px(fragment.activity, 5.0F));
                    image.setLayoutParams(coverImageLayoutParams);
                    ImageView coverImage = new ImageView(fragment.activity);
                    coverImage.setImageResource(R.drawable.ic_mine_concerned_collections_corner_shadow);
                    coverImage.setLayoutParams(hostImageLayoutParams);

                    imageContainer.addView(corner);
                    imageContainer.addView(image);
                    imageContainer.addView(coverImage);

                    imageContainer.setOnClickListener(new PaperSetClickListener(fragment, paperCollectionBrief));

                    TextView title = new TextView(fragment.activity);
                    TableRow.LayoutParams titleLayoutParams = new TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT,
                            TableRow.LayoutParams.WRAP_CONTENT);
                    titleLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    title.setMaxLines(2);
                    title.setMaxWidth(DensityUtil.dip2px(fragment.activity, 100.0F));

                    title.setEllipsize(TextUtils.TruncateAt.END);
                    title.setText(paperCollectionBrief.title);
                    title.setLayoutParams(titleLayoutParams);

                    itemContainer.addView(imageContainer);
                    itemContainer.addView(title);
                    tableRow.addView(itemContainer);
                }
            }
            fragment.paperCollectionTable.addView(tableRow);
        }
    }

    /**
     * Builds the page only on the first call; later calls reuse rootView and just detach it from
     * its old parent. Either way, the recommended-column cache is read again before returning.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //缓存视图
        if (rootView == null) {
            activity = getActivity();
            rootView = inflater.inflate(R.layout.fragment_home_page_concern, null);

            //loaders
            homeBannerLoader = BannerRepositoryImpl.create(activity);
            docCollectionLoader = DocCollectionApiImpl.create(activity);
            paperLoader = PaperRepositoryImpl.create(activity);
            paperCollectionLoader = PaperCollectionApiImpl.create(activity);
            documentLoader = DocumentRemoteService.create(activity);

            // Only pull-down refresh is enabled; HomeScrollListener receives its events.
            scrollView = (XScrollView) rootView.findViewById(R.id.xscrollview);
            scrollView.setPullRefreshEnable(true);//启用pull to refresh
            scrollView.setPullLoadEnable(false); //禁用pull up load
            scrollView.setAutoLoadEnable(false);//禁用auto load
            scrollView.setIXScrollViewListener(new HomeScrollListener(this));

            //添加refresh time
            scrollView.setRefreshTime(currentTimeText());

            //主界面
            View target = LayoutInflater.from(activity).inflate(R.layout.common_home_content, null);

            if (target != null) {

                cycleViewPager = (CycleViewPager) getActivity().getFragmentManager()
                        .findFragmentById(R.id.fragment_cycle_viewpager_content);
                bannerContainer = (LinearLayout) target.findViewById(R.id.layout_banner); //广告栏(默认空)
                singleBanner = (ImageView) target.findViewById(R.id.banner_detault);

                iconOne = (ImageView) target.findViewById(R.id.home_icon_one);
                iconTwo = (ImageView) target.findViewById(R.id.home_icon_two);
                iconThree = (ImageView) target.findViewById(R.id.home_icon_three);

                titleTwo = (TextView) target.findViewById(R.id.title_color_two);
                titleThree = (TextView) target.findViewById(R.id.title_color_three);
                titleOne = (TextView) target.findViewById(R.id.title_color_one);

                navItemOne = (TextView) target.findViewById(R.id.navigate_item_one);
                navItemTwo = (TextView) target.findViewById(R.id.navigate_item_two);
                navItemThree = (TextView) target.findViewById(R.id.navigate_item_three);
                navItemFour = (TextView) target.findViewById(R.id.navigate_item_four);
                // Listener numbering does not follow item order: item one uses type 3, and item
                // four uses type 1.
                navItemOne.setOnClickListener(new RecomendType3ClickListener(this));
                navItemTwo.setOnClickListener(new RecomendType2ClickListener(this));
                navItemThree.setOnClickListener(new RecomendType4ClickListener(this));
                navItemFour.setOnClickListener(new RecomendType1ClickListener(this));

                iconOne.setOnClickListener(new PreferOpenClickListener(this));
                iconTwo.setOnClickListener(new PreferBrowseClickListener(this));
                iconThree.setOnClickListener(new PreferEditClickListener(this));

                //论文列表
                paperList = (ListView) target.findViewById(R.id.list_paper);
                paperAdapter = new PaperListAdapter(activity, papers);
                paperList.setAdapter(paperAdapter);
                paperList.setOnItemClickListener(new PaperItemClickListener(this));
                // Lists start empty, so this sizes them for their current items; the response
                // handlers call it again after data arrives.
                setListViewHeight(paperList);

                //文档列表
                documentList = (ListView) target.findViewById(R.id.list_document);
                documentAdapter = new DocumentBriefCardAdapter(activity, documents);
                documentList.setAdapter(documentAdapter);
                documentList.setOnItemClickListener(new DocumentItemClickListener(this));
                setListViewHeight(documentList);

            }

            // The content goes inside the pull-to-refresh scroll view, which does the scrolling;
            // the lists are sized to their full height instead of scrolling on their own.
            scrollView.setView(target);

            //banner加载
            BannerRepository homeBannerLoader = BannerRepositoryImpl.create(getContext());
            homeBannerLoader.loadItems(
                    new CacheSaveResponseListener(this),
                    new EmptyErrorListener()
            );

            //otherLoaders
            loadData();

            //已登录时加载绑定手机的提示
            View v = rootView;
            // A non-null login user id counts as logged in; only then is the bind-phone prompt
            // created from its view stub.
            boolean isLoggedIn = ((MyApplication) getActivity().getApplication()).getLoginUserId() != null;
            if (isLoggedIn) {
                ViewStub viewStub = (ViewStub) v.findViewById(R.id.stub_import_bindPrompt);
                // The prompt controller receives bindPhoneCallback, which starts the binding
                // screen with request code 1.
                guideController = new BindPromptView(viewStub, bindPhoneCallback, v);
            }
        } else {
            // Reused view: detach it, because a view can have only one parent, so the container
            // can attach it again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        //读取本地缓存的推荐栏目
        fileCache = DownloadManager.getInstance(getContext());
        fileCache.initDirs();

        cacheFile = fileCache.getCacheFile(cacheKey);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(cacheFile);
            ObjectInputStream ois = new ObjectInputStream(fis);
            cachedEntries = (ArrayList<PageInfo>) ois.readObject();
        } catch (Exception e) {
            Log.i("FILE", "不能初始化本地文件");
        } finally {
            // Closes the underlying file stream even when reading fails.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }
        return rootView;
    }

    /**
     * 绑定手机号码后
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the code BindPhoneCallback uses; only a successful result fades out
        // the bind prompt and shows the reward toast. This relies on guideController, which is set
        // only for logged-in users.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //引导提示UI退出
            guideController.fadeOut();
            //声明后台奖励
            ToastUtil.show(getContext(), "绑定成功，米粒+100");
        }
        // The super call runs for every result, including ones not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called when loadCounter reaches five; it stops both the refresh and load-more states and
     * stamps the refresh time label.
     */
    final void finishRefresh() {
        scrollView.stopRefresh();
        scrollView.stopLoadMore();
        scrollView.setRefreshTime(currentTimeText());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences must exist before onStart reads the guide flag.
        preferences = getContext().getSharedPreferences("guide_preferences", Context.MODE_PRIVATE);
    }

    /****初始化缓存的时候用到以下的内容*****/
    File cacheFile;
    private DownloadManager fileCache;    //文件缓存管理器
    /**
     * Column entries read from the file cache; bindTopItems reads entries 0 to 2.
     */
    ArrayList<PageInfo> cachedEntries = new ArrayList<PageInfo>();
    private String cacheKey = "rcmdposition"; //缓存的key

    /***加载首页各部分数据**/
    final void loadData() {
        // Reset before firing the five loads, so each refresh waits for a fresh set of five
        // successes; the requests run independently and may complete in any order.
        loadCounter = 0;
        //load 首页轮播信息
        homeBannerLoader.loadOptions(
                "640*256",
                new BannerListResponseListener(this),
                new HomeLoadErrorListener(this)
        );

        //load文集列表
        docCollectionLoader.fetchHotCollections(
                new HomeBannerLoadListener(this),
                new HomeRefreshErrorListener(this));

        //load 论文信息
        paperLoader.loadPapers(
                new HomeListLoadListener(this),
                new HomeReloadErrorListener(this));

        //load 文档列表
        documentLoader.fetchRecent(
                0,
                new DocumentListResponse(this),
                new DocumentErrorListener(this));

        //load论文集合信息
        paperCollectionLoader.listLatestBriefs(
                new PaperCollectionListResponse(this),
                new PaperCollectionErrorListener(this));
    }

    //获取当前时间字符串
    private static String currentTimeText() {
        // Formats the current time as month-day and 24-hour hour:minute, the pattern MM-dd HH:mm,
        // for the refresh label.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(System.currentTimeMillis()));
    }

    /**
     * 重新设置listview的高度
     *
     * @param listView 需要完整显示的ListView
     */
    public static void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, and the height is left alone.
        if (listAdapter == null) {
            return;
        }
        // Measures each item and sums their heights, then adds one divider between each pair.
        // Example: three items of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px, so the
        // list shows in full inside the outer scroll view.
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each item reports its
            // natural size.
            listItem.measure(0, 0); // 计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /***绑定头部图标*/
    public final void bindTopItems() {
        // Precondition: cachedEntries holds at least three entries, or get() throws. Each entry's
        // time field is passed as the image source for its icon, with that icon's bundled drawable
        // as both placeholder and error image, and its name becomes the matching title.
        ImageHelper.create().load(
                getContext(),
                iconOne,
                cachedEntries.get(0).time,
                R.drawable.ic_home_recommend_prefer_form,
                R.drawable.ic_home_recommend_prefer_form
        );
        ImageHelper.create().load(
                getContext(),
                iconTwo,
                cachedEntries.get(1).time,
                R.drawable.ic_home_recommend_prefer_browser,
                R.drawable.ic_home_recommend_prefer_browser
        );

        ImageHelper.create().load(
                getContext(),
                iconThree,
                cachedEntries.get(2).time,
                R.drawable.ic_home_recommend_prefer_edit,
                R.drawable.ic_home_recommend_prefer_edit
        );

        titleOne.setText(cachedEntries.get(0).name);
        titleTwo.setText(cachedEntries.get(1).name);
        titleThree.setText(cachedEntries.get(2).name);
    }

    //进入应用首页，如果是第一次进入，则弹出引导提示
    @Override
    public void onStart() {
        super.onStart();
        // Shows the first-run guide only while concern_guided is false. A full-screen tip image is
        // laid over the FrameLayout that holds the window's content view, the status bar is tinted
        // red, and the flag is saved at once so the tip appears only once. If the content view or
        // a FrameLayout parent is not found, nothing is saved and the check repeats on the next
        // start.
        if (!preferences.getBoolean("concern_guided", false)) {
            //弹出提示
            View v = getActivity().getWindow().getDecorView();
            View target = v.findViewById(R.id.content_view);

            if (target != null) {
                ViewParent parent = target.getParent();
                if (parent instanceof FrameLayout) {
                    final ImageView tipsView = new ImageView(getContext());

                    final FrameLayout viewGroup = (FrameLayout) parent;

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                    tipsView.setLayoutParams(layoutParams);
                    tipsView.setScaleType(ImageView.ScaleType.FIT_XY);
                    tipsView.setImageResource(R.drawable.im_home_recommend_tip1);
                    tipsView.setOnClickListener(new DismissBannerClickListener(this, viewGroup, tipsView));
                    CommonUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.red));
                    viewGroup.addView(tipsView);

                    //保存状态
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("concern_guided", true);
                    // apply() writes asynchronously, but the in-memory value updates at once, so a
                    // quick second onStart already sees true.
                    editor.apply();
                }
            }
        }
    }
}
