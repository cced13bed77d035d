/*
 * Hosts a five-tab bar over one fragment container and handles the reply from the login SDK held
 * in mTencent. setTab creates each tab's fragment the first time that tab is selected and
 * afterwards only shows or hides it, so a fragment keeps its state across tab switches. onResume
 * lets other screens request a tab through the "settab" preference, which is used once and then
 * cleared. The static listener stores the returned openid and token on mTencent, then posts them
 * to the server on a background thread and saves the returned profile.
 */
package com.drabevio.immortal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.drabevio.immortal.R;
import com.drabevio.immortal.fragment.AIFragment;
import com.drabevio.immortal.fragment.HomeFragment;
import com.drabevio.immortal.fragment.JianDanFragment;
import com.drabevio.immortal.fragment.MyFragment;
import com.drabevio.immortal.fragment.NeiCanFragment;
import com.drabevio.immortal.util.HttpUtil;
import com.drabevio.immortal.util.LogUtil;
import com.drabevio.immortal.util.SpUtil;
import com.drabevio.immortal.util.Utils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends FragmentActivity {
    public static Tencent mTencent;
    /**
     * onComplete casts the response to JSONObject and needs the keys openid, access_token and
     * expires_in; a missing key throws JSONException, which is printed and ends the handler before
     * any server request.
     */
    public static IUiListener mIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            JSONObject jsonObject = (JSONObject) response;
            try {
                String openID = jsonObject.getString("openid");
                String accessToken = jsonObject.getString("access_token");
                String expires = jsonObject.getString("expires_in");
                mTencent.setOpenId(openID);
                mTencent.setAccessToken(accessToken, expires);
                // The token sent is read back from mTencent after setAccessToken rather than taken
                // straight from the JSON.
                requestQqLogin(openID, mTencent.getQQToken().getAccessToken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onWarning(int code) {
        }
    };

    /**
     * Index-aligned with tabs; a slot stays null until its tab is first selected.
     */
    private final Fragment[] fragments = new Fragment[5];
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tv_home), findViewById(R.id.tv_jiandan), findViewById(R.id.tv_ai),
                findViewById(R.id.tv_neican), findViewById(R.id.tv_my)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            // The lambda needs an effectively final copy of i, so each listener carries its own
            // tab number, 0 to 4.
            tabs[i].setOnClickListener(v -> setTab(index));
        }
        setTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another screen can save a tab index under "settab" to switch tabs here. It is reset to
        // an empty string so it applies only once. The stored text must be a decimal integer for
        // parseInt.
        String tab = SpUtil.getData(this, "settab", "").toString();
        if (!tab.isEmpty()) {
            setTab(Integer.parseInt(tab));
            SpUtil.saveData(this, "settab", "");
        }
    }

    /**
     * Builds one transaction over all five slots. The chosen tab is marked selected and its
     * fragment is added the first time or shown later, and every other existing fragment is
     * hidden. Example: setTab(0) adds HomeFragment; setTab(2) adds AIFragment and hides Home;
     * setTab(0) again only shows Home and hides AI. The loop bound comes from fragments but also
     * indexes tabs, so both arrays must stay the same length.
     */
    public void setTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setSelected(i == index);
            if (i == index) {
                if (fragments[i] == null) {
                    fragments[i] = newFragment(i);
                    transaction.add(R.id.fl_container, fragments[i]);
                } else {
                    transaction.show(fragments[i]);
                }
            } else if (fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }

    /**
     * Maps a tab index to its fragment type; 0 and any value outside 1 to 4 fall through to
     * HomeFragment.
     */
    private Fragment newFragment(int index) {
        switch (index) {
            case 1:
                return new JianDanFragment();
            case 2:
                return new AIFragment();
            case 3:
                return new NeiCanFragment();
            case 4:
                return new MyFragment();
            default:
                return new HomeFragment();
        }
    }

    /**
     * httpPost blocks, so the request runs on a new thread. Utils.saveInfo only writes
     * preferences, so no view is touched here. Only statuscode 1 saves the profile. Other codes, a
     * null reply from a failed request, and parse errors are printed and dropped.
     */
    private static void requestQqLogin(final String openId, final String token) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("openid", openId);
                    map.put("access_token", token);
                    String ret = HttpUtil.httpPost("https://api.sportsapp.example/login/qqlogin.jsp", map);
                    LogUtil.d("qqlogin", ret);
                    JSONObject json = new JSONObject(ret);
                    if (json.getInt("statuscode") == 1) {
                        Utils.saveInfo(json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
