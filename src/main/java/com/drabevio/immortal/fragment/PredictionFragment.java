/*
 * Lists Prediction items from one of two sources, chosen by the constructor string. Text starting
 * with '[' is parsed directly as the JSON list. Anything else is sent as the lt form field to the
 * forecast list endpoint, and the reply's flist is parsed instead. Both paths end in setRvData,
 * which builds the adapter and makes each row open WebActivity on a detail page for that item's
 * id.
 */
package com.drabevio.immortal.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drabevio.immortal.R;
import com.drabevio.immortal.activity.WebActivity;
import com.drabevio.immortal.adapter.PredictionJianDanAdapter;
import com.drabevio.immortal.bean.Prediction;
import com.drabevio.immortal.util.HttpUtil;
import com.drabevio.immortal.util.LogUtil;
import com.drabevio.immortal.util.MyCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One category tab of JianDanFragment: data is either the flist JSON array or a category code lt.
 */
public class PredictionFragment extends BaseFragment {

    /**
     * Its role is decided only by its first character: a JSON array, or otherwise a category code.
     */
    private final String data;
    private RecyclerView rvPrediction;

    public PredictionFragment(String data) {
        this.data = data;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_prediction;
    }

    @Override
    protected void onSetupView(View rootView) {
        rvPrediction = rootView.findViewById(R.id.rv_prediction);
        rvPrediction.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Example: "[{...}]" is parsed at once with no network call and no loading dialog; "5"
        // shows the dialog and posts the body lt=5.
        if (data.startsWith("[")) {
            setRvData(data);
        } else {
            showLoading();
            getData();
        }
    }

    private void getData() {
        // data is appended without URL encoding, so a code must contain only characters that are
        // valid in a form body as written.
        HttpUtil.getInstance().postDataAsynToNet("http://api.sportsdata.example/acinfo/forecastlist.jsp", "lt=" + data, new MyCallback(this) {
            @Override
            public void onResponse(String body) {
                // Runs on the main thread through MyCallback. The indicator is dismissed before
                // parsing so it closes even on a bad reply. Only statuscode 1 fills the list.
                dismissLoading();
                LogUtil.d("forecastlist", body);
                try {
                    JSONObject obj = new JSONObject(body);
                    if (obj.getInt("statuscode") == 1) {
                        setRvData(obj.getString("flist"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setRvData(String flist) {
        // Final because the click listener reads it later to map a row position to that item's id.
        final List<Prediction> list = new Gson().fromJson(flist, new TypeToken<List<Prediction>>() {}.getType());
        PredictionJianDanAdapter adapter = new PredictionJianDanAdapter(list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // The clicked row's id becomes the id query parameter of the address that
                // WebActivity loads from the xqxurl extra.
                intent.putExtra("xqxurl", "http://h5.sportsapp.example/matchinf?self=fromsingle&id=" + list.get(position).getId());
                startActivity(intent);
                // Zero for both animation resources turns off the transition into WebActivity.
                getActivity().overridePendingTransition(0, 0);
            }
        });
        rvPrediction.setAdapter(adapter);
    }
}
