/*
 * List adapter for a shop's kind names that draws one row as selected.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.bean.KindBean;

import java.util.List;

/**
 * A shop's kinds, with the row at the given position highlighted.
 */
public class ShopDetails_left extends BaseAdapter {
    private Context mcontext;
    private List<KindBean> mlist;
    /**
     * Fixed at construction and has no setter, so moving the highlight needs a new adapter. A
     * value outside 0 to getCount()-1, such as -1, highlights no row.
     */
    private int mselected;

    public ShopDetails_left(Context context, List<KindBean> list, int selected) {
        mcontext = context;
        mlist = list;
        mselected = selected;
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
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_name.setText(mlist.get(position).getKindName());
        // Both colours are set on every call, selected or not, so a recycled row that was
        // highlighted is reset. The selected row gets #32a8e0 text on white, and the others get
        // #333333 on #f2f2f2.
        tv_name.setTextColor(Color.parseColor(position == mselected ? "#32a8e0" : "#333333"));
        convertView.setBackgroundColor(Color.parseColor(position == mselected ? "#ffffff" : "#f2f2f2"));
        return convertView;
    }
}
