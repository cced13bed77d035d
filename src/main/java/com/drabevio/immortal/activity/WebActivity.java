/*
 * Shows a web page whose address comes from the "xqxurl" intent extra. It exposes a JavaScriptUtil
 * to page scripts under the name android.
 */
package com.drabevio.immortal.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.drabevio.immortal.R;
import com.drabevio.immortal.util.JavaScriptUtil;
import com.drabevio.immortal.view.X5WebView;

public class WebActivity extends FragmentActivity {
    private X5WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.web_view);
        webView.addJavascriptInterface(new JavaScriptUtil(this, this, webView), "android");
        webView.loadUrl(getIntent().getStringExtra("xqxurl"));
    }

    /**
     * Back steps to the previous page while there is one; only at the start of the history does
     * the activity close.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
