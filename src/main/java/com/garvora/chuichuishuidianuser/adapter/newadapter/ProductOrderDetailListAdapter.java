/*
 * List adapter over the products of an order-details response. It reuses rows and rewrites every
 * field on each call.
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
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.NewOrderDetailsResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The products of an order: picture, name, attribute, price and amount.
 */
public class ProductOrderDetailListAdapter extends BaseAdapter {
    private Context mcontext;
    private List<NewOrderDetailsResponse.ProductBean> mlist;

    public ProductOrderDetailListAdapter(Context context, List<NewOrderDetailsResponse.ProductBean> list) {
        mcontext = context;
        mlist = list;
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
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_productorderdetail, parent, false);
        }
        // All four texts and the picture are set for every position, so a recycled row keeps
        // nothing of its previous product. Price and amount are shown as given after their
        // prefixes: price 25 and amount 2 show as "¥25" and "x2".
        NewOrderDetailsResponse.ProductBean bean = mlist.get(position);
        ImageView pic = (ImageView) convertView.findViewById(R.id.pic);
        // Shows tu04 when there is no URL or the load fails.
        if (!TextUtils.isEmpty(bean.getProductPic())) {
            Picasso.with(mcontext).load(bean.getProductPic()).error(R.mipmap.tu04).into(pic);
        } else {
            pic.setImageResource(R.mipmap.tu04);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(bean.getProductName());
        ((TextView) convertView.findViewById(R.id.standard)).setText(bean.getAttributeValue());
        ((TextView) convertView.findViewById(R.id.money)).setText("¥" + bean.getSalePrice());
        ((TextView) convertView.findViewById(R.id.product_num)).setText("x" + bean.getProductNum());
        return convertView;
    }
}
