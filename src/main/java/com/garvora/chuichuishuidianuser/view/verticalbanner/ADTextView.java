/*
 * Vertical text ticker built on TextSwitcher. init copies a list of strings and shows one at once;
 * a Runnable on mHandler then advances to the next string every mInterval milliseconds and wraps
 * to the start. After each switch, the OnAdChangeListener receives the TextView now shown so the
 * caller can style it. The setters only store values, and the animations take effect at the next
 * init. The loop stops when the view leaves the window and restarts when it is attached again.
 */
package com.garvora.chuichuishuidianuser.view.verticalbanner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.garvora.chuichuishuidianuser.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 首页的滚动消息文本
 */
public class ADTextView extends TextSwitcher {
    private OnAdChangeListener mChangeListener;
    private int mInterval = 3000;   // 消息切换间隔时间，单位ms，默认3000ms
    /**
     * Created in the constructor on the calling thread's looper, and it runs every rotation step.
     */
    private Handler mHandler;

    private Context mContext;

    private int mAnimationIn = R.anim.anim_in_default;
    private int mAnimationOut = R.anim.anim_out_default;

    /**
     * Index of the text on screen; init does not reset it, so a later call continues from the same
     * position.
     */
    private int mCurrentIndex = 0;


    private TextView mDefaultTextView;

    private List<String> mTexts;

    private int mSizeCount;

    /**
     * The one posted rotation step, kept so it can be removed before another is posted.
     */
    private Runnable mRotateRunnable;

    public ADTextView(Context context) {
        this(context, null);
    }

    public ADTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mHandler = new Handler();
        mTexts = new ArrayList<>();

        mContext = context;
    }

    /**
     * 设置消息滚动的间隔
     *
     * @param interval 消息切换间隔，单位ms
     */
    public ADTextView setInterval(int interval) {
        mInterval = interval;
        return ADTextView.this;
    }

    /**
     * 设置消息显示时的动画
     *
     * @param animationIn 动画资源ID
     */
    public ADTextView setAnimationIn(int animationIn) {
        mAnimationIn = animationIn;
        return ADTextView.this;
    }

    /**
     * 设置消息消失时的动画
     *
     * @param animationOut 动画资源ID
     */
    public ADTextView setAnimationOut(int animationOut) {
        mAnimationOut = animationOut;

        return ADTextView.this;
    }

    /**
     * 开始显示广告消息
     *
     * @param texts 消息数据源
     */
    public void init(List<String> texts, OnAdChangeListener listener) {
        // A null or empty list leaves all state unchanged, including any rotation already running.
        if (texts == null || texts.size() == 0) {
            return;
        }

        //记录数据源大小
        mSizeCount = texts.size();

        mTexts.clear();
        mTexts.addAll(texts);

        mChangeListener = listener;

        //设置默认效果
        if (mAnimationIn != -1) {
            setInAnimation(AnimationUtils.loadAnimation(mContext, mAnimationIn));
        }
        if (mAnimationOut != -1) {
            setOutAnimation(AnimationUtils.loadAnimation(mContext, mAnimationOut));
        }
        // setFactory adds child views, and a ViewSwitcher accepts at most two, so a repeated init
        // reuses the existing pair.
        if (getChildCount() == 0) {
            setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    mDefaultTextView = new TextView(mContext);
                    mDefaultTextView.setTextSize(14);
                    mDefaultTextView.setTextColor(Color.BLACK);
                    return mDefaultTextView;
                }
            });
        }

        //立即显示第一个消息
        setText(mTexts.get(mCurrentIndex));
        // setText fills the next view and switches to it, so getCurrentView returns the view
        // holding that text; the listener must be non-null.
        mChangeListener.DiyTextView((TextView) (getCurrentView()));

        //定时循环
        if (mRotateRunnable != null) {
            // Removing the old step first keeps a single loop running when init is called again.
            mHandler.removeCallbacks(mRotateRunnable);
        }
        mRotateRunnable = new Runnable() {
            @Override
            public void run() {
                mCurrentIndex++;

                // With three texts, the index runs 0, 1, 2, then wraps back to 0.
                if (mCurrentIndex >= mSizeCount) {
                    mCurrentIndex = 0;
                }

                setText(mTexts.get(mCurrentIndex));
                mChangeListener.DiyTextView((TextView) (getCurrentView()));

                mHandler.postDelayed(this, mInterval);
            }
        };
        mHandler.postDelayed(mRotateRunnable, mInterval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting prevents duplicate loops; the first switch after reattaching
        // comes a full interval later.
        if (mRotateRunnable != null) {
            mHandler.removeCallbacks(mRotateRunnable);
            mHandler.postDelayed(mRotateRunnable, mInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mRotateRunnable != null) {
            mHandler.removeCallbacks(mRotateRunnable);
        }
        super.onDetachedFromWindow();
    }
}
