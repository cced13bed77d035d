/*
 * Builds a screen from a single index request. On setup it shows the loading dialog and posts to
 * the forecast index endpoint. When statuscode is 1, it caches the raw response under fileName and
 * fills three parts: a four-column grid of at most four ptlist entries, a tabbed ViewPager of
 * PredictionFragment pages built from ltlist and flist, and an expert grid from explist. Taps on
 * grid items or on the two "more" texts open WebActivity with a URL under the key xqxurl. Each
 * time the fragment becomes visible, the cached file's age decides whether everything is cleared
 * and fetched again.
 */
package com.drabevio.immortal.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drabevio.immortal.R;
import com.drabevio.immortal.activity.WebActivity;
import com.drabevio.immortal.adapter.ExpertAdapter;
import com.drabevio.immortal.adapter.JianDanAdapter;
import com.drabevio.immortal.adapter.PtAdapter;
import com.drabevio.immortal.bean.Expert;
import com.drabevio.immortal.bean.Ltlist;
import com.drabevio.immortal.bean.Ptlist;
import com.drabevio.immortal.util.HttpUtil;
import com.drabevio.immortal.util.LogUtil;
import com.drabevio.immortal.util.MyCallback;
import com.drabevio.immortal.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JianDanFragment extends BaseFragment {

    @BindView(R.id.huangguan)
    ImageView huangguan;
    @BindView(R.id.click)
    ImageView click;
    @BindView(R.id.rv_expert)
    RecyclerView rvExpert;
    @BindView(R.id.tv_expert_more)
    TextView tvExpertMore;
    @BindView(R.id.SlidingTabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.tv_cato_more)
    TextView tvCatoMore;
    @BindView(R.id.cato_click)
    ImageView catoClick;
    /**
     * Tab titles stay index-aligned with mFragments. Both lists grow during parsing and are
     * cleared together in hideGO.
     */
    private ArrayList<String> title = new ArrayList<>();
    private JianDanAdapter jianDanAdapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.sv_jiandan)
    ScrollView sv;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.rv_pt)
    RecyclerView rvPt;
    private PtAdapter ptAdapter;
    ArrayList<Fragment> mFragments = new ArrayList<>();

    private File file;
    /**
     * Name passed to Utils.save and looked up again with getFileStreamPath; the file's
     * modification time drives the refresh check in onHiddenChanged.
     */
    private String fileName = "jiandandata";
    private ExpertAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_jiandan;
    }

    @Override
    protected void onSetupView(View rootView) {
        // The dialog opens before the request so that the response callback has one to dismiss.
        showLoading();
        getIndexData();
    }

    /**
     * 首页数据
     */
    private void getIndexData() {
        HttpUtil.getInstance().postDataAsynToNet("http://api.sportsdata.example/acinfo/forecastindex.jsp", "", new MyCallback(this) {
            @Override
            public void onResponse(String response) {
                // The dialog is dismissed before any parsing, so it closes even when statuscode is
                // not 1 or a JSONException is caught.
                dismissLoading();
                LogUtil.d("predictionfragment", response);
                try {
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("statuscode") == 1) {
                        // Only a response with statuscode 1 is cached, so the file's age measures
                        // the time since the last good load.
                        Utils.save(response, fileName);
                        llData.setVisibility(View.VISIBLE);
                        //pt
                        String ptlistStr = jsonObject.getString("ptlist");
                        ArrayList<Ptlist> ptlists = gson.fromJson(ptlistStr, new TypeToken<List<Ptlist>>() {}.getType());
                        // At most four entries reach the grid. With six items, subList(0, 4) keeps
                        // indices 0 to 3; with three items, the whole list is used.
                        if (ptlists.size() > 4) {
                            setRvPtData(ptlists.subList(0, 4));
                        } else {
                            setRvPtData(ptlists);
                        }
                        //fragment
                        String ltlistStr = jsonObject.getString("ltlist");
                        String flistStr = jsonObject.getString("flist");
                        ArrayList<Ltlist> ltlists = gson.fromJson(ltlistStr, new TypeToken<List<Ltlist>>() {}.getType());
                        // The first tab's page gets the flist string and each later tab gets its
                        // own lt value. With three ltlist entries, the pages receive flist, the lt
                        // of entry 1 and the lt of entry 2.
                        for (int i = 0; i < ltlists.size(); i++) {
                            title.add(ltlists.get(i).getTitle());
                            if (i == 0) {
                                mFragments.add(new PredictionFragment(flistStr));
                            } else {
                                mFragments.add(new PredictionFragment(ltlists.get(i).getLt()));
                            }
                            initvp(title, mFragments);
                        }
                        //explist
                        String explistStr = jsonObject.getString("explist");
                        ArrayList<Expert> explist = gson.fromJson(explistStr, new TypeToken<List<Expert>>() {}.getType());
                        setRvData(explist);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /*
     * 文章分类 viewpager
     * */
    private void initvp(ArrayList<String> titles, ArrayList<Fragment> fragments) {
        // Pages are managed through this fragment's child fragment manager, so they live and go with it.
        jianDanAdapter = new JianDanAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(jianDanAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setTabSpaceEqual(true);
        tabLayout.setCurrentTab(0);
        tabLayout.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
        // The off-screen limit equals the page count, so every page is kept alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(null);

    }

    /*
     * 专家
     * */
    private void setRvData(final List<Expert> data) {
        // Four columns per row. Tapping an item appends that expert's id to the detail URL.
        rvExpert.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new ExpertAdapter(data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("xqxurl", "http://h5.sportsdata.example/expertdetail?id=" + data.get(position).getId());
                startActivity(intent);
                // overridePendingTransition(0, 0) turns off the activity transition animation.
                getActivity().overridePendingTransition(0, 0);
            }
        });
        rvExpert.setAdapter(adapter);
    }

    /*
     * 盘据
     * */
    private void setRvPtData(final List<Ptlist> data) {
        rvPt.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ptAdapter = new PtAdapter(data);

        ptAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // The tapped entry's pt, lt and title become query parameters of the URL.
                intent.putExtra("xqxurl", "http://h5.sportsdata.example/singlepass?type=" + data.get(position).getPt() + "&lt=" + data.get(position).getLt() + "&title=" + data.get(position).getTitle());
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
            }
        });
        rvPt.setAdapter(ptAdapter);

    }

    /**
     * Both ids reach this method through the binding's click listeners; any other id matches no
     * case and starts nothing.
     */
    @OnClick({R.id.tv_cato_more, R.id.tv_expert_more})
    public void onClick(View view) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        switch (view.getId()) {
            case R.id.tv_cato_more:
                intent.putExtra("xqxurl", "http://h5.sportsdata.example/singlepass?lt=0&title=专家解读");
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.tv_expert_more:
                intent.putExtra("xqxurl", "http://h5.sportsdata.example/expertmore");
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Runs only when the fragment becomes visible. A missing file, as before the first
            // successful load, forces a reload.
            file = getActivity().getFileStreamPath(fileName);
            if (file.exists()) {
                Date date = new Date();
                // Age is in whole minutes, truncated. A file written 5 min 59 s ago gives diff 5
                // and is kept; one written 6 minutes ago gives 6 and triggers a reload.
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

    /*
     * 超过5分离重新加载
     * */
    private void hideGO() {
        // The data area is hidden until a successful response shows it again. The titles and
        // fragments are cleared first because the response handler appends to them; without this,
        // the tabs would repeat.
        showLoading();
        llData.setVisibility(View.GONE);
        mFragments.clear();
        title.clear();
        getIndexData();
    }
}
