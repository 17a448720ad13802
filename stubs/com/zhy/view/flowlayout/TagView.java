// Stand-in for the FlowLayout library (com.zhy.view.flowlayout): the frame TagFlowLayout puts
// around each tag's view. It takes the touches meant for the tag; its selected state is the
// tag's selection and passes down to the tag's view.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TagView extends FrameLayout {
    public TagView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
