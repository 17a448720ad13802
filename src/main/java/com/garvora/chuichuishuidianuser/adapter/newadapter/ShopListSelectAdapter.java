/*
 * Shows filter choices whose selection lives in each bean's own flag rather than in the adapter.
 * changeSelect rewrites that flag on every bean and then redraws, and getView reads it to pick the
 * text color. The list is kept by reference, so the flags stay set on the caller's beans.
 */
package com.garvora.chuichuishuidianuser.adapter.newadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.bean.newbean.ShopListSelectBean;

import java.util.List;

/**
 * Choices of a product-list filter popup; the selected one is highlighted.
 */
public class ShopListSelectAdapter extends BaseAdapter {
    private Context mcontext;
    private List<ShopListSelectBean> mlist;

    public ShopListSelectAdapter(Context context, List<ShopListSelectBean> list) {
        mcontext = context;
        mlist = list;
    }

    /**
     * Selects only the row at position.
     */
    public void changeSelect(int position) {
        // Example: position 2 on four rows marks only index 2. A position outside 0..size-1 clears
        // every row. A null list throws here, unlike in getCount.
        for (int i = 0; i < mlist.size(); i++) {
            mlist.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_kindname, parent, false);
        }
        ShopListSelectBean bean = mlist.get(position);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_name.setText(bean.getName());
        // Only the text color follows the flag; the row background keeps its inflated value.
        tv_name.setTextColor(Color.parseColor(bean.isSelected() ? "#32a8e0" : "#333333"));
        return convertView;
    }
}
