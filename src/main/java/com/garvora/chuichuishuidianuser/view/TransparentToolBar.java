/*
 * Toolbar with no added behaviour. It only declares the OnScrollStateListener callback, which
 * nothing here calls.
 */
package com.garvora.chuichuishuidianuser.view;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

public class TransparentToolBar extends Toolbar {

    public TransparentToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnScrollStateListener {
        void current();

        void updateFraction(float fraction);
    }
}
