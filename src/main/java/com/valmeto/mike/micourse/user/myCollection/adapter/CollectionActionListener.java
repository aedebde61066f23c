package com.valmeto.mike.micourse.user.myCollection.adapter;

/**
 * A callback interface that notifies an activity for actions
 * triggered by the user.
 */
public interface CollectionActionListener {
    void onIndexSelected(int index);
    /**
     * fid is the adapter's folderId; pos is the clicked item's group position.
     */
    void onPaperRemoved(int fid, int pos);
    void onPaperAdded(int fid, int pos);
    void onCollectionCreated(int fid, String fname, int type);
}
