/*
 * Shows a list of AIMatch items. On view setup it shows the loading indicator and posts an empty
 * form to the aimatch endpoint. Back on the main thread through MyCallback, it hides the indicator
 * and fills the RecyclerView when statuscode is 1. Any other status code leaves the list empty and
 * shows no message, while a network failure gets MyCallback's toast.
 */
package com.drabevio.immortal.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drabevio.immortal.R;
import com.drabevio.immortal.adapter.AIAdapter;
import com.drabevio.immortal.bean.AIMatch;
import com.drabevio.immortal.util.HttpUtil;
import com.drabevio.immortal.util.LogUtil;
import com.drabevio.immortal.util.MyCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//AI推算
public class AIFragment extends BaseFragment {

    private RecyclerView rvAi;

    @Override
    protected int getLayout() {
        return R.layout.fragment_ai;
    }

    @Override
    protected void onSetupView(View rootView) {
        rvAi = rootView.findViewById(R.id.rv_ai);
        // The layout manager has to be in place before the adapter arrives, or the RecyclerView
        // lays out no rows.
        rvAi.setLayoutManager(new LinearLayoutManager(getActivity()));
        showLoading();
        HttpUtil.getInstance().postDataAsynToNet("http://api.sportsapp.example/ai/aimatch.jsp", "", new MyCallback(this) {
            @Override
            public void onResponse(String body) {
                // Dismissed before parsing so the indicator closes even if the reply cannot be
                // read.
                dismissLoading();
                LogUtil.d("aimatch", body);
                try {
                    JSONObject obj = new JSONObject(body);
                    if (obj.getInt("statuscode") == 1) {
                        // The list field is itself a JSON string; the TypeToken keeps the AIMatch
                        // element type so Gson builds typed items.
                        List<AIMatch> list = new Gson().fromJson(obj.getString("list"), new TypeToken<List<AIMatch>>() {}.getType());
                        rvAi.setAdapter(new AIAdapter(list));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
