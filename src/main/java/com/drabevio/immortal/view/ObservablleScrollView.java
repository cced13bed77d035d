/*
 * A ScrollView that reports each change of its scroll offset to one optional listener, which the
 * host registers through the setter; the overridden callback then forwards the view plus new and
 * old x and y offsets.
 */
package com.drabevio.immortal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservablleScrollView extends ScrollView {




    public interface OnScrollChangeListener {
        /**
         * 当scrollView的scroll值变化时
         * @param scrollView 对象
         * @param x X
         * @param y Y
         * @param oldX oldX
         * @param oldY oldY
         */
        void onScrollChanged(ObservablleScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    /**
     * Single listener slot; while it is null, scroll changes are not forwarded.
     */
    private OnScrollChangeListener scrollChangeListener = null;//内部接口的indstance

    public ObservablleScrollView(Context context) {
        super(context);
    }
    public ObservablleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ObservablleScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces any earlier listener, so only the last one set is notified.
     */
    public void setScrollViewListener(OnScrollChangeListener scrollViewListener) {
        this.scrollChangeListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // Runs the base handling before the listener is called.
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

}
