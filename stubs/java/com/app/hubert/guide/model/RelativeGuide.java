// Stand-in for the NewbieGuide library's API (not served here): a layout placed above or below a highlighted view.
package com.app.hubert.guide.model;

public class RelativeGuide {
    public int layoutRes;
    public int gravity;
    public int padding;

    public RelativeGuide(int layoutRes, int gravity, int padding) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
        this.padding = padding;
    }
}
