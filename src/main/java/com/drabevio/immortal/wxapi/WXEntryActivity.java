/*
 * Receives callbacks from the IWXAPI registered in App: every incoming intent, at creation or
 * later, goes to handleIntent, which calls onResp. A successful SendAuth response's code is posted
 * to the login endpoint on a new thread. A statuscode 1 reply is saved with Utils.saveInfo. When
 * the static isWx flag is set, the activity that was in front when this one was created is
 * finished too. This activity finishes itself right after starting the request, without waiting
 * for it.
 */
package com.drabevio.immortal.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drabevio.immortal.App;
import com.drabevio.immortal.util.ActivityColletor;
import com.drabevio.immortal.util.HttpUtil;
import com.drabevio.immortal.util.LogUtil;
import com.drabevio.immortal.util.Utils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static flag read by the login thread; while it is true, a successful login also closes the
     * captured page.
     */
    public static boolean isWx;
    private Activity page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, before this activity's own onResume updates the collector, so it still
        // holds the screen that was in front.
        page = ActivityColletor.getActivityColletor().getCurrentActivity();
        App.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent delivered to this reused
        // instance.
        setIntent(intent);
        App.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only successful auth responses are acted on; other response types, errors and
        // cancellations fall straight through to finish.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            final String code = ((SendAuth.Resp) resp).code;
            // Copied into a final local so the thread keeps the captured page after this activity
            // has finished.
            final Activity webPage = page;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("code", code);
                        String ret = HttpUtil.httpPost("https://api.sportsapp.example/login/wxlogin.jsp", map);
                        LogUtil.d("wxlogin", ret);
                        JSONObject json = new JSONObject(ret);
                        if (json.getInt("statuscode") == 1) {
                            Utils.saveInfo(json);
                            if (isWx) {
                                webPage.finish();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        finish();
    }
}
