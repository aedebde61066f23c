/*
 * Shows a pull-to-refresh list of recommended tags, loaded through TagApi when the screen opens
 * and again on each pull. Results and failures come back through the list and error listeners. The
 * error path shown here reports a network error and ends the refresh indicators through
 * finishRefresh. The screen keeps the name and password from its intent and hides the title bar's
 * left view, which leaves the Done button on the right.
 */
package com.valmeto.mike.micourse.account.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.tag.Tag;
import com.valmeto.mike.micourse.tag.TagAdapter;
import com.valmeto.mike.micourse.tag.TagApi;
import com.valmeto.mike.micourse.tag.TagApiImpl;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.MyTitle;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.valmeto.mike.micourse.widget.refreshList.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class DefaultConcerActivity extends Activity
  implements XListViewListener
{
  /**
   * LoginActivity fills these extras when it sends a user to UserEditActivity.
   */
  public static String KEY_UID = "uid";
  public static String KEY_NAME = "name";
  public static String KEY_PASSWORD = "password";
  String name;
  String password;
  private MyTitle titleBar;
  private TextView doneButton;
  XListView listView;
  ProgressBar progressBar;
  ArrayAdapter adapter;
  /**
   * The adapter is given this same list instance in onCreate.
   */
  List<Tag> tags = new ArrayList();
  private TagApi tagRepository;

  void showNetworkError()
  {
    Toast.makeText(this, "\u7f51\u7edc\u9519\u8bef!", Toast.LENGTH_SHORT).show();
  }

  // The recommended tags could not be loaded: tell the user and end the pull-to-refresh
  static void onLoadError(DefaultConcerActivity activity)
  {
    activity.showNetworkError();
    activity.finishRefresh();
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.a_default_concern);
    CommonUtils.setTransparentStatusBarWithResColor(this);
    Intent localIntent = getIntent();
    localIntent.getIntExtra(KEY_UID, 0);
    this.name = localIntent.getStringExtra(KEY_NAME);
    this.password = localIntent.getStringExtra(KEY_PASSWORD);

    this.listView = ((XListView)findViewById(R.id.list_view_tag));
    this.progressBar = ((ProgressBar)findViewById(R.id.progress_bar));
    this.adapter = new TagAdapter(this, this.tags);
    this.listView.setAdapter(this.adapter);
    // Loading more is switched off, so only the pull-down refresh starts a load.
    this.listView.setPullLoadEnable(false);
    this.listView.setPullRefreshEnable(true);
    this.listView.setXListViewListener(this);

    this.titleBar = ((MyTitle)findViewById(R.id.title_tag));
    LayoutInflater localLayoutInflater = LayoutInflater.from(getApplicationContext());
    View localView = localLayoutInflater.inflate(R.layout.title_view_text, null);
    this.doneButton = ((TextView)localView.findViewById(R.id.button_text));
    this.doneButton.setText("Done");
    this.titleBar.setRightView(localView);
    // With the left view hidden, the title bar offers only the Done button.
    this.titleBar.getLeftView().setVisibility(View.GONE);
    this.doneButton.setOnClickListener(new DefaultConcernClickListener(this));
    this.tagRepository = TagApiImpl.create(this);
    loadTags();
  }

  private void loadTags()
  {
    this.tagRepository.getRecommendTags(new DefaultConcernListListener(this), new DefaultConcernErrorListener(this));
  }

  final void finishRefresh()
  {
    // Stops both indicators, whichever one is running, and then sets the refresh label to a fixed
    // text.
    this.listView.stopRefresh();
    this.listView.stopLoadMore();
    this.listView.setRefreshTime("刚刚");
  }

  @Override
  public final void onRefresh()
  {
    // Each pull asks for the whole recommended list again.
    loadTags();
  }

  @Override
  public final void onLoadMore()
  {
    // Loading more is disabled, so this only clears any indicator that is showing.
    finishRefresh();
  }
}
