/*
 * Backs a list of top-level kinds in which one row is highlighted, tracked by the shared selected
 * index. The constructor picks the starting row by comparing id with each bean's id. getView
 * paints every row from that index. A tap moves the index, redraws all rows through
 * notifyDataSetChanged, then hands the tapped bean to the listener.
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
import com.garvora.chuichuishuidianuser.bean.newbean.ClassifyItemBean;

import java.util.List;

/**
 * Top-level kinds of the 分类 tab. The kind with the given id (the first one when the id is null
 * or unknown) starts highlighted; a tap highlights the tapped kind and reports it.
 */
public class ShopLeftAdapter extends BaseAdapter {
    private Context mcontext;
    private List<ClassifyItemBean> mlist;
    private ItemClickListener mlistener;
    /**
     * Index of the highlighted row. It starts at 0, so a list with no matching id still highlights
     * row 0.
     */
    private int selected = 0;

    public interface ItemClickListener {
        void onItemClickListener(ClassifyItemBean bean);
    }

    public ShopLeftAdapter(Context context, List<ClassifyItemBean> list, ItemClickListener listener, String id) {
        mcontext = context;
        mlist = list;
        mlistener = listener;
        // With a null id or list the loop is skipped and selected stays 0. Example: ids "a", "b",
        // "c" with id "b" give selected 1, while id "z" leaves 0. If ids repeat, the first match
        // wins.
        if (id != null && list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (id.equals(list.get(i).getId())) {
                    selected = i;
                    break;
                }
            }
        }
    }

    @Override
    public int getCount() {
        // A null list shows no rows, but getItem and getView would throw on it.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is passed in; otherwise inflates without attaching it
        // to parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_kindname, parent, false);
        }
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_name.setText(mlist.get(position).getKindName());
        // Both colors are set on every call, because a recycled view may still carry another row's
        // highlight.
        tv_name.setTextColor(Color.parseColor(position == selected ? "#32a8e0" : "#333333"));
        convertView.setBackgroundColor(Color.parseColor(position == selected ? "#ffffff" : "#f2f2f2"));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index changes before the redraw so the new row is painted highlighted. The
                // listener runs last and must not be null.
                selected = position;
                notifyDataSetChanged();
                mlistener.onItemClickListener(mlist.get(position));
            }
        });
        return convertView;
    }
}
