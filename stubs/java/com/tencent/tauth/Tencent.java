// Stand-in for the Tencent QQ SDK (sign-in/share service, not available here): login and Qzone share complete
// at once on the main thread, login with fresh random openid/access_token.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Unlike the QQ SDK, login and shareToQzone open no QQ screen, shareToQzone ignores its params and
 * always reports ret 0, and setAccessToken drops expiresIn.
 */
public class Tencent {
    private final QQToken qqToken = new QQToken();

    public static Tencent createInstance(String appId, Context context, String authority) {
        return new Tencent();
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("openid", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            json.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            json.put("expires_in", "7776000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(json));
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public void setAccessToken(String token, String expiresIn) {
        qqToken.setAccessToken(token);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("ret", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(json));
    }
}
