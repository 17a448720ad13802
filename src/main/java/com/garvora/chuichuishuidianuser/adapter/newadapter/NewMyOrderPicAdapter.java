/*
 * Binds an array of picture URLs to image cells, one cell per entry.
 */
package com.garvora.chuichuishuidianuser.adapter.newadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvora.chuichuishuidianuser.R;
import com.squareup.picasso.Picasso;

/**
 * Horizontal strip of an order's pictures.
 */
public class NewMyOrderPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mcontext;
    /**
     * A null array gives an empty strip.
     */
    private String[] mpics;

    public NewMyOrderPicAdapter(Context context, String[] pics) {
        mcontext = context;
        mpics = pics;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_newmyorder_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty entry starts no load and leaves the cell's image as it is, and a failed load
        // shows tu04. Every entry still takes a cell, so ["a", "", "c"] gives three cells.
        if (!TextUtils.isEmpty(mpics[position])) {
            Picasso.with(mcontext).load(mpics[position]).error(R.mipmap.tu04).into(((ViewHolder) holder).iv_pic);
        }
    }

    @Override
    public int getItemCount() {
        return mpics == null ? 0 : mpics.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
        }
    }
}
