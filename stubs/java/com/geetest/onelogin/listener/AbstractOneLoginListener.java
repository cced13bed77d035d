// Stand-in for the GeeTest OneLogin SDK (sign-in service, not available here): callbacks of the auth screen.
package com.geetest.onelogin.listener;

import android.app.Activity;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {
    public abstract void onResult(JSONObject jsonObject);

    public void onAuthActivityCreate(Activity activity) {
    }

    public void onLoginButtonClick() {
    }
}
