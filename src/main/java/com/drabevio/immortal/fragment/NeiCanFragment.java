/*
 * Shows a paged list of matches for yesterday, today or tomorrow, fetched by POST and opened in
 * WebActivity when a row is tapped. onSetupView fills the date tabs and starts the first fetch. A
 * tab tap, a pull-to-refresh, a load-more, or a return to the fragment after the saved response is
 * over five minutes old each resets or advances page and calls getData. getData sends matchtime
 * and page, and its callback appends the parsed rows to list. It then passes list to setRvData,
 * which builds an adapter or refreshes the current one.
 */
package com.drabevio.immortal.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drabevio.immortal.R;
import com.drabevio.immortal.activity.WebActivity;
import com.drabevio.immortal.adapter.MatchAdapter;
import com.drabevio.immortal.bean.Match;
import com.drabevio.immortal.util.HttpUtil;
import com.drabevio.immortal.util.LogUtil;
import com.drabevio.immortal.util.MyCallback;
import com.drabevio.immortal.util.ToastUtil;
import com.drabevio.immortal.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NeiCanFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.tv_date_yesterday)
    TextView tvDateYesterday;
    @BindView(R.id.tv_weekend_yesterday)
    TextView tvWeekendYesterday;
    @BindView(R.id.tv_date_today)
    TextView tvDateToday;
    @BindView(R.id.tv_weekend_today)
    TextView tvWeekendToday;
    @BindView(R.id.tv_date_tomorrow)
    TextView tvDateTomorrow;
    @BindView(R.id.tv_weekend_tomorrow)
    TextView tvWeekendTomorrow;
    @BindView(R.id.rv_neican)
    RecyclerView rvNeican;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.ll_yesterday)
    LinearLayout llYesterday;
    @BindView(R.id.ll_today)
    LinearLayout llToday;
    @BindView(R.id.ll_tomorrow)
    LinearLayout llTomorrow;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;

    /**
     * Page number sent with the next request, starting at 1. Load-more raises it, an empty page
     * lowers it back, and every reset sets it to 1.
     */
    private int page = 1;
    /**
     * Rows of every page loaded so far for the current day. Clearing it keeps the same object,
     * which setRvData reuses with its adapter; replacing it makes setRvData build a new adapter.
     */
    private ArrayList<Match> list = new ArrayList<>();
    /**
     * Day sent as matchtime. The day taps set it from Utils, and refresh and load-more keep it, so
     * they reload the chosen day.
     */
    private String matchtime = "";
    /**
     * Page total from the newest parsed response. Load-more stops once page passes it; at 0,
     * before any answer, a load-more makes no request.
     */
    private int pageCount = 0;
    /**
     * Now and one day either side, used only for the weekday labels; the date labels are built by
     * Utils instead.
     */
    private Date todayDate;
    private Date tomorrowDate;
    private Date yesterdayDate;
    private MatchAdapter adapter;
    /**
     * Callback of the newest data request. Answers to older requests are dropped, so a day tapped
     * while another day loads shows only its own matches.
     */
    private MyCallback request;
    /**
     * Name of the file the last good response is saved under. Its modified time decides in
     * onHiddenChanged whether to reload.
     */
    private String fileName = "neicandata";
    private File file;

    @Override
    protected int getLayout() {
        return R.layout.fragment_neican;
    }

    @Override
    protected void onSetupView(View rootView) {
        showLoading();
        todayDate = new Date();
        // Calendar rolls month and year when adding days, e.g. 31 Dec plus one day gives 1 Jan.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(todayDate);
        calendar.add(Calendar.DATE, 1);
        tomorrowDate = calendar.getTime();
        // Reset to now before subtracting, so yesterday is one day before now, not one day before
        // tomorrow.
        calendar.setTime(todayDate);
        calendar.add(Calendar.DATE, -1);
        yesterdayDate = calendar.getTime();

        tvDateToday.setText(Utils.getMD(Utils.getTime()));
        tvDateYesterday.setText(Utils.getMD(Utils.getYesterday()));
        tvDateTomorrow.setText(Utils.getMD(Utils.getTomorrow()));
        tvWeekendYesterday.setText(Utils.getWeekDay(yesterdayDate));
        tvWeekendToday.setText(Utils.getWeekDay(todayDate));
        tvWeekendTomorrow.setText(Utils.getWeekDay(tomorrowDate));

        // Today's tab starts selected; onClick later moves the selection.
        tvDateToday.setSelected(true);
        tvWeekendToday.setSelected(true);
        page = 1;
        list = new ArrayList<>();
        // The delegate is set before the first fetch, whose response ends the layout's refreshing
        // and loading-more states.
        initRefreshLayout();
        getData();
    }

    private void initRefreshLayout() {
        rlRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        rlRefresh.setIsShowLoadingMoreView(true);
    }

    private void getData() {
        String param = "matchtime=" + matchtime + "&page=" + page;
        // request is assigned while the argument is built, so it already points at this callback
        // before the POST goes out, and any answer to an earlier call fails the check below.
        HttpUtil.getInstance().postDataAsynToNet("http://api.sportsapp.example/match/neican.jsp", param, request = new MyCallback(this) {
            @Override
            public void onResponse(String response) {
                if (this != request) {
                    return;
                }
                // Loading and the refresh and load-more indicators end before parsing, so they end
                // even when statuscode is not 1 or the JSON fails to parse.
                dismissLoading();
                rlRefresh.setVisibility(View.VISIBLE);
                rlRefresh.endLoadingMore();
                rlRefresh.endRefreshing();
                LogUtil.d("neicanfragment", response);
                try {
                    JSONObject object = new JSONObject(response);
                    int statuscode = object.getInt("statuscode");
                    // pagecount and list are read before statuscode is checked. A missing key
                    // throws JSONException and nothing below runs, and pageCount is updated even
                    // when the status is not 1.
                    pageCount = object.getInt("pagecount");
                    String listStr = object.getString("list");
                    if (statuscode == 1) {
                        Gson gson = new Gson();
                        // Only a status-1 response is saved, which renews the file's modified time
                        // that onHiddenChanged measures.
                        Utils.save(response, fileName);
                        ArrayList<Match> matches = gson.fromJson(listStr, new TypeToken<List<Match>>() {
                        }.getType());
                        if (rlRefresh != null) {
                            rlRefresh.setVisibility(View.VISIBLE);
                            if (matches.size() != 0) {
                                list.addAll(matches);
                                setRvData(list);
                            } else {
                                // An empty page undoes load-more's increment, so the next
                                // load-more asks for the same page again. For example, an empty
                                // page 3 sets page to 2 and the next pull sends 3. On a first page
                                // with no rows it becomes 0, and the next load-more asks for page
                                // 1.
                                page--;
                            }
                            // The no-data view follows the whole list, not this page, so an empty
                            // later page keeps the earlier rows shown.
                            if (list.size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A new adapter is built only when data is a different list object from the one the current
     * adapter holds.
     */
    private void setRvData(ArrayList<Match> data) {
        if (adapter != null && adapter.getData() == data) {
            // The list the adapter holds grew: it is shown again where it was scrolled to.
            adapter.notifyDataSetChanged();
            return;
        }
        // Layout manager and adapter are replaced together, and the new manager starts at the
        // first row.
        rvNeican.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MatchAdapter(data);
        rvNeican.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // data is the list the adapter shows, so position indexes the tapped row. Its id
                // goes into the detail URL passed as the xqxurl extra.
                intent.putExtra("xqxurl", "http://h5.sportsapp.example/interRefDetail?tabcur=2&id=" + data.get(position).getId());
                startActivity(intent);
                // Zero for both animations makes the new screen appear without a transition.
                getActivity().overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Each tap clears the list in place and restarts at page 1 for the tapped day. The refresh
     * layout stays hidden until the response arrives.
     */
    @OnClick({R.id.ll_today, R.id.ll_yesterday, R.id.ll_tomorrow})
    public void onClick(View view) {
        rlRefresh.setVisibility(View.GONE);
        showLoading();
        // All six labels are unselected first, so only the tapped day's pair ends up selected.
        setSelected();
        switch (view.getId()) {
            case R.id.ll_today:
                tvDateToday.setSelected(true);
                tvWeekendToday.setSelected(true);
                page = 1;
                list.clear();
                matchtime = Utils.getTime();
                getData();
                break;
            case R.id.ll_yesterday:
                tvDateYesterday.setSelected(true);
                tvWeekendYesterday.setSelected(true);
                page = 1;
                list.clear();
                matchtime = Utils.getYesterday();
                getData();
                break;
            case R.id.ll_tomorrow:
                tvDateTomorrow.setSelected(true);
                tvWeekendTomorrow.setSelected(true);
                page = 1;
                list.clear();
                matchtime = Utils.getTomorrow();
                getData();
                break;
        }
    }

    private void setSelected() {
        tvWeekendTomorrow.setSelected(false);
        tvWeekendToday.setSelected(false);
        tvWeekendYesterday.setSelected(false);
        tvDateToday.setSelected(false);
        tvDateTomorrow.setSelected(false);
        tvDateYesterday.setSelected(false);
    }

    /**
     * Reloads the current matchtime from page 1 into a new list object, so setRvData builds a new
     * adapter instead of refreshing the old one.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        list = new ArrayList<>();
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page is incremented before the check. With pageCount 3 and page 3, page becomes 4 and no
        // request is made. Returning false tells the layout not to show loading-more.
        page += 1;
        if (page > pageCount) {
            ToastUtil.showShort("没有更多数据了");
            return false;
        }
        getData();
        return true;
    }

    /**
     * Acts only when the fragment is shown again. It reloads if the saved file is missing or more
     * than five whole minutes old.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            file = getActivity().getFileStreamPath(fileName);
            if (file.exists()) {
                Date date = new Date();
                // Milliseconds become whole minutes by integer division: 5 min 59 s gives 5, which
                // is not over 5, so a reload starts from 6 minutes.
                long gap = (date.getTime() - file.lastModified()) / 1000 / 60;
                LogUtil.d("时间差", date.getTime() + "," + file.lastModified() + "," + gap);

                if (gap > 5) {
                    hideGO();
                }
            } else {
                hideGO();
            }
        }
    }

    /**
     * Same reset as a day tap, but matchtime and the selected tab stay as they are, so the current
     * day is reloaded.
     */
    private void hideGO() {
        rlRefresh.setVisibility(View.GONE);
        showLoading();
        page = 1;
        list.clear();
        getData();
    }
}
