package com.selnolin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line label whose characters are spread over its whole width, so that labels of
 * different lengths line up at both ends.
 */
public class AlignedTextView extends TextView {

    public AlignedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        if (text.length() < 2) {
            super.onDraw(canvas);
            return;
        }
        getPaint().setColor(getCurrentTextColor());
        float space = getWidth() - getPaddingLeft() - getPaddingRight() - getPaint().measureText(text.toString());
        float x = getPaddingLeft();
        float y = getBaseline();
        for (int i = 0; i < text.length(); i++) {
            String c = String.valueOf(text.charAt(i));
            canvas.drawText(c, x, y, getPaint());
            x += getPaint().measureText(c) + space / (text.length() - 1);
        }
    }
}
