/*
 * Shows a list of ADInfo items in a swipeable ViewPager with a row of dots along the bottom, and
 * advances the page on a timer. setImageResources supplies the data and a listener that both loads
 * each page's image and receives taps; it then rebuilds the dots and adapter and starts the timer.
 * The cycle Runnable is posted on this view and reposts itself. It is removed on detach or
 * pushImageCycle and posted again on attach. The page-change listener keeps the highlighted dot in
 * step with the page, whether it moved by swipe or by timer.
 */
package com.garvora.chuichuishuidianuser.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvora.chuichuishuidianuser.bean.ADInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：ViewPager加底部圆点指示，多于一张时每3秒自动翻到下一张（末张后回到首张）
 */
public class ImageCycleView extends FrameLayout {
    private static final long DELAY = 3000;
    private final ViewPager pager;
    private final LinearLayout dots;
    private List<ADInfo> infos = new ArrayList<>();
    private ImageCycleViewListener listener;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps to the first page after the last: with 3 items, page 2 goes to
            // (2+1)%3 = 0. Reposting keeps the cycle going until it is removed.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % infos.size());
            postDelayed(this, DELAY);
        }
    };

    public interface ImageCycleViewListener {
        void displayImage(ADInfo info, ImageView imageView);

        void onImageClick(ADInfo info, int position, View imageView);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        int pad = dp(8);
        dots.setPadding(pad, pad, pad, pad);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setImageResources(List<ADInfo> list, ImageCycleViewListener cycleViewListener) {
        infos = list;
        listener = cycleViewListener;
        // Old dots are removed first, so repeated calls leave exactly one dot per item. Their
        // colours are applied later by selectDot.
        dots.removeAllViews();
        for (int i = 0; i < infos.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            dots.addView(dot, lp);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return infos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                final ADInfo info = infos.get(position);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onImageClick(info, position, v);
                    }
                });
                listener.displayImage(info, imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Dot 0 is highlighted directly to match the new adapter's first page.
        selectDot(0);
        startImageCycle();
    }

    /**
     * 停止自动轮播
     */
    public void pushImageCycle() {
        removeCallbacks(cycle);
    }

    private void startImageCycle() {
        // Removing first keeps at most one cycle queued, even though both attach and
        // setImageResources call this. A single image never auto-advances.
        removeCallbacks(cycle);
        if (infos.size() > 1) {
            postDelayed(cycle, DELAY);
        }
    }

    private void selectDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Each dot gets a new oval drawable: solid white for the selected position,
            // semi-transparent white for the rest.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : Color.parseColor("#88FFFFFF"));
            dots.getChildAt(i).setBackground(d);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to nearest: at density 2.0, dp(6) = (int) 12.5 = 12.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startImageCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        pushImageCycle();
        super.onDetachedFromWindow();
    }
}
