/*
 * Shows the recommended products as a vertical list of cards with an image, name, sales count,
 * lowest price and a five-star grade. It is created by the home page adapter for each bind, with
 * the list passed in as it is. Each bind writes every field, including defaults for a missing
 * image or grade, so recycled rows keep nothing stale. Tapping a card opens the product detail
 * screen with the product id.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.newactivity.NewProductDetails2Activity;
import com.garvora.chuichuishuidianuser.bean.newbean.HomeRecommendItemBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 推荐
 */

public class HomeRecommendItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mcontext;
    private List<HomeRecommendItemBean> mlist;

    /**
     * The list is stored as given and may be null. getItemCount treats null as empty.
     */
    public HomeRecommendItemAdapter(Context context, List<HomeRecommendItemBean> list) {
        mcontext = context;
        mlist = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_homerecommend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bean is final so the click listener below opens the product that was bound at this
        // moment.
        final HomeRecommendItemBean bean = mlist.get(position);
        ((ViewHolder) holder).tittle.setText(bean.getProductName());
        ((ViewHolder) holder).sellcount.setText("已售" + bean.getSaleNum());
        ((ViewHolder) holder).money.setText("¥" + bean.getMinPrice());
        // An empty picture path cancels any pending Picasso load first. Without that, a recycled
        // row's earlier request could finish later and overwrite the placeholder.
        if (!TextUtils.isEmpty(bean.getProductPic())) {
            Picasso.with(mcontext).load(bean.getProductPic()).error(R.mipmap.tu04).into(((ViewHolder) holder).iv_product);
        } else {
            Picasso.with(mcontext).cancelRequest(((ViewHolder) holder).iv_product);
            ((ViewHolder) holder).iv_product.setImageResource(R.mipmap.tu04);
        }

        if (!TextUtils.isEmpty(bean.getProductGrade())) {
            // The grade must be a decimal integer string, since Integer.valueOf throws
            // NumberFormatException otherwise. For example, "4" lights four stars and shows the
            // text 4.
            int i = Integer.valueOf(bean.getProductGrade());
            setStars(i, (ViewHolder) holder);
            ((ViewHolder) holder).tv_star.setText(i + "");
        } else {
            // A missing grade shows as zero stars and the text 0.
            setStars(0, (ViewHolder) holder);
            ((ViewHolder) holder).tv_star.setText(0 + "");
        }

        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, NewProductDetails2Activity.class);
                intent.putExtra("id", bean.getId());
                mcontext.startActivity(intent);
            }
        });
    }

    /**
     * Grade n selects the first n star views and clears the rest. For example, 3 selects star1 to
     * star3 and clears star4 and star5. Only grades 0 through 5 match a case.
     */
    private void setStars(int i, ViewHolder holder) {
        switch (i) {
            case 0:
                holder.star1.setSelected(false);
                holder.star2.setSelected(false);
                holder.star3.setSelected(false);
                holder.star4.setSelected(false);
                holder.star5.setSelected(false);
                break;
            case 1:
                holder.star1.setSelected(true);
                holder.star2.setSelected(false);
                holder.star3.setSelected(false);
                holder.star4.setSelected(false);
                holder.star5.setSelected(false);
                break;
            case 2:
                holder.star1.setSelected(true);
                holder.star2.setSelected(true);
                holder.star3.setSelected(false);
                holder.star4.setSelected(false);
                holder.star5.setSelected(false);
                break;
            case 3:
                holder.star1.setSelected(true);
                holder.star2.setSelected(true);
                holder.star3.setSelected(true);
                holder.star4.setSelected(false);
                holder.star5.setSelected(false);
                break;
            case 4:
                holder.star1.setSelected(true);
                holder.star2.setSelected(true);
                holder.star3.setSelected(true);
                holder.star4.setSelected(true);
                holder.star5.setSelected(false);
                break;
            case 5:
                holder.star1.setSelected(true);
                holder.star2.setSelected(true);
                holder.star3.setSelected(true);
                holder.star4.setSelected(true);
                holder.star5.setSelected(true);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * The fields are package-private and not private because ButterKnife's binding class assigns
     * them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_product)
        ImageView iv_product;
        @BindView(R.id.star1)
        ImageView star1;
        @BindView(R.id.star2)
        ImageView star2;
        @BindView(R.id.star3)
        ImageView star3;
        @BindView(R.id.star4)
        ImageView star4;
        @BindView(R.id.star5)
        ImageView star5;
        @BindView(R.id.tittle)
        TextView tittle;
        @BindView(R.id.tv_star)
        TextView tv_star;
        @BindView(R.id.sellcount)
        TextView sellcount;
        @BindView(R.id.money)
        TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the bindings from the @BindView annotations against this row's view. No
            // Unbinder is kept, so the fields stay set for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }
}
