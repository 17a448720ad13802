/*
 * Shows one tile per package item, each drawing only the inflated layout.
 */
package com.garvora.chuichuishuidianuser.adapter.newadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.bean.newbean.PackageItemBean;

import java.util.List;

/**
 * 套餐: one tile per package item; the items carry no data, so every tile is the same.
 */
public class HomePackageItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mcontext;
    private List<PackageItemBean> mlist;

    public HomePackageItemAdapter(Context context, List<PackageItemBean> list) {
        mcontext = context;
        mlist = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so this empty anonymous subclass is needed to wrap
        // the inflated view.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_homepackage, parent, false)) {
        };
    }

    /**
     * Nothing is bound, so every tile looks exactly as item_homepackage inflates, whatever its
     * item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The list is read only for its size.
        return mlist == null ? 0 : mlist.size();
    }
}
