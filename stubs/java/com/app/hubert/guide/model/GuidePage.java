// Stand-in for the NewbieGuide library's API (not served here): one guide page, its highlighted views and their layouts.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class GuidePage {
    private Map<View, RelativeGuide> highLights = new LinkedHashMap<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, RelativeGuide relativeGuide) {
        highLights.put(view, relativeGuide);
        return this;
    }

    public Map<View, RelativeGuide> getHighLights() {
        return highLights;
    }
}
