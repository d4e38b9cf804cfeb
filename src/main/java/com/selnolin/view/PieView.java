/*
 * Draws the slices clockwise from twelve o'clock in list order, each sweeping its value's share of
 * 360 degrees, inside the largest centred square.
 */
package com.selnolin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie chart: one slice per Pie, sized by its share of the sum (e.g. down payment against loan).
 */
public class PieView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Pie> pies = new ArrayList<>();

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPies(List<Pie> pies) {
        this.pies = pies;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float sum = 0;
        for (Pie p : pies) sum += p.value;
        // Nothing is drawn for an empty list or a sum of zero or less, which also keeps the
        // division below from dividing by zero.
        if (sum <= 0) return;
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float start = -90;
        for (Pie p : pies) {
            paint.setColor(getResources().getColor(p.colorRes));
            // Values 30 and 70 sweep 108 and 252 degrees; the second slice starts where the first
            // ends, at 18.
            float sweep = 360 * p.value / sum;
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
