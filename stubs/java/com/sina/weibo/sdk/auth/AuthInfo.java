// Stand-in for the Weibo SDK (share service, not available here): app registration data, not used by the stand-in.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
