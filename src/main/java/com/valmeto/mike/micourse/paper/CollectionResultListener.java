/*
 * Receives the result of creating a new collection set and routes it, by the action type captured
 * at construction, to the activity's onPaperAdded or onPaperRemoved with the item id and the new
 * set id.
 */
package com.valmeto.mike.micourse.paper;

import android.widget.Toast;

import com.android.volley.Response;
import com.valmeto.mike.micourse.util.Response2;

final class CollectionResultListener implements Response.Listener<Response2> {
    private PaperDetailActivity activity;

    private int actionType;
    private int itemId;

    CollectionResultListener(PaperDetailActivity activity, int itemId, int actionType){
        this.activity = activity;
        this.actionType = actionType;
        this.itemId = itemId;
    }


    @Override
    public void onResponse(Response2 response){
        if(response.success){
            // The created set's id travels in resultCode; action types other than 0 and 1 fall
            // through and are dropped without any message.
            int setId = response.resultCode;
            switch(actionType){
                case 0:
                    activity.onPaperAdded(itemId, setId);
                    break;
                case 1:
                    activity.onPaperRemoved(itemId, setId);
                    break;
                default:
                    break;
            }
        }else{
            Toast.makeText(activity, "创建新文集失败!", Toast.LENGTH_SHORT).show();
        }
    }
}
