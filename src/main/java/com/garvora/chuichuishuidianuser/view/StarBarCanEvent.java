/*
 * StarBar that sets whole-star marks from touches and exposes the current mark.
 */
package com.garvora.chuichuishuidianuser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可点选的五星评分，点到第几颗星即为几分
 */
public class StarBarCanEvent extends StarBar {

    public StarBarCanEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float cell = getWidth() / (float) COUNT;
            // Takes the ceiling of x over the cell width: with cell 100, x 250 gives 3. x 0 is
            // raised to 1, and x past the end is clamped to 5 by setStarMark.
            setStarMark(Math.max(1, (int) Math.ceil(event.getX() / cell)));
        }
        return true;
    }
}
