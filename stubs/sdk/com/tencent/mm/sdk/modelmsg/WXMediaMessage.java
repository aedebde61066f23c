// Stand-in for the WeChat open SDK: the message a share carries (title, description, thumbnail
// bytes and the shared object).
package com.tencent.mm.sdk.modelmsg;

public final class WXMediaMessage {

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** The kind of thing a WeChat message shares. */
    public interface IMediaObject {
    }
}
