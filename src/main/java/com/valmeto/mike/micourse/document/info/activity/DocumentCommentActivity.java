/*
 * Lists and posts comments for one document. onCreate reads the id from the DOCUMENT_ID extra,
 * binds views, builds the adapter over the comments list and the four listener objects, and then
 * requests the comments. Those listeners, and the send and retry click listeners, read and write
 * the package-private fields here. Sending goes through the document service, and a successful
 * send calls reloadComments, which repeats the same request with the same listeners.
 */
package com.valmeto.mike.micourse.document.info.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.valmeto.mike.micourse.comment.CommentApi;
import com.valmeto.mike.micourse.comment.CommentApiImpl;
import com.valmeto.mike.micourse.comment.model.CommentItem;
import com.valmeto.mike.micourse.document.info.adapter.CommentAdapter;
import com.valmeto.mike.micourse.document.remote.DocumentRemoteService;
import com.valmeto.mike.micourse.document.remote.DocumentService;
import com.valmeto.mike.micourse.util.Response2;

import java.util.ArrayList;
import java.util.List;

public class DocumentCommentActivity extends AppCompatActivity {

    /**
     * Puts the id under the DOCUMENT_ID extra, which onCreate reads back.
     */
    public static void start(Context context,int documentId){
        Intent intent = new Intent(context,DocumentCommentActivity.class);
        intent.putExtra("DOCUMENT_ID",documentId);
        context.startActivity(intent);
    }

    View contentView;
    ProgressBar progressBar;
    TextView emptyText;
    TextView countText;
    private ListView commentList;
    EditText inputText;
    Button sendButton;

    CommentAdapter commentAdapter;
    int documentId;
    ArrayList<CommentItem> comments;
    CommentApi commentRepository;
    DocumentService documentRepository;
    Response.Listener<List<CommentItem>> commentsListener;
    Response.ErrorListener commentsErrorListener;
    Response.Listener<Response2> sendListener;
    Response.ErrorListener sendErrorListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 if the extra is missing.
        documentId = getIntent().getIntExtra("DOCUMENT_ID",-1);
        setContentView(2130968617);

        contentView = findViewById(2131624036);
        progressBar = (ProgressBar) findViewById(2131624038);
        emptyText = (TextView) findViewById(2131624039);
        emptyText.setOnClickListener(new RetryClickListener(this));
        countText = (TextView) findViewById(2131624105);
        commentList = (ListView) findViewById(2131624106);
        inputText = (EditText) findViewById(2131624109);
        sendButton = (Button) findViewById(2131624108);
        sendButton.setOnClickListener(new SendCommentClickListener(this));
        commentRepository = CommentApiImpl.create(this);
        // The adapter keeps this list and CommentsResponseListener refills it in place, so the
        // field must not be reassigned.
        comments = new ArrayList<>();
        commentAdapter = new CommentAdapter(this,comments);
        commentList.setAdapter(commentAdapter);
        documentRepository = DocumentRemoteService.create(this);

        // Created before the first request and reused by retry and reload.
        commentsListener = new CommentsResponseListener(this);
        commentsErrorListener = new CommentsErrorListener(this);
        sendListener = new SendCommentSuccessListener(this);
        sendErrorListener = new SendCommentErrorListener(this);
        commentRepository.getResourceComments( documentId,commentsListener,commentsErrorListener);
    }

    /**
     * Jumps to the top of the list at once; the refreshed data arrives later through
     * commentsListener.
     */
    public final void reloadComments() {
        commentRepository.getResourceComments(documentId,commentsListener,commentsErrorListener);
        commentList.setSelection(0);
    }

    /**
     * A count of 0 shows a string resource; any other count is formatted, so 3 gives 共有 3条评论.
     */
    static void updateCommentCount(DocumentCommentActivity activity, int count) {
        if (count == 0) {
            activity.countText.setText(activity.getString(2131165361));
        } else {
            activity.countText.setText(new StringBuilder("共有 ").append(count).append("条评论"));
        }
    }
}
