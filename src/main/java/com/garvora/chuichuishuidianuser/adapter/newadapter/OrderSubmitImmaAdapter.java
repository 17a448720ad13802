/*
 * Holds NewProductDetailsBean items for the order submission list, showing at most the first three
 * until viewAll is called and going back to three on viewPart. The constructor keeps the full
 * list. When there are more than three items it also builds a separate shown list of the first
 * three. With three or fewer, the shown list is the same object as the full list. getView inflates
 * the order product row and caches its view lookups in a ViewHolder stored as the row's tag.
 */
package com.garvora.chuichuishuidianuser.adapter.newadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.bean.newbean.NewProductDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class OrderSubmitImmaAdapter extends BaseAdapter {

    /**
     * Entries currently displayed; getCount and getItem read this list.
     */
    private List<NewProductDetailsBean> mlist;
    private List<NewProductDetailsBean> realList;
    private Context mcontext;

    public OrderSubmitImmaAdapter(Context context, List<NewProductDetailsBean> list) {
        this.mcontext = context;
        realList = list;
        // For example, 6 items start with 3 shown, while 2 items share the caller's list directly.
        if(list != null && list.size() > 3){
            mlist = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                mlist.add(realList.get(i));
            }
        }else {
            mlist = list;
        }
    }

    //展开所有商品
    public void viewAll(){
        // Adds entries from index 3 onward to whatever is shown, so 6 items go from 3 to 6.
        for (int i = 3 ; i < realList.size() ; i++ ) {
            mlist.add(realList.get(i));
        }
        notifyDataSetChanged();
    }

    //收起到只显示前三个商品
    public void viewPart(){
        // Trims from the end until three entries remain; lists of three or fewer are left
        // unchanged.
        for (int i = mlist.size()-1; i>=3 ; i--) {
            mlist.remove(i);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is treated as zero rows.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist == null ? null : mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row has its child views looked up once and kept in the tag; a recycled row is
        // handed back as it is.
        if(convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_ordersubmit_product, null);
            holder.product_pic = (ImageView) convertView.findViewById(R.id.product_pic);
            holder.productname = (TextView) convertView.findViewById(R.id.productname);
            holder.standard = (TextView) convertView.findViewById(R.id.standard);
            holder.money = (TextView) convertView.findViewById(R.id.money);
            holder.product_num = (TextView) convertView.findViewById(R.id.product_num);
            convertView.setTag(holder);
        }
        else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    class  ViewHolder{
        private ImageView product_pic;
        private TextView  productname,standard,money,product_num;
    }
}
