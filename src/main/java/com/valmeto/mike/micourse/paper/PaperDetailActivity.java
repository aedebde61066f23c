/*
 * Displays one paper in a Tencent SDK WebView with collect, comment and share buttons, and holds
 * the state that the package's listener classes read and write. onCreate resolves the paper id
 * from extras or a view deep link, sets up the views and web settings, then requests the paper
 * stats. PaperDetailLoadListener later loads the page, fixes the collect button state and enables
 * sharing. Collection dialog callbacks come back through the CollectionActionListener methods,
 * which create sets and add papers to them. Share results come back through onActivityResult to
 * ShareListener.
 */
package com.valmeto.mike.micourse.paper;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.paper.data.PaperRepository;
import com.valmeto.mike.micourse.paper.data.PaperRepositoryImpl;
import com.valmeto.mike.micourse.paperCollection.api.PaperCollectionApi;
import com.valmeto.mike.micourse.paperCollection.api.PaperCollectionApiImpl;
import com.valmeto.mike.micourse.user.myCollection.adapter.CollectionActionListener;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.MyTitle;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class PaperDetailActivity extends FragmentActivity implements CollectionActionListener, XListViewListener {

	private PaperRepository paperService;
	/**
	 * Package-visible so CollectClickListener and AddCollectionListener can issue collection
	 * requests; it is assigned in onCreate, before any button tap can use it.
	 */
	PaperCollectionApi collectionManager; //引用文集管理API

	/**
	 * Stays 0 when neither the "id" extra nor a deep-link path supplies an id.
	 */
	int paperId = 0;
	String paperUrl = "";
	String paperTitle = "";
	private MyTitle titleBar;
	private ImageView commentButton;
	String previewUrl = "";
	WebView webView;
	ImageView shareButton, collectButton;
	ProgressBar progressBar;
	/**
	 * Created on the first share tap by ShareButtonClickListener and reused afterwards;
	 * ShareListener dismisses it after a completed share.
	 */
	Dialog shareDialog;
	/** 定义分享结果的listener */
	IUiListener shareListener = new ShareListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paper_detail);
		CommonUtils.setTransparentStatusBarWithResColor(this);
		Intent intent = getIntent();
		paperId = intent.getIntExtra("id", 0);
		// getStringExtra returns null when an extra is absent, as on the deep-link route, so the
		// title and preview URL may be null.
		paperTitle = intent.getStringExtra("title");
		previewUrl = intent.getStringExtra("previewUrl");

		if(Intent.ACTION_VIEW.equals(intent.getAction())){
			Uri uri = intent.getData();
			if(uri != null){
				// A view intent carries the id as the URI path: "/42" becomes 42 once the leading
				// slash is dropped, and it replaces the "id" extra; a non-numeric path makes
				// parseInt throw NumberFormatException.
				paperId = Integer.parseInt(uri.getPath().substring(1));
			}
		}

		titleBar = (MyTitle) findViewById(R.id.paper_detail_title);
		titleBar.setTitle(paperTitle);

		collectButton = (ImageView) findViewById(R.id.paper_detail_collect);
		// The collect button starts inactive and unclickable; PaperDetailLoadListener sets its
		// final state when the stats response arrives.
		collectButton.setImageResource(R.mipmap.ic_action_collect_inactive);
		collectButton.setClickable(false);
		collectButton.setOnClickListener(new CollectClickListener(this));

		commentButton = (ImageView) findViewById(R.id.paper_detail_comment);
		commentButton.setOnClickListener(new CommentClickListener(this));

		shareButton = (ImageView) findViewById(R.id.paper_detail_share);

		webView = (WebView) findViewById(R.id.paper_detail_webview);
		progressBar = (ProgressBar) findViewById(R.id.paper_loading);

		webView.setWebChromeClient(new ProgressWebChromeClient(this));
		webView.setWebViewClient(new LinkWebViewClient(this));

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		// The app cache is capped at 1024 * 1024 * 8 = 8,388,608 bytes and kept in the app's cache
		// directory.
		webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
		String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
		webSettings.setAppCachePath(appCacheDir);
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);

		collectionManager = PaperCollectionApiImpl.create(this);

		paperService = PaperRepositoryImpl.create(this);
		// This call drives the rest of setup, because its listener builds paperUrl, loads the page
		// and attaches the share handler.
		paperService.getPaperStats(paperId, new PaperDetailLoadListener(this), new DetailErrorListener(this));
	}

	@Override
	public final void onRefresh() {

	}

	@Override
	public final void onLoadMore() {

	}

	@Override
	public final void onCollectionCreated(int itemId, String name, int actionType) {
		// Each new set gets a fixed description and a false flag; the outcome is routed through
		// CollectionResultListener with the row's item id and action type.
		collectionManager.createSet(name, "暂无描述", false, new CollectionResultListener(this, itemId, actionType), new CreateCollectionErrorListener(this));
	}

	@Override
	public final void onIndexSelected(int index) {
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// QQ / QZone 分享的返回结果
		if (requestCode == 10103 || requestCode == 10104) {
			// The Tencent SDK dispatches the share outcome to shareListener, which toasts on
			// completion or error.
			Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onPaperAdded(int setIndex, int paperId) {

	}

	@Override
	public final void onPaperRemoved(int paperId, int setId) {
		// Reached from CollectionResultListener for action type 1. The paperId parameter shadows
		// the field, so the item id passed in, not the displayed paper's field, is added to the
		// set with setId, and the outcome is toasted.
		collectionManager.addArticleToSet(setId, paperId,new CollectSuccessListener(this),new CollectErrorListener(this));
	}
}
