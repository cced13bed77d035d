/*
 * ProgressBar that draws two labels in white 10sp text on top of the bar, one near the left edge
 * and one near the right. The setters store the text and invalidate, so the next draw shows it.
 */
package com.drabevio.immortal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

public class TextProgressBar extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both labels start empty rather than null, so onDraw works before any setter has run.
     */
    private String leftText = "";
    private String rightText = "";

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(Color.WHITE);
        // applyDimension converts 10sp to pixels for this device's density and font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setLeftText(String text) {
        leftText = text;
        invalidate();
    }

    public void setRightText(String text) {
        rightText = text;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // ascent is negative and descent positive, so their average is the offset from the
        // baseline to the text's middle; subtracting it from half the height centres the text.
        // Example: height 40, ascent -10 and descent 3 give y = 20 + 3.5 = 23.5.
        float y = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2f;
        // The horizontal inset equals half the height; the right label is placed by its measured
        // width so that its end sits that far from the right edge.
        float margin = getHeight() / 2f;
        canvas.drawText(leftText, margin, y, paint);
        canvas.drawText(rightText, getWidth() - margin - paint.measureText(rightText), y, paint);
    }
}
