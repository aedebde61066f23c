/*
 * Shows a document's info header followed by a list of related documents. onCreate reads a
 * DocumentDetail parcelable from the arguments. onCreateView builds, once, a ListView with a
 * DocumentInfoView header and a footer spacer, backs it with a DocumentAdapter over the documents
 * list, and asks DocumentService for infos by the document's id. DocumentsResponseListener and
 * DocumentsErrorListener then update the package-private fields and toggle the header's
 * no-recommendation text.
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
import com.valmeto.mike.micourse.document.DocumentDetail;
import com.valmeto.mike.micourse.document.DocumentInfo;
import com.valmeto.mike.micourse.document.info.adapter.DocumentAdapter;
import com.valmeto.mike.micourse.document.info.view.DocumentInfoView;
import com.valmeto.mike.micourse.document.remote.DocumentRemoteService;
import com.valmeto.mike.micourse.document.remote.DocumentService;

import java.util.ArrayList;
import java.util.List;

public class DocumentInfoFragment extends BaseFragment {
    private View rootView;

    private DocumentDetail document;

    /**
     * These package-private fields are shared with the two listener classes, which check context
     * before touching any view.
     */
    Context context;
    ListView listView;
    DocumentInfoView infoView;

    ArrayList<DocumentInfo> documents;
    DocumentAdapter adapter;

    private DocumentService documentService;
    private Response.Listener<List<DocumentInfo>> successListener;
    private Response.ErrorListener errorListener;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        Bundle args=getArguments();
        // The arguments must hold a "DOCUMENT" parcelable, because onCreateView later reads its
        // id.
        document=args.getParcelable("DOCUMENT");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // The view tree and the request are made only on the first call; later calls return the
        // cached rootView so that no header, footer or request is added twice.
        if(rootView==null) {
            context=getActivity();

            rootView = inflater.inflate(R.layout.fragment_document_info, null);
            listView=(ListView)rootView.findViewById(R.id.doc_info_listview);

            infoView=new DocumentInfoView(context,document);
            // The header is added before setAdapter, an order that older Android versions require.
            listView.addHeaderView(infoView);
            listView.addFooterView(LayoutInflater.from(context).inflate(R.layout.view_footer_space,null));
            listView.setHeaderDividersEnabled(false);
            listView.setFooterDividersEnabled(false);

            this.documentService = DocumentRemoteService.create(context);

            this.documents = new ArrayList<DocumentInfo>();
            this.adapter = new DocumentAdapter(context, this.documents);

            this.listView.setAdapter(this.adapter);

            this.successListener = new DocumentsResponseListener(this);
            this.errorListener = new DocumentsErrorListener(this);

            // The request goes out after the adapter and listeners exist, since both callbacks use
            // them.
            this.documentService.fetchInfos(this.document.id, this.successListener, this.errorListener);
        }

        return rootView;
    }

    @Override
    public final boolean canScrollVertically(int direction){
        // This returns false until the view has been built.
        return listView!=null && listView.canScrollVertically(direction);
    }
}
