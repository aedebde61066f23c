/*
 * Shows the papers of one paper set and lets the user manage them. The set id comes from an
 * ACTION_VIEW link path or an id extra, and onCreate loads the user's creations for type 1 or the
 * set's detail otherwise. onSetDetailLoaded fills the title, description and list and wires the
 * favourite and share buttons by type. List actions arrive through the CollectionActionListener
 * methods, which call the APIs with listeners holding this activity, and finish() hands a changed
 * set back when changedId is nonzero.
 */
package com.valmeto.mike.micourse.user.myCollection.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valmeto.mike.micourse.MyApplication;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.api.ApiUrls;
import com.valmeto.mike.micourse.paper.PaperBrief;
import com.valmeto.mike.micourse.paper.data.PaperRepository;
import com.valmeto.mike.micourse.paper.data.PaperRepositoryImpl;
import com.valmeto.mike.micourse.paperCollection.PaperCollection;
import com.valmeto.mike.micourse.paperCollection.api.PaperCollectionApi;
import com.valmeto.mike.micourse.paperCollection.api.PaperCollectionApiImpl;
import com.valmeto.mike.micourse.user.myCollection.adapter.CollectionActionListener;
import com.valmeto.mike.micourse.user.myCollection.adapter.PaperBriefAdapter;
import com.valmeto.mike.micourse.widget.CommonUtils;
import com.valmeto.mike.micourse.widget.LoginPromptListener;
import com.valmeto.mike.micourse.widget.MyTitle;
import com.valmeto.mike.micourse.widget.share.ShareDialogs;
import com.valmeto.mike.micourse.widget.refreshList.XListView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/***
 * 文集推文页Activity
 */
public class PaperSetDetailActivity extends FragmentActivity implements CollectionActionListener
{

    ProgressBar progressBar;
    XListView listView;
    ArrayAdapter<PaperBrief> adapter;
    MyTitle titleBar;
    TextView descView;
    ImageView favoriteButton;
    ImageView shareButton;
    private ImageView editButton;

    PaperCollectionApi paperSetService;
    private PaperRepository paperService;

    Dialog shareDialog;
    ArrayList<PaperBrief> papers=new ArrayList<>();

    String name="";
    String description="";
    boolean isPrivate=false;
    String changedName="";
    private String defaultDescription = "暂无描述";
    int id;
    /**
     * Read from the intent with default 4, then replaced by the loaded kind; 1 chooses the
     * creations loader and repository path, 1 to 3 enable the favourite toast, and 1 or 2 enable
     * sharing.
     */
    int type;

    void showNetworkError() {
        Toast.makeText(this, "网络错误!", Toast.LENGTH_SHORT).show();
    }

    void onSetDetailLoaded(PaperCollection detail) {
        name = detail.title;
        description = detail.subtitle;
        isPrivate = detail.collected;
        type = detail.kind;
        titleBar.setTitle(name);
        descView.setText("文集描述： " + description);
        progressBar.setVisibility(View.GONE);
        // addAll appends, so each call adds the detail's papers after any already in the list; the
        // adapter is rebuilt every time.
        papers.addAll(detail.papers);
        adapter = new PaperBriefAdapter(this, papers, type, this);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        adapter.notifyDataSetChanged();
        listView.setVisibility(View.VISIBLE);
        if(isPrivate){
            favoriteButton.setImageResource(2130838561);
        }else {
            favoriteButton.setImageResource(R.drawable.heart_a);
        }
        // For types 1, 2 and 3 the heart is reset to heart_a whatever the flag chose, and a toast
        // listener replaces the favourite action; type 3 leaves sharing alone, and other types
        // keep the listeners set in onCreate.
        if(type==1||type==2||type==3){
            favoriteButton.setClickable(true);
            favoriteButton.setImageResource(R.drawable.heart_a);
            favoriteButton.setOnClickListener(new SelfCollectToastListener2(this));
            if(type!=3){
                shareButton.setClickable(true);
                shareButton.setOnClickListener(new NoCommentsClickListener(this));
            }
        }
    }

    void removePaper(int paperId) {
        int size = papers.size();
        // Removes only the first paper with a matching id; the break ends the loop right after
        // removal, so the shorter list is never read with the old size. With no match the list is
        // unchanged but the adapter is still notified.
        for(int i=0;i<size;i++){
            if(papers.get(i).id==paperId){
                papers.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    //分享对话框只创建一次
    Dialog getShareDialog() {
        // Built on first use and then reused; the link (serverRoot + "/resource-collection/" + id)
        // and the title use id and name as they are at that first call.
        if(shareDialog==null){
            shareDialog = ShareDialogs.showActionDialog(this,
                    ApiUrls.serverRoot + "/resource-collection/" + id, name, qqListener);
        }
        return shareDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection_paper_detail);
        CommonUtils.setTransparentStatusBarWithResColor(PaperSetDetailActivity.this);
        //获取唯一标志
        Intent intent = getIntent();
        // A view intent carries the id as its URI path: "/42" drops the leading slash and parses
        // to 42. A non-numeric path or missing data throws, is caught and printed, and id stays 0.
        if(intent.getAction()!=null
                &&intent.getAction().equals(Intent.ACTION_VIEW)){
            Uri content_url = intent.getData();
            try{
                String idString=content_url.getPath().substring(1);
                id= Integer.parseInt(idString);
            }
            catch(Exception e){
                e.printStackTrace();
            }

        }else {
            id=intent.getIntExtra("id",0);
        }
        name = intent.getStringExtra("name");
        description = intent.getStringExtra("description");
        type=intent.getIntExtra("type", 4);
        titleBar = (MyTitle)findViewById(R.id.title_view);
        titleBar.setTitle(name);
        descView = (TextView)findViewById(R.id.set_desc);
        descView.setText(description);
        progressBar = (ProgressBar)findViewById(R.id.loading_bar);
        listView = (XListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new PaperItemClickListener(this));
        favoriteButton = (ImageView)findViewById(R.id.favoriteButton);shareButton = (ImageView)findViewById(R.id.shareButton);
        favoriteButton.setClickable(false);
        favoriteButton.setImageResource(R.drawable.heart_a);
        shareButton.setClickable(false);
        // A view holds one click listener, so when no user id is logged in the login prompt set
        // next replaces this toggle.
        favoriteButton.setOnClickListener(new CollectToggleListener(this));
        if(((MyApplication)this.getApplication()).getLoginUserId() == null){
            //未登陆的跳转至登陆界面
            favoriteButton.setOnClickListener(new LoginPromptListener(this));
        }
        shareButton.setOnClickListener(new CommentsClickListener(this));

        editButton = (ImageView)findViewById(R.id.iv_paper_set_edit);
        editButton.setOnClickListener(new DialogShowListener(this));
        //获取文集的详细内容
        paperSetService = PaperCollectionApiImpl.create(this);
        paperService = PaperRepositoryImpl.create(this);
        if(type==1){
            paperService.loadMyCreations(new RefreshSuccessListener(this), new RefreshErrorListener(this));
        }else {
            paperSetService.getSetDetail(id,new LoadSuccessListener(this), new LoadErrorListener(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only request codes 10103 and 10104 are passed to Tencent.onActivityResultData with
        // qqListener; every result still reaches the superclass.
        if (requestCode == 10103 || requestCode == 10104)
        {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public final void onCollectionCreated(int position, String name, int id){
        paperSetService.createSet(name, "暂无描述", false, new CreatePaperSetListener(this, name, id, position), new PaperSetErrorListener(this));
    }

    IUiListener qqListener=new ShareUiListener(this);

    @Override
    public void finish() {
        // Only a nonzero changedId sets a result: changedName, the default description and
        // isPrivate false, under result code 0.
        if(changedId!=0){
            Intent intent = new Intent();
            intent.putExtra("id",changedId);
            intent.putExtra("name",changedName);
            intent.putExtra("description",defaultDescription);
            intent.putExtra("isPrivate",false);
            setResult(0,intent);
        }
        super.finish();
    }

    @Override
    public final void onIndexSelected(int index) {
        int paperId = papers.get(index).id;
        if(type==1){
            // Type 1 sends the paper id to the repository with a success listener bound to this
            // index; other types remove the paper from this set by set id and paper id.
            paperService.getPaperDetail(paperId, new DeletePaperSuccessListener(this, index), new PaperSetReloadErrorListener(this));
        }else {
            paperSetService.removeArticleFromSet(id, paperId, new RemovePaperSuccessListener(this, index), new PaperSetRetryErrorListener(this));
        }

    }

    @Override
    public final void onPaperAdded(int paperId, int newSetId) {
        paperSetService.moveArticle(PaperSetDetailActivity.this.id, newSetId, paperId, new MovePaperSuccessListener(this, paperId), new ReloadOnErrorListener(this));
    }

    @Override
    public final void onPaperRemoved(int id,int setId) {
        // The parameter id shadows the field, so the paper id passed in is the article and setId
        // the target set; the current set id is not used.
        paperSetService.addArticleToSet(setId, id, new CopySuccessListener(this), new CopyErrorListener(this));
    }

    /**
     * 0 means there is no changed set for finish() to report.
     */
    int changedId=0;


}
