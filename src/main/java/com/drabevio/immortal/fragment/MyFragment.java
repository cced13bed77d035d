/*
 * Shows the "My" profile page and sends the user either to web pages or into a login flow. The
 * stored userid decides which: when it is empty, every gated entry opens the OneLogin one-tap
 * page, where a custom strip offers WeChat, QQ, Alipay, password and code login. Successful logins
 * go through Utils.saveInfo, and setInfo reads name, avatar and balance back from SpUtil. The
 * Alipay path calls requestAlipayParams twice, first with an empty code to get authInfo and then
 * with the code that authV2 returns. Network and auth callbacks run off the main thread, so view
 * updates are posted to the main handler.
 */
package com.drabevio.immortal.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.bumptech.glide.Glide;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.drabevio.immortal.App;
import com.drabevio.immortal.R;
import com.drabevio.immortal.activity.MainActivity;
import com.drabevio.immortal.activity.WebActivity;
import com.drabevio.immortal.util.AuthResult;
import com.drabevio.immortal.util.HttpUtil;
import com.drabevio.immortal.util.LogUtil;
import com.drabevio.immortal.util.MyCallback;
import com.drabevio.immortal.util.SpUtil;
import com.drabevio.immortal.util.ThreadManager;
import com.drabevio.immortal.util.ToastUtil;
import com.drabevio.immortal.util.Utils;
import com.drabevio.immortal.view.CircleImageView;
import com.drabevio.immortal.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.AuthActivity;
import com.tencent.tauth.Tencent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends BaseFragment {
    @BindView(R.id.iv_head)             CircleImageView ivHead;
    @BindView(R.id.tv_name)             TextView tvName;
    @BindView(R.id.tv_veri)             TextView tvVeri;
    @BindView(R.id.tv_coin)             TextView tvCoin;
    @BindView(R.id.ll_atten)             LinearLayout llAtten;
    @BindView(R.id.ll_order)             LinearLayout llOrder;
    @BindView(R.id.ll_docu)             LinearLayout llDocu;
    @BindView(R.id.ll_service)             LinearLayout llService;
    @BindView(R.id.ll_cart)             LinearLayout llCart;
    @BindView(R.id.ll_account)             LinearLayout llAccount;
    @BindView(R.id.ll_set)             LinearLayout llSet;
    @BindView(R.id.tv_wx_no)        TextView tvWxNo;
    @BindView(R.id.tv_qq_no)        TextView tvQqNo;
    @BindView(R.id.tv_wx_copy)        TextView tvWxCopy;
    @BindView(R.id.tv_qq_copy)        TextView tvQqCopy;
    @BindView(R.id.ll_idea)        LinearLayout llIdea;

    @BindView(R.id.tv_topay)        TextView tvTopay;
    @BindView(R.id.ll_login)        LinearLayout llLogin;
    @BindView(R.id.iv_coin)             ImageView ivCoin;
    /**
     * Clipboard objects are filled again on each copy click; nothing else reads them.
     */
    private ClipData mClipData;
    private ClipboardManager cm;
    /**
     * The OneLogin auth page, captured in onAuthActivityCreate so the waiting dialog can be shown
     * over it rather than over this fragment's activity.
     */
    private Activity oneLoginActivity;
    /**
     * Waiting dialog created on each one-tap button press; it is dismissed on a failed result or
     * when the server reply arrives, and may still point to an old, already dismissed dialog.
     */
    private AlertDialog alertDialog;

    @Override
    protected int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void onSetupView(View view) {

        if (!SpUtil.getData(getActivity(), "userid", "").toString().isEmpty()){
            setInfo();
        }else{
            tvName.setText("立即登录");
            ivHead.setImageResource(R.mipmap.my_head);
            tvCoin.setText("0");
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // The same check runs half a second after each resume, so data saved while the page was
        // hidden (for example by the login callbacks below) shows up when the user comes back.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!SpUtil.getData(getActivity(), "userid", "").toString().isEmpty()){
                    setInfo();
                }else{
                    tvName.setText("立即登录");
                    ivHead.setImageResource(R.mipmap.my_head);
                    tvCoin.setText("0");
                }
            }
        },500);

    }
    /**
     * Two-step Alipay login: with an empty code the server replies with authInfo, which is handed
     * to authV2; authV2 then calls back here with the real auth code, and that reply carries the
     * user data that is saved.
     */
    private void requestAlipayParams(String authcode) {
        Map<String, String> params = new HashMap<>();
        if(!authcode.equals("")){
            params.put("auth_code",authcode);//zfb登录 传参
        }
        // Only the url-encoded body string built here is sent; with an empty code it is just
        // "auth_code=".
        HttpUtil.getInstance().postDataAsyn(
                "https://api.portal.example/login/zfblogin.jsp",//接口地址
                "auth_code="+authcode,//传参
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        //请求失败
                        ToastUtil.showShort("网络请求失败，请稍后重试");
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        //请求成功
                        String result = response.body().string();
                        // Runs on the OkHttp worker thread, so it must not touch views directly.
                        LogUtil.d("loginactivityresult",result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int statuscode = jsonObject.getInt("statuscode");
                            // Any statuscode other than 1, or a body that is not JSON, is dropped
                            // with no message to the user.
                            if (statuscode == 1){
                                // The presence of authInfo tells the first round trip apart from
                                // the second.
                                if(jsonObject.has("authInfo")){
                                    String authInfo = jsonObject.getString("authInfo");
                                    authV2(authInfo);
                                }else{
                                    Utils.saveInfo(jsonObject);
                                    // setInfo changes views, so it is posted to the main thread
                                    // after saveInfo has stored the fields it reads.
                                    ThreadManager.getMainHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                          setInfo();
                                        }
                                    });
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Fills the header from the values Utils.saveInfo stored; it expects "balance" to be a numeric
     * string.
     */
    private void setInfo() {
        tvName.setText(SpUtil.getData(getActivity(), "nickname", "").toString());
        if(SpUtil.getData(getActivity(), "pic", "").toString().isEmpty()){
            ivHead.setImageResource(R.mipmap.my_head);
        }else{
            // Glide loads the stored avatar URL; an empty value falls back to the bundled image
            // above.
            Glide.with(getActivity()).load(SpUtil.getData(getActivity(), "pic", "")).into(ivHead);//头像
        }
        // The stored balance is divided by 100 for display, e.g. "1250" becomes 12.5f and is shown
        // as "12.5".
        tvCoin.setText(""+Float.parseFloat(SpUtil.getData(getActivity(), "balance", "").toString())/100);//余额
    }

    /**
     * Runs the Alipay AuthTask on a fresh thread, since authV2 waits for the user to finish in the
     * Alipay UI before returning.
     */
    public void authV2(final String authInfo) {

        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(getActivity());
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                // The second argument asks AuthResult to url-decode the fields it parses from the
                // raw result map.
                AuthResult authResult = new AuthResult(result, true);
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    LogUtil.d("loginactivityresult",resultStatus);
                    requestAlipayParams(authResult.getAuthCode());//zfb登录获取已经登录了的用户信息
                }
            }
        };

        // 在子线程中调用授权
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
    /**
     * initLogin runs first so the custom login strip is already registered when requestToken opens
     * the auth page.
     */
    public void goLogin(){
        initLogin();
        OneLoginHelper.with()
                .requestToken(new OneLoginThemeConfig
                        .Builder()

                        .setAuthNavTextView("", R.color.noCheckedColor, 0, false, "", 0, 0)             //导航条目文字更改
                        .setLogoImgView(null, 0, 0, true, 0, 0, 0)       //logo的图片更改，以及开启隐藏
                        .setSwitchView("", 0, 0, true, 0, 0, 0) // 将切换其他方式按钮改为无
                        .setLogBtnLoadingView(null, 0, 0, 0, 0)       //登录按钮加载动画

                        .setPrivacyClauseTextStrings("注册协议，请查看", "示例应用注册协议及隐私政策", "http://h5.portal.example/agreement"
                                , "", "、", "","","")
                        .setPrivacyAddFrenchQuotes(true)
                        .setPrivacyCheckBox("gt_one_login_unchecked","gt_one_login_checked", false, 20, 20, 2, 0)
                        .setPrivacyClauseView(getResources().getColor(R.color.xieyibasic), getResources().getColor(R.color.xieyi), 15)
                        .setPrivacyUnCheckedToastText(getString(R.string.xieyi))
                        .build()
                , new AbstractOneLoginListener() {
                    @Override
                    public void onAuthActivityCreate(Activity activity) {
                        super.onAuthActivityCreate(activity);
                        oneLoginActivity = activity;
                    }

                    @Override
                    public void onLoginButtonClick() {
                        super.onLoginButtonClick();
                        // The dialog needs the auth activity as its owner, so it is only shown
                        // once that activity has been captured and the privacy box is ticked.
                        if(OneLoginHelper.with().isPrivacyChecked()&&oneLoginActivity != null){
                            AlertDialog.Builder builder = new AlertDialog.Builder(oneLoginActivity);
                            View inflate = getLayoutInflater().inflate(R.layout.dialog_onelogin, null, false);
                            builder.setView(inflate);
                            alertDialog = builder.create();
                            // A transparent window background lets the dialog_onelogin layout draw
                            // its own shape.
                            alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.show();
                        }

                    }

                    @Override
                    public void onResult(JSONObject object) {
                        try {
                            int status = object.getInt("status");
                            LogUtil.d("yijiandenglu",""+status);
                            // Any status other than 200 means no phone token was obtained.
                            if (status != 200) {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                                final String code = object.getString("errorCode");
                                // The two listed error codes skip both the toast and the jump to
                                // password login; every other code shows the code and opens the
                                // password page.
                                if (!code.equals("-20301") && !code.equals("-20302")) {
                                    ThreadManager.getMainHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showShort("获取手机号失败" + code);
                                        }
                                    });
                                    //跳转密码登录
                                    Intent intent = new Intent(getActivity(), WebActivity.class);
                                    // Same password-login page the "tv_mm" link in initLogin
                                    // opens.
                                    intent.putExtra("xqxurl", "https://h5.portal.example/pwdlogin");
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(0,0);
                                }
                            } else {
                                // The token is url-encoded because it goes into a form body; if
                                // encoding failed it would stay null and be sent as the text
                                // "null".
                                String token = null;
                                try {
                                    token = URLEncoder.encode(object.getString("token"),"UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                //一键登录请求
                                HttpUtil.getInstance().postDataAsynToNet(
                                        "https://api.portal.example/login/geetestlogin.jsp",//接口地址
                                       "auth_code="+object.optString("authcode")+"&process_id="+object.getString("process_id")+"&token="+token,//传参
                                        new MyCallback(MyFragment.this) {
                                            // MyCallback is given this fragment; the body arrives
                                            // here as a string.
                                            @Override
                                            public void onResponse(String result) {
                                                //请求成功
                                                if (alertDialog != null) {
                                                    alertDialog.dismiss();
                                                }
                                                try {
                                                    JSONObject jsonObject = new JSONObject(result);
                                                    int statuscode = jsonObject.getInt("statuscode");
                                                    String statusmsg = jsonObject.getString("statusmsg");
                                                    // On success only the data is saved and the auth
                                                    // page closed; the header is refreshed by onResume's
                                                    // delayed check once this page shows again.
                                                    if (statuscode == 1) {
                                                        Utils.saveInfo(jsonObject);

                                                        OneLoginHelper.with().dismissAuthActivity();//关闭一键登录
                                                    } else {

                                                        // On failure the auth page stays open, so the user
                                                        // can pick another method from the custom strip.
                                                        ToastUtil.showShort("一键登录失败，请使用其他登录方式登录,"+statusmsg);
                                                    }

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }


                                            }

                                        });

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                });
    }
    /**
     * Every entry but the two copy buttons is gated on login: with no stored userid it opens
     * one-tap login, otherwise WebActivity loads the page passed in the "xqxurl" extra with no
     * transition animation.
     */
    @OnClick({R.id.ll_login, R.id.ll_atten, R.id.ll_order, R.id.ll_docu
            , R.id.ll_service, R.id.ll_cart, R.id.ll_account, R.id.ll_set, R.id.tv_wx_copy, R.id.tv_qq_copy, R.id.ll_idea, R.id.tv_topay})
    public void onClick(View view) {
        // Built up front for all branches, though the copy branches never use it.
        Intent intent = new Intent(getActivity(), WebActivity.class);
        switch (view.getId()) {
            case R.id.tv_wx_copy:
                // The text copied is whatever the WeChat number view shows at the time of the
                // click.
                cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                mClipData = ClipData.newPlainText("Label", tvWxNo.getText().toString());
                cm.setPrimaryClip(mClipData);
                ToastUtil.showShort("复制成功");
                break;
            case R.id.tv_qq_copy:
                // Same as the WeChat copy, but with the QQ number view.
                cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                mClipData = ClipData.newPlainText("Label", tvQqNo.getText().toString());
                cm.setPrimaryClip(mClipData);
                ToastUtil.showShort("复制成功");

                break;

            case R.id.tv_topay:
                // Recharge needs a logged-in user like the other entries.
                if (SpUtil.getData(getActivity(), "userid", "").toString().isEmpty()){
                    goLogin();
                }else{
                    intent.putExtra("xqxurl", "http://h5.portal.example/myrecharge");//我的-充值
                    startActivity(intent);
                    getActivity().overridePendingTransition(0,0);

                }

                break;
            case R.id.ll_login:

                if (SpUtil.getData(getActivity(), "userid", "").toString().isEmpty()){
                    goLogin();
                }else{
                    intent.putExtra("xqxurl", "http://h5.portal.example/mypersonal");//我的-个人信息
                    startActivity(intent);
                    getActivity().overridePendingTransition(0,0);
                }


                break;

            case R.id.ll_atten:
                if (SpUtil.getData(getActivity(), "userid", "").toString().isEmpty()){
                    goLogin();
                }else{
                    intent.putExtra("xqxurl", "http://h5.portal.example/UgcList");//我的-关注
                    startActivity(intent);
                    getActivity().overridePendingTransition(0,0);
                }
                break;
            case R.id.ll_order:
                if (SpUtil.getData(getActivity(), "userid", "").toString().isEmpty()){
                    goLogin();
                }else{
                    intent.putExtra("xqxurl", "http://h5.portal.example/mysubscription");//我的-订阅
                    startActivity(intent);
                    getActivity().overridePendingTransition(0,0);
                }
                break;
            case R.id.ll_docu:
                if (SpUtil.getData(getActivity(), "userid", "").toString().isEmpty()){
                    goLogin();
                }else{
                    intent.putExtra("xqxurl", "http://h5.portal.example/filepart");//我的-档案
                    startActivity(intent);
                    getActivity().overridePendingTransition(0,0);
                }
                break;
            case R.id.ll_idea:
                if (SpUtil.getData(getActivity(), "userid", "").toString().isEmpty()){
                    goLogin();
                }else{
                    intent.putExtra("xqxurl", "http://h5.portal.example/myopinion");//我的-我的意见
                    startActivity(intent);
                    getActivity().overridePendingTransition(0,0);
                }
                break;
            case R.id.ll_service:
                if (SpUtil.getData(getActivity(), "userid", "").toString().isEmpty()){
                    goLogin();
                }else{
                    intent.putExtra("xqxurl", "http://h5.portal.example/myserve");//我的-：我的服务
                    startActivity(intent);
                    getActivity().overridePendingTransition(0,0);
                }
                break;
            case R.id.ll_cart:
                if (SpUtil.getData(getActivity(), "userid", "").toString().isEmpty()){
                    goLogin();
                }else{
                    intent.putExtra("xqxurl", "http://h5.portal.example/mybuy");//我的-：我的购买
                    startActivity(intent);
                    getActivity().overridePendingTransition(0,0);
                }

                break;
            case R.id.ll_account:
                if (SpUtil.getData(getActivity(), "userid", "").toString().isEmpty()){
                    goLogin();
                }else{
                    intent.putExtra("xqxurl", "http://h5.portal.example/myaccount");//我的-我的账户
                    startActivity(intent);
                    getActivity().overridePendingTransition(0,0);
                }

                break;
            case R.id.ll_set:
                if (SpUtil.getData(getActivity(), "userid", "").toString().isEmpty()){
                    goLogin();
                }else{
                    intent.putExtra("xqxurl", "http://h5.portal.example/myset");//我的-设置
                    startActivity(intent);
                    getActivity().overridePendingTransition(0,0);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Builds the row of other login options shown on the OneLogin page and registers it under the
     * "title_button" key; every handler closes the auth page before starting its own flow.
     */
    private void initLogin() {
        // Inflated with the application context because it lives in the OneLogin activity, not in
        // this fragment.
        RelativeLayout customView = (RelativeLayout) LayoutInflater.from(App.getContext()).inflate(R.layout.login, null);
        //设置布局位置
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The 260-pixel bottom margin lifts the row above the bottom edge of the auth page.
        params.setMargins(0, 0, 0, 260);
        customView.setLayoutParams(params);



        customView.findViewById(R.id.ll_wx).setOnClickListener(view -> {
            // The same privacy-check gate is repeated in the WeChat, QQ and Alipay handlers.
            if (!OneLoginHelper.with().isPrivacyChecked()) {
                ToastUtil.showShort(getString(R.string.xieyi));
                return;
            }
            OneLoginHelper.with().dismissAuthActivity();
            // The auth page is already closed at this point, so a missing WeChat app leaves only
            // the toast.
            if(!App.mWxApi.isWXAppInstalled()){
                ToastUtil.showShort("您还未安装微信客户端");
                return;
            }
            // The WeChat reply comes back through WXEntryActivity; the "login" state and the
            // cleared isWx flag are set for that handler.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "login";
            App.mWxApi.sendReq(req);
            // Set after sendReq returns.
            WXEntryActivity.isWx = false;
        });
        customView.findViewById(R.id.ll_qq).setOnClickListener(view -> {
            if (!OneLoginHelper.with().isPrivacyChecked()) {
                ToastUtil.showShort(getString(R.string.xieyi));
                return;
            }
            OneLoginHelper.with().dismissAuthActivity();
            //QQ登录
            getActivity().startActivityForResult(new Intent(getActivity(), AuthActivity.class), 11101);
            // A new Tencent instance is created on each click and stored in MainActivity, whose
            // shared mIUiListener receives the QQ login result.
            MainActivity.mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity(), "com.drabevio.immortal.fileprovider");
            MainActivity.mTencent.login(getActivity(), "all", MainActivity.mIUiListener);

        });
        customView.findViewById(R.id.ll_zfb).setOnClickListener(view -> {
            if (!OneLoginHelper.with().isPrivacyChecked()) {
                ToastUtil.showShort(getString(R.string.xieyi));
                return;
            }
            // An empty code starts step one of requestAlipayParams, which fetches authInfo from
            // the server.
            OneLoginHelper.with().dismissAuthActivity();
            //zfb登录
            requestAlipayParams("");//zfb登录获取已经登录了的用户信息
        });
        // Password and code login have no privacy gate; both open a web login page in WebActivity.
        customView.findViewById(R.id.tv_mm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OneLoginHelper.with().dismissAuthActivity();
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("xqxurl", "https://h5.portal.example/pwdlogin");
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
            }
        });
        customView.findViewById(R.id.tv_yanzhengma).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OneLoginHelper.with().dismissAuthActivity();
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("xqxurl", "https://h5.portal.example/codelogin");
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
            }
        });
        // Root view id 0 and an empty custom interface: the row's own listeners handle all clicks.
        OneLoginHelper.with().addOneLoginRegisterViewConfig("title_button", new
                AuthRegisterViewConfig.Builder()
                .setView(customView)
                .setRootViewId(0)
                .setCustomInterface(context -> {})
                .build());
    }

}
