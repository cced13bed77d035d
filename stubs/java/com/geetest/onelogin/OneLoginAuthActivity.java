// Stand-in for the GeeTest OneLogin SDK (sign-in service, not available here): the auth screen, built in code,
// with the registered view, a privacy check box and the one-tap login button.
package com.geetest.onelogin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class OneLoginAuthActivity extends Activity {
    CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final OneLoginHelper helper = OneLoginHelper.with();
        helper.authActivity = this;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button loginButton = new Button(this);
        loginButton.setText("本机号码一键登录");
        layout.addView(loginButton);
        checkBox = new CheckBox(this);
        checkBox.setText("我已阅读并同意服务条款");
        checkBox.setChecked(helper.themeConfig.isPrivacyChecked());
        layout.addView(checkBox);
        View view = helper.registerView;
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        layout.addView(view);
        setContentView(layout);
        loginButton.setOnClickListener(v -> {
            helper.listener.onLoginButtonClick();
            if (checkBox.isChecked()) {
                // Unlike the OneLogin SDK, which gets this result from the carrier's service, this
                // stub answers at once, with no network, and always with status 200.
                JSONObject json = new JSONObject();
                try {
                    json.put("status", 200);
                    json.put("process_id", UUID.randomUUID().toString());
                    json.put("token", UUID.randomUUID().toString());
                    json.put("authcode", UUID.randomUUID().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                helper.listener.onResult(json);
            } else {
                Toast.makeText(this, helper.themeConfig.getPrivacyUnCheckedToastText(), Toast.LENGTH_SHORT).show();
            }
        });
        helper.listener.onAuthActivityCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (OneLoginHelper.with().authActivity == this) {
            OneLoginHelper.with().authActivity = null;
        }
    }
}
