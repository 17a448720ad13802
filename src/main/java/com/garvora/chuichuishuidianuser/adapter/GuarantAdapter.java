/*
 * Shows NewsBean items in a RecyclerView, each with a picture, title and date, and opens
 * ArticleActivity with the item's id on tap. The adapter keeps the list it is given rather than a
 * copy, so cleanData empties the caller's list as well.
 */
package com.garvora.chuichuishuidianuser.adapter;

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
import com.garvora.chuichuishuidianuser.activity.ArticleActivity;
import com.garvora.chuichuishuidianuser.bean.NewsBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * News of one type; a tap opens the article.
 */
public class GuarantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mcontext;
    private List<NewsBean> mlist;

    public GuarantAdapter(Context context, List<NewsBean> list) {
        mcontext = context;
        mlist = list;
    }

    /**
     * Clears the shared list and redraws; with a null list it does nothing.
     */
    public void cleanData() {
        if (mlist != null) {
            mlist.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_guarant, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NewsBean bean = mlist.get(position);
        // The cast holds because onCreateViewHolder only builds this ViewHolder.
        ViewHolder h = (ViewHolder) holder;
        h.title.setText(bean.getNewTitle());
        h.time.setText(bean.getCreateDate());
        if (!TextUtils.isEmpty(bean.getNewPic())) {
            // A failed download shows tu04.
            Picasso.with(mcontext).load(bean.getNewPic()).error(R.mipmap.tu04).into(h.pic);
        } else {
            // Cancelling any earlier load for this recycled view stops it from later replacing the
            // placeholder with a previous item's picture.
            Picasso.with(mcontext).cancelRequest(h.pic);
            h.pic.setImageResource(R.mipmap.tu04);
        }
        // A new listener is set on every bind, so a recycled row opens the article of the item it
        // now shows.
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, ArticleActivity.class);
                intent.putExtra("id", bean.getId());
                mcontext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title, time;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            title = (TextView) itemView.findViewById(R.id.title);
            time = (TextView) itemView.findViewById(R.id.time);
        }
    }
}
