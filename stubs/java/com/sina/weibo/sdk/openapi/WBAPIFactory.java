// Stand-in for the Weibo SDK (share service, not available here): checks for the Weibo app and shares to it
// with a plain ACTION_SEND text intent.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * Unlike the Weibo SDK, registerApp here does nothing, and shareMessage ignores clientOnly and the
 * thumbnail, sending only title, description and link as plain text.
 */
public class WBAPIFactory {
    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    public static IWBAPI createWBAPI(final Context context) {
        return new IWBAPI() {
            @Override
            public void registerApp(Context appContext, AuthInfo authInfo) {
            }

            @Override
            public boolean isWBAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage(WEIBO_PACKAGE);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, message.mediaObject.title);
                intent.putExtra(Intent.EXTRA_TEXT, message.mediaObject.description + " " + message.mediaObject.actionUrl);
                activity.startActivity(intent);
            }
        };
    }
}
