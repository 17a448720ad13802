/*
 * Fills a list view from a list of ProductInfo, reusing row views and setting the name and price
 * text on each row.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.bean.ProductInfo;

import java.util.List;

/**
 * Search results: one row of name and price per product.
 */
public class SearchAdapter extends BaseAdapter {
    private Context mcontext;
    private List<ProductInfo> mlist;

    public SearchAdapter(Context context, List<ProductInfo> list) {
        mcontext = context;
        mlist = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty list. getItem and getView then receive no positions, since
        // they are only called for positions below getCount.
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
        // A row is inflated only when there is none to recycle.
        if (convertView == null) {
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_search, parent, false);
        }
        // Both texts are overwritten on each call, so a reused row shows nothing from its previous
        // product. The price is shown as stored after "¥ ", e.g. "¥ 12.5".
        ProductInfo bean = mlist.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(bean.getProductName());
        ((TextView) convertView.findViewById(R.id.money)).setText("¥ " + bean.getMinPrice());
        return convertView;
    }
}
