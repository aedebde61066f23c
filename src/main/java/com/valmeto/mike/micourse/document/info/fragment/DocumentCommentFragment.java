/*
 * Shows the comments for one document in a single ListView, with a DocumentRateView header, the
 * comment rows and a footer spacer. onCreate reads the document id from the arguments.
 * onCreateView builds the views once, backs the list with a CommentAdapter over the comments list,
 * and sends the comment request. CommentsResponseListener and CommentsErrorListener later update
 * the package-private fields directly.
 */
package com.valmeto.mike.micourse.document.info.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.comment.CommentApi;
import com.valmeto.mike.micourse.comment.CommentApiImpl;
import com.valmeto.mike.micourse.comment.model.CommentItem;
import com.valmeto.mike.micourse.document.info.adapter.CommentAdapter;
import com.valmeto.mike.micourse.document.info.view.DocumentRateView;

import java.util.ArrayList;
import java.util.List;

public class DocumentCommentFragment extends BaseFragment {
    /**
     * Kept across view re-creation so that the layout and the request are built only once per
     * fragment instance.
     */
    private View rootView;

    private int documentId;

    /**
     * Both listener classes read these package-private fields; context also serves as the flag
     * they check before touching views.
     */
    Context context;
    ListView listView;
    DocumentRateView rateView;

    ArrayList<CommentItem> comments;
    CommentAdapter adapter;

    private CommentApi commentService;
    private Response.Listener<List<CommentItem>> successListener;
    private Response.ErrorListener errorListener;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        Bundle args=getArguments();
        // The arguments must carry "DOCUMENT_ID"; getInt returns 0 when the key is absent.
        documentId=args.getInt("DOCUMENT_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Returning the cached rootView on re-creation avoids adding the header and footer twice
        // and sending a second request.
        if(rootView==null) {
            context=getActivity();

            rootView = inflater.inflate(R.layout.fragment_comment, null);
            listView=(ListView)rootView.findViewById(R.id.comment_listview);

            rateView=new DocumentRateView(context,documentId);

            // Header and footer are added before setAdapter, an order that older Android versions
            // require for addHeaderView.
            listView.addHeaderView(rateView);
            listView.addFooterView(LayoutInflater.from(context).inflate(R.layout.view_footer_space,null));
            listView.setHeaderDividersEnabled(false);
            listView.setFooterDividersEnabled(false);

            this.commentService = CommentApiImpl.create(context);
            this.comments = new ArrayList<CommentItem>();
            this.adapter = new CommentAdapter(context, this.comments);

            this.listView.setAdapter(this.adapter);

            this.successListener = new CommentsResponseListener(this);
            this.errorListener = new CommentsErrorListener(this);

            // The request is sent last because its callbacks use the list, adapter, header and
            // comments list created above.
            this.commentService.getResourceComments(this.documentId, this.successListener, this.errorListener);
        }

        return rootView;
    }

    @Override
    public final boolean canScrollVertically(int direction){
        // This returns false until the view has been built and listView is set.
        return listView!=null && listView.canScrollVertically(direction);
    }
}
