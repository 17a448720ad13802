/*
 * Shows recommended products as RecyclerView cards with a picture, name, sale count, five-star
 * grade, numeric grade and lowest price. Tapping a card opens the product details screen. Rows are
 * inflated from item_homerecommend, and their views are bound through ButterKnife in the
 * ViewHolder constructor. addMore appends a further page to the same list and redraws everything.
 * During each bind, setStars turns the grade into selected star images.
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
import com.garvora.chuichuishuidianuser.bean.newbean.ProductItemBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShopProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mcontext;
    /**
     * List shared with the caller. addMore mutates it in place, so it must be non-null and
     * modifiable when more items arrive.
     */
    private List<ProductItemBean> mlist;
    public ShopProductAdapter(Context context, List<ProductItemBean> list) {
        mcontext = context;
        mlist = list;
    }

    /**
     * Refreshes all rows rather than notifying an inserted range, so every visible row is bound
     * again.
     */
    public void addMore(List<ProductItemBean> list){
        mlist.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_homerecommend, parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ProductItemBean bean = mlist.get(position);
        ((ViewHolder)holder).tittle.setText(bean.getProductName());
        ((ViewHolder)holder).sellcount.setText("已售" + bean.getSaleNum());
        // An empty picture URL skips loading; a load that fails shows tu04 instead.
        if(!TextUtils.isEmpty(bean.getProductPic())){
            Picasso.with(mcontext).load(bean.getProductPic()).error(R.mipmap.tu04).into(((ViewHolder)holder).iv_product);
        }
        if(!TextUtils.isEmpty(bean.getProductGrade())){
            // Integer.valueOf throws NumberFormatException on a grade that is not a whole number,
            // such as "4.5". A grade of "4" gives four selected stars and the label 4.
            int grade = Integer.valueOf(bean.getProductGrade());
            setStars(grade, (ViewHolder) holder);
            ((ViewHolder)holder).tv_star.setText( grade+"");
        }else {
            // A missing grade shows no selected stars and the label 0.
            setStars( 0, (ViewHolder) holder);
            ((ViewHolder)holder).tv_star.setText( "0");
        }
        ((ViewHolder)holder).money.setText("¥" + bean.getMinPrice());
        ((ViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext ,NewProductDetails2Activity.class);
                // The details screen receives the product id under the "id" extra.
                intent.putExtra("id", bean.getId());
                mcontext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Its fields are filled by ShopProductAdapter$ViewHolder_ViewBinding through the
     * ButterKnife.bind call in the constructor.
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
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Selects the first grade stars and deselects the rest, so grade 3 lights star1 to star3. A
     * value outside 0 to 5 matches no case and leaves the stars as this recycled row last had
     * them.
     */
    private void setStars(int grade, ViewHolder holder) {
        switch (grade) {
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
}
