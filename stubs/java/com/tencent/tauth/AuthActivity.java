// Stand-in for the Tencent QQ SDK (sign-in service, not available here): the SDK's auth activity, which closes at once.
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

public class AuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
