// Stand-in for the FlowLayout library (com.zhy.view.flowlayout): the items of a TagFlowLayout
// and the view of each; notifyDataChanged makes the layout build its tags again.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void notifyDataChanged() {
        if (layout != null) {
            layout.buildTags();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
