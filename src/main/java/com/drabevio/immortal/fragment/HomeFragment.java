/*
 * Builds the home screen from one POST to the index endpoint: the JSON reply holds nine list
 * fields, which Gson turns into beans and routes to RecyclerViews, two banners, a marquee and
 * three stat blocks. On status 1 the raw body is passed to Utils.save under fileName, and
 * onHiddenChanged later checks that file's age to decide, through hideGO, whether to refetch. When
 * the "new" preference is empty, the first reply scrolls the page and schedules a three-page
 * guide. Tapping the second banner without stored login info starts a one-click login flow whose
 * extra buttons hand off to WeChat, QQ, Alipay or web login pages.
 */
package com.drabevio.immortal.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drabevio.immortal.App;
import com.drabevio.immortal.R;
import com.drabevio.immortal.activity.MainActivity;
import com.drabevio.immortal.activity.WebActivity;
import com.drabevio.immortal.adapter.ExpertVAdapter;
import com.drabevio.immortal.adapter.HotMatchAdapter;
import com.drabevio.immortal.adapter.MatchNCAdapter;
import com.drabevio.immortal.adapter.PredictionAdapter;
import com.drabevio.immortal.bean.AiCount;
import com.drabevio.immortal.bean.Ann;
import com.drabevio.immortal.bean.BannerFirst;
import com.drabevio.immortal.bean.BannerSecond;
import com.drabevio.immortal.bean.Expert;
import com.drabevio.immortal.bean.Match;
import com.drabevio.immortal.bean.Prediction;
import com.drabevio.immortal.util.AuthResult;
import com.drabevio.immortal.util.GlideImageLoader;
import com.drabevio.immortal.util.HttpUtil;
import com.drabevio.immortal.util.LogUtil;
import com.drabevio.immortal.util.MyCallback;
import com.drabevio.immortal.util.SpUtil;
import com.drabevio.immortal.util.ThreadManager;
import com.drabevio.immortal.util.ToastUtil;
import com.drabevio.immortal.util.Utils;
import com.drabevio.immortal.view.CircleImageView;
import com.drabevio.immortal.view.MarqueeTextView;
import com.drabevio.immortal.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.AuthActivity;
import com.tencent.tauth.Tencent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

//首页
public class HomeFragment extends BaseFragment {

    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.rv_match)
    RecyclerView rvMatch;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rv_program)
    RecyclerView rvProgram;
    @BindView(R.id.rv_expert_v)
    RecyclerView rvExpertV;
    @BindView(R.id.tv_hot_match)
    TextView tvHotMatch;
    @BindView(R.id.hh)
    View hh;
    @BindView(R.id.tv_ann)
    MarqueeTextView tvAnn;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.sv_home)
    ScrollView sv;
    @BindView(R.id.iv_bg)
    ImageView ivBg;//背景图片
    @BindView(R.id.banner_second)
    Banner bannerSecond;
    @BindView(R.id.tv_shengpingfu)
    TextView tvShengpingfu;
    @BindView(R.id.tv_stitle)
    TextView tvStitle;
    @BindView(R.id.tv_smingzhong)
    TextView tvSmingzhong;
    @BindView(R.id.tv_sfanjiang)
    TextView tvSfanjiang;
    @BindView(R.id.tv_banquanchang)
    TextView tvBanquanchang;
    @BindView(R.id.tv_btitle)
    TextView tvBtitle;
    @BindView(R.id.tv_bmingzhong)
    TextView tvBmingzhong;
    @BindView(R.id.tv_bfanjiang)
    TextView tvBfanjiang;
    @BindView(R.id.tv_jinqiu)
    TextView tvJinqiu;
    @BindView(R.id.tv_jtitle)
    TextView tvJtitle;
    @BindView(R.id.tv_jmingzhong)
    TextView tvJmingzhong;
    @BindView(R.id.tv_jfanjiang)
    TextView tvJfanjiang;

    @BindView(R.id.ll_jinqiu)
    LinearLayout llJinqiu;
    @BindView(R.id.ll_shengpingfu)
    LinearLayout llShengpingfu;
    @BindView(R.id.ll_banquanchang)
    LinearLayout llBanquanchang;
    @BindView(R.id.tv_qiuneicanxian)
    TextView tvQiuneicanxian;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_05)
    CircleImageView iv05;
    @BindView(R.id.tv_05)
    TextView tv05;
    @BindView(R.id.iv_tuijian)
    CircleImageView ivTuijian;
    @BindView(R.id.ai)
    RelativeLayout ai;
    @BindView(R.id.banner_first)
    Banner bannerFirst;
    /**
     * The same name goes to Utils.save after a good load and to getFileStreamPath in
     * onHiddenChanged, whose modification time drives the five-minute refresh.
     */
    private String fileName = "homedata";
    /**
     * Assigned only in onHiddenChanged, each time the fragment is shown again.
     */
    private File file;
    /**
     * The adapter fields are rebuilt from scratch on every successful load rather than updated in
     * place.
     */
    private ExpertVAdapter expertAdapter;
    private MatchNCAdapter matchNCAdapter;
    private HotMatchAdapter hotMatchAdapter;
    /**
     * Adapter for the latest-plans list fed from the "flist" key.
     */
    private PredictionAdapter adapter;


    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    /**
     * The loading indicator is raised before the request, and getData's callback dismisses it
     * first thing in onResponse.
     */
    @Override
    protected void onSetupView(View view) {
        showLoading();
        getData();
    }

    /**
     * Sends an empty form body; everything shown on the home page comes from this one reply, and
     * hideGO reuses it for refreshes.
     */
    private void getData() {
        HttpUtil.getInstance().postDataAsynToNet("http://api.sportsapp.example/index/index3.jsp", "", new MyCallback(this) {
            @Override
            public void onResponse(String body) {
                // Dismissed before parsing, so the spinner goes away even when the body is not
                // valid JSON.
                dismissLoading();
                LogUtil.d("indexdata", body);
                try {
                    JSONObject obj = new JSONObject(body);
                    // Only status 1 reveals llData and caches the body; any other status leaves
                    // the data area as it was, for example still hidden after hideGO.
                    if (obj.getInt("statuscode") == 1) {
                        llData.setVisibility(View.VISIBLE);
                        Utils.save(body, fileName);
                        // All nine keys are read up front with getString, so one missing key
                        // throws JSONException before any list is rendered, although llData is
                        // already visible and the body already saved.
                        String hotMatchList = obj.getString("hotmatchlist");
                        String bannerList = obj.getString("bannerlist");
                        String welfareList = obj.getString("welfarelist");
                        String expertList = obj.getString("expertlist");
                        String flist = obj.getString("flist");
                        String enjoyMatchList = obj.getString("enjoymatchlist");
                        String matchList = obj.getString("matchlist");
                        String banner1List = obj.getString("bannerlist1");
                        String aicountList = obj.getString("aicountlist");

                        Gson gson = new Gson();
                        //热门赛事
                        Type matchListType = new TypeToken<List<Match>>() {
                        }.getType();
                        // The same matchListType is reused for the hot, enjoy and regular match
                        // lists.
                        ArrayList<Match> hotMatch = gson.fromJson(hotMatchList, matchListType);
                        // An empty hot list hides its heading instead of building the list.
                        if (hotMatch.size() > 0) {
                            setRvDataH(hotMatch);
                        } else {
                            tvHotMatch.setVisibility(View.GONE);
                        }
                        //位置1、位置2 banner
                        Type bannerFirstListType = new TypeToken<List<BannerFirst>>() {
                        }.getType();
                        Type bannerSecondListType = new TypeToken<List<BannerSecond>>() {
                        }.getType();
                        // The "bannerlist" key feeds the first banner and "welfarelist" feeds the
                        // second.
                        ArrayList<BannerFirst> bannerFirsts = gson.fromJson(bannerList, bannerFirstListType);
                        ArrayList<BannerSecond> bannerSeconds = gson.fromJson(welfareList, bannerSecondListType);
                        setBannerFirst(bannerFirsts);
                        setBannerSecond(bannerSeconds);

                        //球内参选
                        ArrayList<Match> enjoyMatch = gson.fromJson(enjoyMatchList, matchListType);
                        ArrayList<Match> otherMatch = gson.fromJson(matchList, matchListType);
                        // Enjoy entries come first, then regular matches, so a tap position in
                        // setRvDataQ indexes this merged order; for example two enjoy matches and
                        // three others give positions 0-1 for enjoy and 2-4 for the rest.
                        ArrayList<Match> match = new ArrayList<>();
                        match.addAll(enjoyMatch);
                        match.addAll(otherMatch);
                        // With both lists empty the section heading is hidden and rvMatch gets no
                        // adapter.
                        if (match.size() > 0) {
                            setRvDataQ(match);
                        } else {
                            tvQiuneicanxian.setVisibility(View.GONE);
                        }
                        //专家
                        Type expertListType = new TypeToken<List<Expert>>() {
                        }.getType();
                        ArrayList<Expert> expert = gson.fromJson(expertList, expertListType);
                        // Experts are shown only when there are at least four, and exactly the
                        // first four are taken (subList end is exclusive), one row of the
                        // four-column grid; with three or fewer the grid is left untouched.
                        if (expert.size() > 3) {
                            setRvData(expert.subList(0, 4));
                        }
                        //最新方案
                        Type predictionListType = new TypeToken<List<Prediction>>() {
                        }.getType();
                        ArrayList<Prediction> data = gson.fromJson(flist, predictionListType);
                        //最新方案
                        adapter = new PredictionAdapter(data);
                        rvProgram.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvProgram.setAdapter(adapter);
                        adapter.setNewData(data);
                        rvProgram.setHasFixedSize(true);
                        // Nested scrolling is turned off so the list moves with the outer
                        // ScrollView instead of scrolling on its own.
                        rvProgram.setNestedScrollingEnabled(false);
                        // The click uses the captured data list, so position maps straight to the
                        // prediction whose id goes into the detail URL.
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                Intent intent = new Intent(getActivity(), WebActivity.class);
                                intent.putExtra("xqxurl", "http://h5.sportsapp.example/matchinf?self=fromsingle&id=" + data.get(position).getId());
                                startActivity(intent);
                                getActivity().overridePendingTransition(0, 0);
                            }
                        });
                        //跑马灯
                        Type annListType = new TypeToken<List<Ann>>() {
                        }.getType();
                        ArrayList<Ann> anns = gson.fromJson(banner1List, annListType);
                        // Joins every announcement text with a trailing space into one marquee
                        // string; two items "A" and "B" give "A B ".
                        String s = "";
                        for (int i = 0; i < anns.size(); i++) {
                            s += anns.get(i).getBconent() + " ";
                        }
                        tvAnn.setText(s);

                        //aicount
                        Type aiCountListType = new TypeToken<List<AiCount>>() {
                        }.getType();
                        ArrayList<AiCount> aiCounts = gson.fromJson(aicountList, aiCountListType);
                        // The three stat blocks need at least three entries, read in fixed order
                        // 0, 1, 2, and each entry's content list must hold at least two strings,
                        // the first shown as the hit line and the second as the return line.
                        if (aiCounts.size() > 2) {
                            // The current count is shown with the 场 suffix, so a nowcount of 12
                            // displays as "12场".
                            tvShengpingfu.setText(aiCounts.get(0).getNowcount() + "场");
                            tvStitle.setText(aiCounts.get(0).getTitle());
                            tvSmingzhong.setText(aiCounts.get(0).getContent().get(0));
                            tvSfanjiang.setText(aiCounts.get(0).getContent().get(1));

                            tvBanquanchang.setText(aiCounts.get(1).getNowcount() + "场");
                            tvBtitle.setText(aiCounts.get(1).getTitle());
                            tvBmingzhong.setText(aiCounts.get(1).getContent().get(0));
                            tvBfanjiang.setText(aiCounts.get(1).getContent().get(1));

                            tvJinqiu.setText(aiCounts.get(2).getNowcount() + "场");
                            tvJtitle.setText(aiCounts.get(2).getTitle());
                            tvJmingzhong.setText(aiCounts.get(2).getContent().get(0));
                            tvJfanjiang.setText(aiCounts.get(2).getContent().get(1));
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An empty "new" preference means the guide has not been shown yet; this check
                // runs after any reply, including ones whose status is not 1.
                if (SpUtil.getData(getActivity(), "new", "").toString().isEmpty()) {
                    // Posted so the scroll happens after the freshly filled views are laid out,
                    // moving the page down 700 pixels.
                    sv.post(new Runnable() {
                        @Override
                        public void run() {
                            sv.scrollTo(0, 700);
                        }
                    });
                    // showGuide runs 30 ms later, after the posted scroll has had its turn on the
                    // main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showGuide();
                        }
                    }, 30);
                }
            }
        });

    }

    //热门赛事
    private void setRvDataH(ArrayList<Match> data) {
        // HotMatchAdapter also receives this fragment, unlike the other adapters here.
        rvHot.setLayoutManager(new LinearLayoutManager(getActivity()));
        hotMatchAdapter = new HotMatchAdapter(data, this);
        rvHot.setAdapter(hotMatchAdapter);
        rvHot.setHasFixedSize(true);
        // Nested scrolling off so the list scrolls with the page ScrollView.
        rvHot.setNestedScrollingEnabled(false);
    }

    //球内参选
    private void setRvDataQ(ArrayList<Match> data) {
        rvMatch.setLayoutManager(new LinearLayoutManager(getActivity()));
        matchNCAdapter = new MatchNCAdapter(data);
        matchNCAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("xqxurl", "http://h5.sportsapp.example/interRefDetail?tabcur=2&id=" + data.get(position).getId());
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
            }
        });
        rvMatch.setAdapter(matchNCAdapter);
        rvMatch.setHasFixedSize(true);
        rvMatch.setNestedScrollingEnabled(false);
    }

    //专家
    private void setRvData(List<Expert> data) {
        // Four columns match the four experts that getData passes in.
        rvExpertV.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        expertAdapter = new ExpertVAdapter(data);
        expertAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                //专家
                intent.putExtra("xqxurl", "http://h5.sportsapp.example/expertdetail?id=" + data.get(position).getId());
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
            }
        });
        rvExpertV.setAdapter(expertAdapter);
    }

    //位置一banner
    private void setBannerFirst(ArrayList<BannerFirst> data) {
        List<String> url = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            url.add(data.get(i).getPic());
        }
        bannerFirst.setBannerStyle(1);
        bannerFirst.setImageLoader(new GlideImageLoader());
        bannerFirst.setImages(url);
        bannerFirst.setBannerAnimation(Transformer.Default);
        // Pages advance automatically every 3000 ms.
        bannerFirst.setDelayTime(3000);
        bannerFirst.isAutoPlay(true);
        bannerFirst.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Only links of five or more characters open a page; a four-character url,
                        // for example, does nothing on tap.
                        if (data.get(position).getUrl().length() >= 5) {
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("xqxurl", data.get(position).getUrl());
                            startActivity(intent);
                            getActivity().overridePendingTransition(0, 0);
                        }
                    }
                }).start();
    }


    //位置2banner
    private void setBannerSecond(ArrayList<BannerSecond> data) {
        List<String> url = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            url.add(data.get(i).getPic());
        }
        bannerSecond.setBannerStyle(1);
        bannerSecond.setImageLoader(new GlideImageLoader());
        bannerSecond.setImages(url);
        bannerSecond.setBannerAnimation(Transformer.Default);
        bannerSecond.setDelayTime(3000);
        bannerSecond.isAutoPlay(true);
        bannerSecond.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // An empty "info" preference means no stored login, so the tap starts
                        // goLogin instead of navigating.
                        if (SpUtil.getData(getActivity(), "info", "").toString().isEmpty()) {
                            goLogin();
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), WebActivity.class);
                            // Positions 0, 1 and 2 map to the reward, invitation and recruitment
                            // pages, each with the tapped item's id; any later position starts
                            // WebActivity without an xqxurl extra.
                            if (position == 0) {
                                intent.putExtra("xqxurl", "http://h5.sportsapp.example/reward?id=" + data.get(position).getId());
                            } else if (position == 1) {
                                intent.putExtra("xqxurl", "http://h5.sportsapp.example/invitationPart?id=" + data.get(position).getId());
                            } else if (position == 2) {
                                intent.putExtra("xqxurl", "http://h5.sportsapp.example/recruitmentorder?id=" + data.get(position).getId());
                            }
                            startActivity(intent);
                            getActivity().overridePendingTransition(0, 0);
                        }
                    }
                }).start();
    }

    /**
     * The ai block switches MainActivity to tab 2 and rl_all to tab 3, so the host activity must
     * be MainActivity for the casts to hold; only the search bar uses the intent built here.
     */
    @OnClick({R.id.ai, R.id.ll_search, R.id.rl_all})
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        switch (v.getId()) {
            case R.id.ai:
                ((MainActivity) getActivity()).setTab(2);
                break;
            case R.id.ll_search:
                intent.putExtra("xqxurl", "http://h5.sportsapp.example/searchPart");
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.rl_all:
                ((MainActivity) getActivity()).setTab(3);
                break;

        }
    }


    /**
     * Writes "new" first so later loads in getData no longer schedule the guide. The label
     * "guide1" with setShowCounts(1) tells NewbieGuide to show it once; its three pages highlight
     * the hot list, the second banner and the ai block in that order.
     */
    public void showGuide() {
        SpUtil.saveData(getActivity(), "new", "new");
        NewbieGuide.with(getActivity())
                .setLabel("guide1")
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(rvHot, new RelativeGuide(R.layout.guide01, Gravity.BOTTOM, 20)))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(bannerSecond, new RelativeGuide(R.layout.guide02, Gravity.BOTTOM, 20)))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(ai, new RelativeGuide(R.layout.guide03, Gravity.TOP, 20)))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // When the guide closes, the page returns to the top, undoing the
                        // 700-pixel scroll made before the guide appeared.
                        sv.post(new Runnable() {
                            @Override
                            public void run() {
                                sv.scrollTo(0, 0);
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Progress dialog created when the one-click login button is pressed and dismissed on a failed
     * result or when the server login reply arrives.
     */
    private AlertDialog alertDialog;
    /**
     * Captured when the auth screen is created so the progress dialog can be built on that
     * activity and appear over it.
     */
    private Activity oneLoginActivity;

    //登录
    public void goLogin() {
        // initLogin registers the custom login bar first, so it is already in place when
        // requestToken brings up the auth screen.
        initLogin();
        OneLoginHelper.with().requestToken(new OneLoginThemeConfig.Builder()
                        //导航栏设置
                        .setAuthNavTextView("", R.color.noCheckedColor, 0, false, "", 0, 0)
                        //logo设置
                        .setLogoImgView(null, 0, 0, true, 0, 0, 0)
                        //切换按钮设置
                        .setSwitchView("", 0, 0, true, 0, 0, 0)
                        //loading图标设置
                        .setLogBtnLoadingView(null, 0, 0, 0, 0)
                        //隐私协议条款设置，条款名加书名号
                        .setPrivacyClauseTextStrings("注册协议，请查看", "小球仙注册协议及隐私政策", "http://h5.sportsapp.example/agreement", "", "、", "", "", "")
                        .setPrivacyAddFrenchQuotes(true)
                        //隐私协议复选框设置
                        .setPrivacyCheckBox("gt_one_login_unchecked", "gt_one_login_checked", false, 20, 20, 2, 0)
                        //授权协议文本设置
                        .setPrivacyClauseView(getResources().getColor(R.color.xieyibasic), getResources().getColor(R.color.xieyi), 15)
                        //隐私条款未同意弹框文字
                        .setPrivacyUnCheckedToastText(getString(R.string.xieyi))
                        .build(),
                new AbstractOneLoginListener() {
                    @Override
                    public void onAuthActivityCreate(Activity authActivity) {
                        super.onAuthActivityCreate(authActivity);
                        oneLoginActivity = authActivity;
                    }

                    @Override
                    public void onLoginButtonClick() {
                        super.onLoginButtonClick();
                        // The dialog is shown only when the privacy box is checked and the auth
                        // activity has been captured; otherwise the click shows nothing here.
                        if (OneLoginHelper.with().isPrivacyChecked()) {
                            if (oneLoginActivity != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(oneLoginActivity);
                                View inflate = getLayoutInflater().inflate(R.layout.dialog_onelogin, null, false);
                                builder.setView(inflate);
                                alertDialog = builder.create();
                                alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onResult(JSONObject jsonObject) {
                        try {
                            final int status = jsonObject.getInt("status");
                            LogUtil.d("yijiandenglu", "" + status);
                            // A status other than 200 dismisses the dialog, then either stops
                            // quietly for the two listed error codes or shows a toast and falls
                            // back to the password login page.
                            if (status != 200) {//获取手机号失败
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                                final String code = jsonObject.getString("errorCode");
                                if (code.equals("-20301") || code.equals("-20302")) {
                                    return;
                                }
                                //一键登陆失败，去登陆页面
                                ThreadManager.getMainHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showShort("获取手机号失败" + code);
                                    }
                                });
                                Intent intent = new Intent(getActivity(), WebActivity.class);
                                intent.putExtra("xqxurl", "https://h5.sportsapp.example/pwdlogin");
                                startActivity(intent);
                                getActivity().overridePendingTransition(0, 0);

                            } else {
                                // The token is URL-encoded as UTF-8 because it is placed in a form
                                // body; authcode uses optString, so a missing value becomes empty,
                                // while a missing process_id throws and skips the request.
                                String token = null;
                                try {
                                    token = URLEncoder.encode(jsonObject.getString("token"), "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                HttpUtil.getInstance().postDataAsynToNet("https://api.sportsapp.example/login/geetestlogin.jsp", "auth_code=" + jsonObject.optString("authcode") + "&process_id=" + jsonObject.getString("process_id") + "&token=" + token, new MyCallback(HomeFragment.this) {
                                    @Override
                                    public void onResponse(String response) {
                                        if (alertDialog != null) {
                                            alertDialog.dismiss();
                                        }
                                        try {
                                            JSONObject res = new JSONObject(response);
                                            int code = res.getInt("statuscode");
                                            String codemsg = res.getString("statusmsg");
                                            // Status 1 stores the user through Utils.saveInfo and
                                            // closes the auth screen; any other status keeps it
                                            // open and shows the server message in a toast.
                                            if (code == 1) {
                                                Utils.saveInfo(res);
                                                OneLoginHelper.with().dismissAuthActivity();
                                            } else {
                                                ToastUtil.showShort("一键登录失败，请使用其他登录方式登录," + codemsg);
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
     * Builds a bar of alternative sign-in options from the login layout, pinned to the bottom of
     * the auth screen with a 260-pixel bottom margin. The WeChat, QQ and Alipay buttons each
     * require the privacy box to be checked and close the auth screen before handing off; the
     * password and code links skip that check.
     */
    private void initLogin() {
        RelativeLayout loginView = (RelativeLayout) LayoutInflater.from(App.getContext()).inflate(R.layout.login, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.setMargins(0, 0, 0, 260);
        loginView.setLayoutParams(layoutParams);
        loginView.findViewById(R.id.ll_wx).setOnClickListener((view) -> {
            if (!OneLoginHelper.with().isPrivacyChecked()) {
                ToastUtil.showShort(getString(R.string.xieyi));
                return;
            }
            OneLoginHelper.with().dismissAuthActivity();
            //调用wxapi->WXEntryActivity
            if (!App.mWxApi.isWXAppInstalled()) {
                ToastUtil.showShort("您还未安装微信客户端");
                return;
            }
            SendAuth.Req req = new SendAuth.Req(); //创建一个请求对象
            req.scope = "snsapi_userinfo";          //指明作用域
            req.state = "login";                    //用户自定义的简单令牌
            App.mWxApi.sendReq(req);                    //向微信发送状态请求
            // The flag is cleared right after the request is sent to WeChat.
            WXEntryActivity.isWx = false;
        });
        loginView.findViewById(R.id.ll_qq).setOnClickListener(view -> {
            if (!OneLoginHelper.with().isPrivacyChecked()) {
                ToastUtil.showShort(getString(R.string.xieyi));
                return;
            }
            OneLoginHelper.with().dismissAuthActivity();
            //腾讯
            Intent intent = new Intent(getActivity(), AuthActivity.class);
            // AuthActivity is started for result with request code 11101, then a Tencent instance
            // is stored in MainActivity's static field and login reports to MainActivity's
            // listener, so the outcome is handled there rather than in this fragment.
            getActivity().startActivityForResult(intent, 11101);
            MainActivity.mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity(), "com.drabevio.immortal.fileprovider");
            MainActivity.mTencent.login(getActivity(), "all", MainActivity.mIUiListener);

        });
        loginView.findViewById(R.id.ll_zfb).setOnClickListener(view -> {
            if (!OneLoginHelper.with().isPrivacyChecked()) {
                ToastUtil.showShort(getString(R.string.xieyi));
                return;
            }
            OneLoginHelper.with().dismissAuthActivity();
            // An empty code starts the Alipay round trip: the server is first asked for authInfo,
            // and authV2 later calls back in with a real code.
            requestAlipayParams("");
        });
        // Opens the password login page without checking the privacy box.
        loginView.findViewById(R.id.tv_mm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OneLoginHelper.with().dismissAuthActivity();
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("xqxurl", "https://h5.sportsapp.example/pwdlogin");
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
            }
        });

        // Opens the verification-code login page, also without a privacy check.
        loginView.findViewById(R.id.tv_yanzhengma).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OneLoginHelper.with().dismissAuthActivity();
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("xqxurl", "https://h5.sportsapp.example/codelogin");
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
            }
        });
        // The bar is registered under the id "title_button" with root view id 0; its custom
        // interface callback does nothing.
        OneLoginHelper.with().addOneLoginRegisterViewConfig("title_button", new AuthRegisterViewConfig.Builder().setView(loginView)
                .setRootViewId(0).setCustomInterface(context -> {
                }).build());
    }

    /**
     * Serves both steps of Alipay login: with an empty code the body is "auth_code=" and the
     * server should reply with authInfo, which goes to authV2; with a real code the reply carries
     * the user data passed to Utils.saveInfo.
     */
    private void requestAlipayParams(String authCode) {
        Map<String, String> params = new HashMap<>();
        if (!authCode.equals("")) {
            params.put("auth_code", authCode);
        }
        // This uses a plain OkHttp Callback instead of MyCallback, so failures only toast and
        // replies are parsed directly on the callback thread.
        HttpUtil.getInstance().postDataAsyn("https://api.sportsapp.example/login/zfblogin.jsp", "auth_code=" + authCode, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.showShort("网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is stored before logging and parsing.
                String body = response.body().string();
                LogUtil.d("loginactivityresult", body);
                try {
                    JSONObject res = new JSONObject(body);
                    int statuscode = res.getInt("statuscode");
                    // Statuses other than 1 are dropped without any message.
                    if (statuscode == 1) {//授权登录成功
                        if (res.has("authInfo")) {
                            String authInfo = res.getString("authInfo");
                            authV2(authInfo);
                        } else {
                            Utils.saveInfo(res);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * AuthTask.authV2 blocks until the Alipay flow ends, so it runs on a new thread; a result of
     * status 9000 with code 200 sends the auth code back through requestAlipayParams, closing the
     * loop started by the Alipay button.
     */
    public void authV2(String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(getActivity());
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                AuthResult authResult = new AuthResult(result, true);
                String resultStatus = authResult.getResultStatus();
                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    LogUtil.d("loginactivityresult", authResult.toString());
                    requestAlipayParams(authResult.getAuthCode());
                }
            }
        };
        // 异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Each time the fragment becomes visible again, the cached file's age decides whether to
     * reload. Age is counted in whole minutes by integer division, so 6 min 30 s gives 6 and
     * reloads, while 5 min 59 s gives 5 and keeps the current views; a missing file always
     * reloads.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //存在文件
            file = getActivity().getFileStreamPath(fileName);
            if (file.exists()) {
                Date date = new Date();
                long diff = (date.getTime() - file.lastModified()) / (1000 * 60);
                LogUtil.d("时间差", date.getTime() + "," + file.lastModified() + "," + diff);
                if (diff > 5) {
                    hideGO();
                }
            } else {
                hideGO();
            }
        }
    }

    /**
     * Hides the data area and shows loading before calling getData, so stale content is not shown
     * while the new reply is pending; the area reappears only on a status 1 reply.
     */
    private void hideGO() {
        llData.setVisibility(View.GONE);
        showLoading();
        getData();
    }

}
