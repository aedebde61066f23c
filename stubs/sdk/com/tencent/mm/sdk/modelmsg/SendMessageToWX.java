// Stand-in for the WeChat open SDK: a share request (message and target scene).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {

        /** A chat session, the scene a request keeps unless told otherwise. */
        public static final int WXSceneSession = 0;
        /** The sender's Moments timeline. */
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene = WXSceneSession;

        @Override
        public int getType() {
            return 2;
        }
    }
}
