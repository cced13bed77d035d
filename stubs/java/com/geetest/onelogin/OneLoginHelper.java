// Stand-in for the GeeTest OneLogin SDK (sign-in service, not available here): opens a stand-in auth screen
// holding the app's registered view and hands the listener fresh random tokens.
package com.geetest.onelogin;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

public class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();
    View registerView;
    OneLoginThemeConfig themeConfig;
    AbstractOneLoginListener listener;
    OneLoginAuthActivity authActivity;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public void addOneLoginRegisterViewConfig(String id, AuthRegisterViewConfig config) {
        // The id is ignored and only the latest view is kept, while the SDK keeps a custom view
        // for each id it is given.
        registerView = config.getView();
    }

    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        themeConfig = config;
        this.listener = listener;
        Context context = registerView.getContext();
        Intent intent = new Intent(context, OneLoginAuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public boolean isPrivacyChecked() {
        return authActivity != null && authActivity.checkBox.isChecked();
    }

    public void dismissAuthActivity() {
        if (authActivity != null) {
            authActivity.finish();
            authActivity = null;
        }
    }
}
