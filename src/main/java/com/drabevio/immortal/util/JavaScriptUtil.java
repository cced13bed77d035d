/*
 * Gives the page in an X5WebView native actions for payment, login, sharing, saving images and
 * navigation; page script calls each @JavascriptInterface method with plain strings. Login paths
 * (WeChat, QQ, Alipay, OneLogin) end in one of two ways: an SDK request whose reply is handled
 * outside this class, or a backend POST whose JSON reply is passed to Utils.saveInfo. The isOne
 * flag decides whether the current activity is finished after a QQ or Alipay backend login. The
 * OneLogin panel buttons set it, and the standalone login methods clear it. Alipay login is a
 * loop: requestAlipayParams with an empty code gets authInfo, authV2 turns that into an auth code,
 * and requestAlipayParams runs again with that code.
 */
package com.drabevio.immortal.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drabevio.immortal.App;
import com.drabevio.immortal.R;
import com.drabevio.immortal.activity.WebActivity;
import com.drabevio.immortal.bean.User;
import com.drabevio.immortal.view.X5WebView;
import com.drabevio.immortal.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.tauth.AuthActivity;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is bound to one WebView and its host activity. Most navigation goes through
 * ActivityColletor's current activity rather than the stored mActivity.
 */
public class JavaScriptUtil {
    /**
     * Public and static, so it can be reached without this instance. Each QQ login started from
     * the OneLogin panel or from QQLogin replaces it, so only the latest login's listener is kept.
     */
    public static IUiListener mIUiListener;
    private Context mContext;
    private X5WebView mWebView;
    private final String TAG = getClass().getSimpleName();
    /**
     * oneLoginActivity is set only when OneLogin reports that its auth screen was created, and it
     * is used as the owner of the waiting dialog.
     */
    private Activity mActivity, oneLoginActivity;
    /**
     * Recreated by every QQ login and QQ share call. The login callbacks read this field when they
     * run, so a newer call changes the instance they use.
     */
    Tencent mTencent;
    /**
     * True after a login starts from a button on the OneLogin panel, false after WxLogin, QQLogin
     * or ZfbLogin. A successful QQ or Alipay backend login finishes the current activity only when
     * it is false.
     */
    private boolean isOne = false;
    /**
     * Written just before each WeChat share: shareWx sets the chat scene and shareWxPYQ sets the
     * timeline scene.
     */
    private int mTargetScene;
    /**
     * Waiting dialog shown when the OneLogin button is pressed. Each OneLogin failure and each
     * backend reply or network failure dismisses it if one exists.
     */
    private AlertDialog alertDialog;
    /**
     * Single listener shared by every shareQQ call. Each callback only shows a short toast, and
     * onWarning shows the bare warning code.
     */
    IUiListener qZoneShareListener = new DefaultUiListener() {
        @Override
        public void onCancel() {
            ToastUtil.showShort("分享取消");
        }

        @Override
        public void onError(UiError e) {
            ToastUtil.showShort("分享出错," + e);
        }

        @Override
        public void onComplete(Object response) {
            ToastUtil.showShort("分享成功");
        }

        @Override
        public void onWarning(int code) {
            ToastUtil.showShort("" + code);
        }

    };

    /**
     * context supplies strings and toasts for payV2 and preferences for exitLogin. activity owns
     * the Alipay pay task and hosts the Weibo share. webView is the target of refreshPage and
     * goPa.
     */
    public JavaScriptUtil(Context context, Activity activity, X5WebView webView) {
        mContext = context;
        mActivity = activity;
        mWebView = webView;
    }

    @JavascriptInterface
    public void callWixinPay(String jsonStr) {
        LogUtil.d("微信支付", jsonStr);
        try {
            JSONObject json = new JSONObject(jsonStr);
            PayReq request = new PayReq();
            request.appId = json.getString("appid");
            request.partnerId = json.getString("partnerid");
            request.prepayId = json.getString("prepayid");
            request.nonceStr = json.getString("noncestr");
            request.timeStamp = json.getString("timestamp");
            request.packageValue = json.getString("package");
            request.sign = json.getString("sign");
            request.extData = "app data";
            // sendReq only hands the request to WeChat. This method reports no payment result back
            // to the page.
            App.mWxApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void callAliPay(String authInfo) {
        LogUtil.d("支付宝支付", authInfo);
        payV2(authInfo);
    }

    /**
     * 支付宝支付业务
     */
    public void payV2(String authInfo) {
        // TextUtils.isEmpty also catches null, so a null or empty order string is rejected with a
        // toast before any thread starts.
        if (TextUtils.isEmpty(authInfo)) {
            Toast.makeText(mContext, mContext.getString(R.string.error_missing_appid_rsa_private),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // PayTask.payV2 returns only when the payment flow ends, so it runs on its own thread and
        // never blocks the caller.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String,String> result = alipay.payV2(authInfo,true);
                Log.i("msp", result.toString());

                // The outcome is only logged as success or failure. Nothing is returned to the
                // page or the WebView.
                PayResult payResult = new PayResult(result);
                /**
                 * stauts:9000 表示支付成功
                 */
                String resultInfo = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {
                    Log.d(TAG , mContext.getString(R.string.pay_success) + payResult);
                } else {
                    Log.d(TAG ,  mContext.getString(R.string.pay_failed) + payResult);
                }
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    @JavascriptInterface
    public void exitLogin() {
        // Before API 21 the CookieSyncManager must be created for getInstance().sync() to work.
        // From 21 on, CookieManager.flush writes the cookie store instead.
        CookieSyncManager.createInstance(ActivityColletor.getActivityColletor().getCurrentActivity());
        CookieManager cookieManager = CookieManager.getInstance();
        // removeSessionCookie drops only session cookies; persistent cookies remain.
        cookieManager.removeSessionCookie();
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
        LogUtil.d("退出登录", "exitLogin");
        SpUtil.saveData(mContext,"info","");
        SpUtil.saveData(mContext,"userid","");
        SpUtil.saveData(mContext,"pic","");
        SpUtil.saveData(mContext,"nickname","");
        SpUtil.saveData(mContext,"balance","");
        SpUtil.saveData(mContext,"vcode","");
        // Finishes whatever activity ActivityColletor reports as current, which is not necessarily
        // mActivity.
        ActivityColletor.getActivityColletor().getCurrentActivity().finish();
    }

    @JavascriptInterface
    public void goLogin() {
        LogUtil.d("去登录页", "goLogin");
        // The panel is inflated with the application context and no parent, then pinned to the
        // bottom of its RelativeLayout parent with a 260-pixel bottom margin.
        RelativeLayout newLayout = (RelativeLayout) LayoutInflater.from(App.getContext()).inflate(R.layout.login, null);
        RelativeLayout.LayoutParams newLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        newLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        newLayoutParams.setMargins(0, 0, 0, 260);
        newLayout.setLayoutParams(newLayoutParams);

        // The WeChat, QQ and Alipay buttons each do nothing but show a toast until the privacy box
        // is checked. Then they set isOne before going on.
        newLayout.findViewById(R.id.ll_wx).setOnClickListener(view -> {
            if(!OneLoginHelper.with().isPrivacyChecked()){
                ToastUtil.showShort(App.getContext().getString(R.string.xieyi));
                return;
            }
            isOne = true;
            // The auth screen is dismissed before the install check, so without WeChat installed
            // only the toast remains.
            OneLoginHelper.with().dismissAuthActivity();
            if (!App.mWxApi.isWXAppInstalled()) {
                ToastUtil.showShort("您还未安装微信客户端");
                return;
            }
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "login";
            App.mWxApi.sendReq(req);
            // isWx is false on this path and true in WxLogin; otherwise the two WeChat login
            // requests are identical.
            WXEntryActivity.isWx = false;
        });
        newLayout.findViewById(R.id.ll_qq).setOnClickListener(view -> {
            if(!OneLoginHelper.with().isPrivacyChecked()){
                ToastUtil.showShort(App.getContext().getString(R.string.xieyi));
                return;
            }
            isOne = true;
            OneLoginHelper.with().dismissAuthActivity();
            // Starts the QQ AuthActivity for result with request code 11101, then creates the
            // Tencent instance and calls login on the same current activity.
            ActivityColletor.getActivityColletor().getCurrentActivity().startActivityForResult(new Intent(ActivityColletor.getActivityColletor().getCurrentActivity(), AuthActivity.class), 11101);
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", ActivityColletor.getActivityColletor().getCurrentActivity(), "com.drabevio.immortal.fileprovider");
            // Matches the listener in QQLogin. On success it stores openid and token in mTencent
            // and sends them to the backend through requestQqLogin. Warnings, errors and cancels
            // are ignored.
            mIUiListener = new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    ToastUtil.showShort("授权成功");
                    // The response is cast to JSONObject. If openid, access_token or expires_in is
                    // missing, the handler prints a stack trace and makes no backend call.
                    JSONObject jsonObject = (JSONObject) response;
                    try {
                        String openID = jsonObject.getString("openid");
                        String accessToken = jsonObject.getString("access_token");
                        String expires = jsonObject.getString("expires_in");
                        mTencent.setOpenId(openID);
                        mTencent.setAccessToken(accessToken, expires);
                        QQToken qqToken = mTencent.getQQToken();
                        requestQqLogin(openID, qqToken.getAccessToken());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onWarning(int code) {
                }

                @Override
                public void onError(UiError e) {
                }

                @Override
                public void onCancel() {
                }
            };
            mTencent.login(ActivityColletor.getActivityColletor().getCurrentActivity(), "all", mIUiListener);
        });
        newLayout.findViewById(R.id.ll_zfb).setOnClickListener(view -> {
            if(!OneLoginHelper.with().isPrivacyChecked()){
                ToastUtil.showShort(App.getContext().getString(R.string.xieyi));
                return;
            }
            isOne = true;
            // Starts the Alipay loop with an empty code. The auth screen is dismissed later,
            // inside requestAlipayParams, once the backend returns user data.
            requestAlipayParams("");
        });
        // The password-login link dismisses OneLogin and opens that page in WebActivity through
        // the xqxurl extra.
        newLayout.findViewById(R.id.tv_mm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OneLoginHelper.with().dismissAuthActivity();
                Intent intent = new Intent(ActivityColletor.getActivityColletor().getCurrentActivity(), WebActivity.class);
                intent.putExtra("xqxurl", "https://h5.sample.example/pwdlogin");
                ActivityColletor.getActivityColletor().getCurrentActivity().startActivity(intent);
            }
        });
        // Works like the password link but opens the code-login page.
        newLayout.findViewById(R.id.tv_yanzhengma).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OneLoginHelper.with().dismissAuthActivity();
                Intent intent = new Intent(ActivityColletor.getActivityColletor().getCurrentActivity(), WebActivity.class);
                intent.putExtra("xqxurl", "https://h5.sample.example/codelogin");
                ActivityColletor.getActivityColletor().getCurrentActivity().startActivity(intent);
            }
        });
        // The panel is registered under the key title_button before requestToken is called, so it
        // is in place when the auth screen is built.
        OneLoginHelper.with().addOneLoginRegisterViewConfig("title_button",
                new AuthRegisterViewConfig.Builder()
                        .setView(newLayout)
                        .setRootViewId(0)
                        .setCustomInterface(context -> {
                        })
                        .build());
        // The theme passes empty text, null images and zero sizes for the nav text, logo, switch
        // and loading views. It also sets the privacy clause text and link, checkbox images,
        // clause colours and the unchecked-box toast.
        OneLoginHelper.with()
                .requestToken(new OneLoginThemeConfig.Builder()
                                .setAuthNavTextView("", R.color.noCheckedColor, 0, false, "", 0, 0)
                                .setLogoImgView(null, 0, 0, true, 0, 0, 0)
                                .setSwitchView("", 0, 0, true, 0, 0, 0)
                                .setLogBtnLoadingView(null, 0, 0, 0, 0)
                                .setPrivacyClauseTextStrings("注册协议，请查看", "用户注册协议及隐私政策", "http://h5.sample.example/agreement", "", "、", "", "", "")
                                .setPrivacyAddFrenchQuotes(true)
                                .setPrivacyCheckBox("gt_one_login_unchecked", "gt_one_login_checked", false, 20, 20,2,0)
                                .setPrivacyClauseView( App.getContext().getResources().getColor(R.color.xieyibasic),App.getContext().getResources().getColor(R.color.xieyi),15)
                                .setPrivacyUnCheckedToastText(App.getContext().getString(R.string.xieyi))
                                .build(),
                        new AbstractOneLoginListener() {
                            @Override
                            public void onAuthActivityCreate(Activity activity) {
                                super.onAuthActivityCreate(activity);
                                // Kept so the waiting dialog can be built on the auth screen
                                // itself rather than on the page's activity.
                                oneLoginActivity = activity;
                            }
                            @Override
                            public void onLoginButtonClick() {
                                super.onLoginButtonClick();
                                // The dialog is shown only when the privacy box is checked and the
                                // auth activity is known.
                                if(OneLoginHelper.with().isPrivacyChecked() && oneLoginActivity != null) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(oneLoginActivity);
                                    View view = oneLoginActivity.getLayoutInflater().inflate(R.layout.dialog_onelogin, null, false);
                                    builder.setView(view);
                                    alertDialog = builder.create();
                                    // The transparent window background leaves only the inflated
                                    // layout visible, and touches outside the dialog do not close
                                    // it.
                                    alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.show();
                                }
                            }
                            @Override
                            public void onResult(JSONObject jsonObject) {
                                try {
                                    // Status 200 means a token was obtained. Any other status
                                    // closes the dialog. For every error code except -20301 and
                                    // -20302 it also shows the code in a toast and opens the
                                    // password-login page.
                                    int status = jsonObject.getInt("status");
                                    LogUtil.d("yijiandenglu", jsonObject.toString());
                                    if (status != 200) {
                                        if (alertDialog != null) {
                                            alertDialog.dismiss();
                                        }
                                        String code = jsonObject.getString("errorCode");
                                        if (!(code.equals("-20301") || code.equals("-20302"))) {
                                            ThreadManager
                                                    .getMainHandler()
                                                    .post(
                                                            new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    ToastUtil.showShort("获取手机号失败" + code);
                                                                }
                                                            });
                                            Intent intent = new Intent(ActivityColletor.getActivityColletor().getCurrentActivity(), WebActivity.class);
                                            intent.putExtra("xqxurl", "https://h5.sample.example/pwdlogin");
                                            ActivityColletor.getActivityColletor().getCurrentActivity().startActivity(intent);
                                        }
                                    } else {
                                        // Java always supports UTF-8, so the catch is not reached
                                        // in practice and encodeToken holds the encoded token.
                                        String encodeToken =null;
                                        try {
                                            encodeToken = URLEncoder.encode(jsonObject.getString("token"), "UTF-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                        // Example: authcode a, process_id p and token t+/ give
                                        // auth_code=a&process_id=p&token=t%2B%2F. Only the token
                                        // is encoded. optString yields an empty auth_code when
                                        // that field is absent, while a missing process_id throws
                                        // and is caught below.
                                        HttpUtil.getInstance().postDataAsyn(
                                                "https://api.sample.example/login/geetestlogin.jsp",
                                                "auth_code="+jsonObject.optString("authcode")+
                                                        "&process_id="+jsonObject.getString("process_id")+
                                                        "&token="+encodeToken, new Callback() {
                                                    @Override
                                                    public void onFailure(Call call, IOException e) {
                                                        ToastUtil.showShort("一键登录失败，请使用其他登录方式登录,"+e.getMessage());
                                                        if (alertDialog != null) {
                                                            alertDialog.dismiss();
                                                        }
                                                    }
                                                    @Override
                                                    public void onResponse(Call call, Response response) throws IOException {
                                                        // The dialog is closed before the body is read, so
                                                        // it goes away even when the body is not JSON.
                                                        if (alertDialog != null) {
                                                            alertDialog.dismiss();
                                                        }
                                                        try {
                                                            JSONObject data = new JSONObject(response.body().string());
                                                            // statuscode 1 passes the reply to Utils.saveInfo
                                                            // and closes the auth screen. Any other value shows
                                                            // statusmsg in a toast.
                                                            if (data.getInt("statuscode") == 1) {
                                                                Utils.saveInfo(data);
                                                                OneLoginHelper.with().dismissAuthActivity();
                                                            } else {
                                                                ToastUtil.showShort("一键登录失败，请使用其他登录方式登录,"+data.getString("statusmsg"));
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

    @JavascriptInterface
    public void sendLoginData(String dataStr) {
        LogUtil.d("获取登录信息", "sendLoginData:" + dataStr);
        // An empty string skips everything, so nothing is stored or closed.
        if (!dataStr.isEmpty()) {
            Gson gson = new Gson();
            // The TypeToken yields the User type; for a non-generic class this gives the same
            // result as User.class.
            User user = gson.fromJson(dataStr, new TypeToken<User>() {
            }.getType());
            SpUtil.saveData(App.getContext(), "info", dataStr);
            SpUtil.saveData(App.getContext(), "userid", user.getUserid());
            SpUtil.saveData(App.getContext(), "balance", user.getBalance());
            SpUtil.saveData(App.getContext(), "nickname", user.getNickname());
            SpUtil.saveData(App.getContext(), "pic", user.getUserpic());
            SpUtil.saveData(App.getContext(), "vcode", user.getVcode());
            ActivityColletor.getActivityColletor().getCurrentActivity().finish();
            OneLoginHelper.with().dismissAuthActivity();
        }
    }

    @JavascriptInterface
    public void shareWx(String title, String content, String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        Bitmap bmp = BitmapFactory.decodeResource(App.getContext().getResources(),
                R.mipmap.share);
        msg.thumbData = Utils.bmpToByteArray(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag marks this request with its type and a timestamp.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        mTargetScene = SendMessageToWX.Req.WXSceneSession;
        req.scene = mTargetScene;
        App.mWxApi.sendReq(req);
    }

    @JavascriptInterface
    public void shareWxPYQ(String title, String content, String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        Bitmap bmp = BitmapFactory.decodeResource(App.getContext().getResources(),
                R.mipmap.share);
        msg.thumbData = Utils.bmpToByteArray(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
        req.scene = mTargetScene;
        App.mWxApi.sendReq(req);
    }

    /**
     * Example: type webpage at time 1234 ms gives webpage1234, and a null type gives just 1234.
     * Two calls in the same millisecond get the same tag.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @JavascriptInterface
    public void shareQQ(String title, String summary, String targeurl) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targeurl);
        ArrayList<String> list = new ArrayList<String>();
        list.add("https://i.loli.net/2021/04/01/nqIYb4HDGl9Swvo.png");
        params.putStringArrayList("imageUrl", list);
        // Creating the Tencent instance and making the share call are posted together to
        // ThreadManager's main handler, so both run in that posted task.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", ActivityColletor.getActivityColletor().getCurrentActivity(), "com.drabevio.immortal.fileprovider");
                // If createInstance returns null, the share is skipped with no toast.
                if (null != mTencent) {
                    mTencent.shareToQzone(ActivityColletor.getActivityColletor().getCurrentActivity(), params, qZoneShareListener);
                }
            }
        });
    }

    @JavascriptInterface
    public void shareWeibo(String title, String summary, String targeurl) {
        LogUtil.d("分享到微博", "分享到微博");
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = title;
        mediaObject.description = summary;
        mediaObject.actionUrl = targeurl;
        Bitmap bitmap = BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.share);

        // The stream is closed in finally. A compression error leaves thumbData unset, and the
        // share still goes ahead.
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            mediaObject.thumbData = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mediaObject.defaultText = "分享网页";
        weiboMultiMessage.mediaObject = mediaObject;
        // Shares only when the Weibo app is installed. The share is hosted by mActivity, not by
        // the current activity.
        if (App.mIWBAPI.isWBAppInstalled()) {
            App.mIWBAPI.shareMessage(mActivity, weiboMultiMessage, true);
        } else {
            ToastUtil.showShort("您还未安装微博客户端");
        }
    }

    @JavascriptInterface
    public void saveImg(String imgurl) {
        LogUtil.d("图片", imgurl);
        // Downloads only when NetworkUtil reports a connection; otherwise a toast asks the user to
        // retry later.
        if (NetworkUtil.isNetworkConnected()) {
            ImgDonwloads.donwloadImg(App.getContext(), imgurl);
        } else {
            ToastUtil.showShort("网络异常，请稍后重试！");
        }
    }

    @JavascriptInterface
    public void finishActivity() {
        LogUtil.d("结束WebActivity", "结束WebActivity");
        // Finishes ActivityColletor's current activity, which may differ from the one holding this
        // WebView.
        ActivityColletor.getActivityColletor().getCurrentActivity().finish();
    }

    @JavascriptInterface
    public void QQLogin() {
        // Standalone QQ login: clears isOne so a successful backend login finishes the current
        // activity. Unlike the OneLogin QQ button, it does not start AuthActivity itself.
        isOne = false;
         LogUtil.d("QQ登录", "QQ登录");
        LogUtil.d("QQ登录","nulll");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", ActivityColletor.getActivityColletor().getCurrentActivity(), "com.drabevio.immortal.fileprovider");
        // Same handling as the QQ listener built in goLogin: store the token in mTencent, then
        // call requestQqLogin.
        mIUiListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                ToastUtil.showShort("授权成功");
                JSONObject jsonObject = (JSONObject) response;
                try {
                    String openID = jsonObject.getString("openid");
                    String accessToken = jsonObject.getString("access_token");
                    String expires = jsonObject.getString("expires_in");
                    mTencent.setOpenId(openID);
                    mTencent.setAccessToken(accessToken, expires);
                    QQToken qqToken = mTencent.getQQToken();
                    requestQqLogin(openID, qqToken.getAccessToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onWarning(int code) {
            }
            @Override
            public void onError(UiError e) {
            }
            @Override
            public void onCancel() {
            }
        };
        mTencent.login(ActivityColletor.getActivityColletor().getCurrentActivity(), "all", mIUiListener);
    }

    final void requestQqLogin(final String openId, final String token) {
        // HttpUtil.httpPost returns the reply as a string, so it runs on a new thread. A null or
        // empty reply does nothing. Any exception, including a non-JSON reply, ends in a failure
        // toast.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("openid", openId);
                    map.put("access_token", token);
                    String ret = HttpUtil.httpPost("https://api.sample.example/login/qqlogin.jsp", map);
                    LogUtil.d("qqlogin", ret);
                    if (ret != null && !ret.isEmpty()) {
                        Log.e("get server pay params:", ret);
                        JSONObject json = new JSONObject(ret);
                        Utils.saveInfo(json);
                        // isOne is read when the reply arrives. After QQLogin it is false and the
                        // current activity is finished; after the OneLogin QQ button it is true
                        // and the activity stays open.
                        if (!isOne) {
                            ActivityColletor.getActivityColletor().getCurrentActivity().finish();
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.showShort("网络请求失败，请稍后重试");
                }
            }
        }).start();
    }

    @JavascriptInterface
    public void WxLogin() {
        // Standalone WeChat login. No reply handling is registered here, and isWx is set to true
        // for this path.
        isOne = false;
        LogUtil.d("微信登录", "微信登录");
        if (!App.mWxApi.isWXAppInstalled()) {
            ToastUtil.showShort("您还未安装微信客户端");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        App.mWxApi.sendReq(req);
        WXEntryActivity.isWx = true;
    }

    @JavascriptInterface
    public void ZfbLogin() {
        // Clears isOne so a completed Alipay login finishes the current activity, then starts the
        // two-step loop with an empty code.
        isOne = false;
        LogUtil.d("支付宝登录", "支付宝登录");
        requestAlipayParams("");
    }

    /**
     * Example: ZfbLogin posts auth_code= and a reply of statuscode 1 with authInfo starts authV2.
     * A successful authV2 posts auth_code=<code>, and a reply of statuscode 1 without authInfo
     * goes to Utils.saveInfo and closes the auth screen.
     */
    private void requestAlipayParams(String auth_code) {
        HashMap<String, String> map = new HashMap<>();
        if(!auth_code.equals("")){
            map.put("auth_code", auth_code);
        }
        HttpUtil.getInstance().postDataAsyn("https://api.sample.example/login/zfblogin.jsp", "auth_code="+auth_code, new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String ret = response.body().string();
                LogUtil.d("loginactivityresult", ret);
                try {
                    JSONObject json = new JSONObject(ret);
                    // A statuscode other than 1 is ignored with no toast. A reply that still
                    // carries authInfo starts another authorization round.
                    if (json.getInt("statuscode") == 1) {
                        if (json.has("authInfo")) {
                            String authinfo = json.getString("authInfo");
                            authV2(authinfo);
                        } else {
                            Utils.saveInfo(json);
                            OneLoginHelper.with().dismissAuthActivity();
                            if (!isOne) {
                                ActivityColletor.getActivityColletor().getCurrentActivity().finish();
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.showShort("网络请求失败，请稍后重试");
            }
        });

    }

    /**
     * 支付宝账户授权业务
     */
    public void authV2(String authInfo) {
        // AuthTask.authV2 returns only when authorization ends, so it runs on a new thread tied to
        // the current activity. Only a successful result starts the second backend call; every
        // other outcome ends with no message.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(ActivityColletor.getActivityColletor().getCurrentActivity());
                Map<String, String> result = authTask.authV2(authInfo, true);
                AuthResult authResult = new AuthResult(result, true);
                String resultStatus = authResult.getResultStatus();
                // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    LogUtil.d("loginactivityresult", authResult.toString());
                    requestAlipayParams(authResult.getAuthCode());
                }
            }
        };

        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @JavascriptInterface
    public void updateUserInfo() {
        // Posts an empty body and passes any JSON reply to Utils.saveInfo. A network failure does
        // nothing, and bad JSON only prints a stack trace.
        LogUtil.d("更新用户信息", "更新用户信息");
        HttpUtil.getInstance().postDataAsyn("https://api.sample.example/user/getinfo.jsp", "", new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject result = new JSONObject(response.body().string());
                    Utils.saveInfo(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @JavascriptInterface
    public void refreshPage() {
        LogUtil.d("刷新页面", "刷新页面");
        Handler mHandler = new Handler(Looper.getMainLooper());
        // The reload is posted to a Handler on the main looper, so it runs on the UI thread
        // whichever thread called refreshPage.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mWebView.reload();
            }
        });
    }
    @JavascriptInterface
    public void goPa(){
        // Loads the password-login page in this WebView. Unlike refreshPage, it calls loadUrl
        // directly on the calling thread.
        mWebView.loadUrl("https://h5.sample.example/pwdlogin");
    }

    @JavascriptInterface
    public void sendPayData(String payStr) {
        LogUtil.d("传值", payStr);
        // Stores the page's string under pay unchanged. No method in this class reads it back.
        SpUtil.saveData(App.getContext(), "pay", payStr);
    }

    @JavascriptInterface
    public void goToMainActivity(String index){
        // finish() only asks for the activity to close, so the following save of the settab index
        // still runs.
        ActivityColletor.getActivityColletor().getCurrentActivity().finish();
        SpUtil.saveData(App.getContext(), "settab", index);

    }
}
