/*
 * Fills a RecyclerView grid with category tiles, each showing a name and a picture. Taps are not
 * handled here. Each tap goes out as an app-wide broadcast with action "newshopfragment" carrying
 * the kind's id, so whichever receiver is registered for that action does the switching.
 */
package com.garvora.chuichuishuidianuser.adapter.newadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.bean.newbean.ClassifyItemBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 分类: the home page's category grid. A tap asks the 分类 tab to show that kind.
 */
public class HomeClassifyItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mcontext;
    private List<ClassifyItemBean> mlist;

    public HomeClassifyItemAdapter(Context context, List<ClassifyItemBean> list) {
        mcontext = context;
        mlist = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_homeclassify, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ClassifyItemBean bean = mlist.get(position);
        ((ViewHolder) holder).tv_classify.setText(bean.getKindName());
        // With an empty URL no load starts and the ImageView is left untouched; a failed load
        // shows tu01.
        if (!TextUtils.isEmpty(bean.getImgUrl())) {
            Picasso.with(mcontext).load(bean.getImgUrl()).error(R.mipmap.tu01).into(((ViewHolder) holder).iv_classify);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sendBroadcast delivers the intent to every receiver registered for the action,
                // with the bean's id under "id".
                mcontext.sendBroadcast(new Intent("newshopfragment").putExtra("id", bean.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid.
        return mlist == null ? 0 : mlist.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_classify;
        TextView tv_classify;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_classify = (ImageView) itemView.findViewById(R.id.iv_classify);
            tv_classify = (TextView) itemView.findViewById(R.id.tv_classify);
        }
    }
}
