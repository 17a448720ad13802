/*
 * Shows the products of a points order as a RecyclerView list, one row per ProductList entry in
 * the list given to the constructor. Each row is inflated from item_orderinfo and wired by Butter
 * Knife in MyViewHolder. It shows the picture through Picasso, the name, the spec, the price in
 * points and the quantity. Tapping a row opens ProductDetailsActivity with that product's id. The
 * list is kept by reference, so later changes to it show up only after the adapter is notified.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.ProductDetailsActivity;
import com.garvora.chuichuishuidianuser.bean.ProductList;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;

public class JifenOrderInfoAdapter extends RecyclerView.Adapter<JifenOrderInfoAdapter.MyViewHolder> {
    private Context mcontext;
    List<ProductList> list;
    private addCar mAddCar;

    public addCar getAddCar() {
        return mAddCar;
    }

    public void setAddCar(addCar addCar) {
        mAddCar = addCar;
    }

    public JifenOrderInfoAdapter(Context context, List<ProductList> getProduct) {
        mcontext = context;
        this.list = getProduct;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mcontext).inflate(
                R.layout.item_orderinfo, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ProductList productList = list.get(position);
        Picasso.with(mcontext).load(productList.getAttributePic()).into(holder.product_pic);
        holder.productname.setText(productList.getProductName());
        holder.standard.setText("规格：" + productList.getAttributeValue());
        // The price string is parsed as a BigDecimal and truncated toward zero, so "12.9" shows as
        // 12积分. A null or empty price shows 0积分, while a non-numeric one makes BigDecimal throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(productList.getProductPrice())) {
            holder.money.setText(new BigDecimal(productList.getProductPrice()).intValue() + "积分");
        } else {
            holder.money.setText("0积分");
        }
        holder.product_num.setText("x" + productList.getProductNum());

        //点击进入商品详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mcontext, ProductDetailsActivity.class);
                // position is the value captured when the row was bound, and the product is looked
                // up in list only at tap time, so list must still hold that index when the row is
                // tapped.
                intent.putExtra("shopId", list.get(position).getProductId());
                mcontext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_pic)
        ImageView product_pic;
        @BindView(R.id.productname)
        TextView productname;
        @BindView(R.id.standard)
        TextView standard;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.product_num)
        TextView product_num;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Callback that receives a row position; it is held in mAddCar and read or replaced through
     * getAddCar and setAddCar.
     */
    public interface addCar {
        void add(int position);
    }

}
