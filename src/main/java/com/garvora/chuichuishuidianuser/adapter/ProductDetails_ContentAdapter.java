/*
 * Shows the product introduction images, one ImageView per entry, each loaded from the drawable
 * resource id that the entry carries.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.bean.TempProductDetailBean;

import java.util.List;

/**
 * 商品详情页面商品内容介绍适配器
 */
public class ProductDetails_ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mcontext;
    private List<TempProductDetailBean> mlist;


    public ProductDetails_ContentAdapter(Context context,List<TempProductDetailBean> list) {
        mlist = list;
        mcontext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the item's root are not applied.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_productdetail_content,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getDrawable must return a valid drawable resource id. Resources.getDrawable throws
        // Resources.NotFoundException for an unknown id.
        TempProductDetailBean bean = mlist.get(position);
        ((MyViewHolder)holder).iv.setImageDrawable(mcontext.getResources().getDrawable(bean.getDrawable()));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mlist == null ? 0:mlist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }
}
