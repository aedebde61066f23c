/*
 * Holds one banner entry as filled in by BannerListListener: a thumbnail URL plus two action
 * strings, read and written through plain getters and setters.
 */
package com.valmeto.mike.micourse.main.home.model;

public final class BannerItem {
    public static String urlKey = "URL";

    /**
     * Both action strings start empty rather than null, while thumbnailUrl stays null until it is
     * set.
     */
    private String actionForApp = "";
    private String actionType = "";
    private String thumbnailUrl;

    public final String getThumbnailUrl() {
        return thumbnailUrl;
    }
    public final void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
    public final String getActionForApp() {
        return actionForApp;
    }
    public final void setActionForApp(String actionForApp) {
        this.actionForApp = actionForApp;
    }
    public final String getActionType() {
        return actionType;
    }
    public final void setActionType(String actionType) {
        this.actionType = actionType;
    }

}
