/*
 * List adapter for related products, each row showing a picture, name, price and cart label. The
 * host calls setSelected after adding a row's product to the cart. The set of marked positions
 * then decides the label each row shows.
 */
package com.garvora.chuichuishuidianuser.adapter.newadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.bean.newbean.NewProductDetailsBean;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Products related to the one shown. A row is marked once its product has been added to the cart.
 */
public class RelaventProductAdapter extends BaseAdapter {
    private List<NewProductDetailsBean> mlist;
    private Context mcontext;
    /**
     * Holds row indexes, not products, so a mark stays with its index in mlist if the list is
     * reordered or replaced. Adding the same index twice keeps a single entry.
     */
    private Set<Integer> added = new HashSet<>();

    /**
     * The list comes before the context here, unlike the other adapters.
     */
    public RelaventProductAdapter(List<NewProductDetailsBean> list, Context context) {
        mlist = list;
        mcontext = context;
    }

    /**
     * Marks the row at position as added to the cart.
     */
    public void setSelected(int position) {
        added.add(position);
        // Redraws so getView picks up the new label.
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
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_relaventproduct, parent, false);
        }
        // The state label is set on every call, so a recycled row that showed a marked position
        // switches back to 加入购物车 when it shows an unmarked one.
        NewProductDetailsBean bean = mlist.get(position);
        ImageView pic = (ImageView) convertView.findViewById(R.id.pic);
        if (!TextUtils.isEmpty(bean.getProductRound1())) {
            Picasso.with(mcontext).load(bean.getProductRound1()).error(R.mipmap.tu04).into(pic);
        } else {
            pic.setImageResource(R.mipmap.tu04);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(bean.getProductName());
        ((TextView) convertView.findViewById(R.id.money)).setText("¥" + bean.getMinPrice());
        ((TextView) convertView.findViewById(R.id.state)).setText(added.contains(position) ? "已加入购物车" : "加入购物车");
        return convertView;
    }
}
