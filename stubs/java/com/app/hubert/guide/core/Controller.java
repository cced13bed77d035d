// Stand-in for the NewbieGuide library's API (not served here): shows the guide pages one by one over the activity.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;

import java.util.Map;

public class Controller {
    private Builder builder;
    private ViewGroup content;
    private FrameLayout overlay;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        SharedPreferences sp = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        int count = sp.getInt(builder.label, 0);
        if (count >= builder.showCounts) {
            return;
        }
        sp.edit().putInt(builder.label, count + 1).apply();
        content = builder.activity.findViewById(android.R.id.content);
        overlay = new FrameLayout(builder.activity);
        // Unlike NewbieGuide, which cuts the highlighted views out of its dim background, this
        // stub only dims the screen and adds the guide layouts.
        overlay.setBackgroundColor(0xb2000000);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index++;
                if (index < builder.pages.size()) {
                    showPage();
                } else {
                    content.removeView(overlay);
                    if (builder.listener != null) {
                        builder.listener.onRemoved(Controller.this);
                    }
                }
            }
        });
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showPage();
        if (builder.listener != null) {
            builder.listener.onShowed(this);
        }
    }

    private void showPage() {
        overlay.removeAllViews();
        GuidePage page = builder.pages.get(index);
        int[] base = new int[2];
        content.getLocationOnScreen(base);
        for (Map.Entry<View, RelativeGuide> entry : page.getHighLights().entrySet()) {
            View view = entry.getKey();
            RelativeGuide guide = entry.getValue();
            int[] loc = new int[2];
            view.getLocationOnScreen(loc);
            int x = loc[0] - base[0];
            int y = loc[1] - base[1];
            View guideView = LayoutInflater.from(builder.activity).inflate(guide.layoutRes, overlay, false);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) guideView.getLayoutParams();
            lp.leftMargin = x;
            // Any gravity other than Gravity.TOP puts the layout below the view here, while
            // NewbieGuide's RelativeGuide can also place it to the left or right.
            if (guide.gravity == Gravity.TOP) {
                lp.gravity = Gravity.START | Gravity.BOTTOM;
                lp.bottomMargin = content.getHeight() - y + guide.padding;
            } else {
                lp.gravity = Gravity.START | Gravity.TOP;
                lp.topMargin = y + view.getHeight() + guide.padding;
            }
            overlay.addView(guideView, lp);
        }
    }
}
