/*
 * Fragment generic over a Serializable query type and an item type; its onCreate reads a query
 * object and a network-error entry from its arguments under the keys "queryInfo" and
 * "netErrorMessage".
 */
package com.valmeto.mike.micourse.widget.refreshList;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.Serializable;

public class MyRefreshListFragment<QueryInfo extends Serializable, ObjectType> extends Fragment {
    private static String queryInfoKey = "queryInfo";
    private static String netErrorKey = "netErrorMessage";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when setArguments was never called, so this fragment needs an
        // arguments bundle before it is created.
        Bundle bundle = getArguments();
        QueryInfo queryInfo = (QueryInfo) bundle.getSerializable(queryInfoKey);
        Serializable netError = bundle.getSerializable(netErrorKey);
        String netErrorMessage = bundle.getString(netErrorKey);
    }
}
