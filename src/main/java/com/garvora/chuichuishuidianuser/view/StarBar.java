/*
 * Draws five five-pointed stars side by side. Each is drawn first in grey, then overdrawn in gold
 * clipped to the filled share of the mark. A mark of 3.5 therefore fills three stars and half of
 * the fourth.
 */
package com.garvora.chuichuishuidianuser.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 五星评分显示，分数可带小数（按比例点亮）
 */
public class StarBar extends View {
    protected static final int COUNT = 5;
    protected float starMark;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarMark(float mark) {
        starMark = Math.max(0, Math.min(COUNT, mark));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 20 dp square per star, 100 dp by 20 dp in all, subject to the parent's spec.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COUNT;
        // The radius is 45% of the smaller of cell width and view height, so each star fits its
        // cell.
        float r = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < COUNT; i++) {
            star(cell * i + cell / 2, getHeight() / 2f, r);
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(path, paint);
            if (starMark > i) {
                canvas.save();
                // The clip width is the cell width times min(1, mark - i). For mark 3.5 and i = 3,
                // that is half a cell.
                canvas.clipRect(cell * i, 0, cell * (i + Math.min(1, starMark - i)), getHeight());
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }

    private void star(float cx, float cy, float r) {
        path.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting straight up and alternating between outer
            // radius r and inner radius 0.4r, trace the outline.
            double a = Math.PI / 5 * i - Math.PI / 2;
            float rr = i % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (rr * Math.cos(a));
            float y = cy + (float) (rr * Math.sin(a));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
