// Stand-in for the Weibo SDK (share service, not available here): the message to share.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public WebpageObject mediaObject;
}
