/*
 * Draws a progress bar from the stored percent and the view's current size. setPercent stores the
 * value and invalidates the view, so the next onDraw repaints from it. One Paint is shared by both
 * rectangles and the text, so each drawing step sets its color first.
 */
package com.galletra.calculator.customprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import static com.galletra.calculator.customprogressbar.HpbConstants.FONT_SIZE_OFFSET;
import static com.galletra.calculator.customprogressbar.HpbConstants.PERCENT_CHAR;
import static com.galletra.calculator.customprogressbar.HpbConstants.TEXT_TOP_GAP;
import static com.galletra.calculator.customprogressbar.HpbConstants.VAL_ZERO;

/**
 * A light track with a dark part filled for the percent of its width (full past 100), and the
 * percent as text at its right end.
 */
public class HorizontalProgressBar extends View {

    private static final int TRACK_COLOR = Color.rgb(207, 216, 220);
    private static final int FILL_COLOR = Color.rgb(55, 71, 79);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float percent = VAL_ZERO;

    public HorizontalProgressBar(Context context) {
        super(context);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    public float getPercent() {
        return percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Percent is clamped to at most 100 and at least VAL_ZERO before scaling, so the fill
        // stays inside the view; percent 40 in a 200-pixel view gives filled 80.
        float filled = width * Math.max(VAL_ZERO, Math.min(percent, 100f)) / 100f;

        paint.setColor(TRACK_COLOR);
        canvas.drawRect(filled, VAL_ZERO, width, height, paint);
        paint.setColor(FILL_COLOR);
        canvas.drawRect(VAL_ZERO, VAL_ZERO, filled, height, paint);

        // The label is rounded but not clamped, so a percent of 150 still prints as 150.
        String text = Math.round(percent) + PERCENT_CHAR;
        paint.setTextSize(height / 2f + FONT_SIZE_OFFSET);
        paint.setTextAlign(Paint.Align.RIGHT);
        float textRight = width - TEXT_TOP_GAP;
        // The text is right-aligned at textRight, so its left edge is textRight minus its measured
        // width; once the fill reaches past that edge the text turns white to stay readable on the
        // dark part.
        paint.setColor(filled > textRight - paint.measureText(text) ? Color.WHITE : Color.BLACK);
        canvas.drawText(text, textRight, (height + paint.getTextSize()) / 2f - TEXT_TOP_GAP / 2f, paint);
    }
}
