/*
 * Lists ordered products in a RecyclerView. Rows are inflated from item_orderinfo, and
 * MyViewHolder gets its five views through ButterKnife. onBindViewHolder fills them from the
 * ProductList at that position. Tapping a row opens ProductDetailsActivity with the product id
 * under the extra "shopId". An addCar callback can be stored and read back through its setter and
 * getter.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

import java.util.List;

//个人订单适配器
public class OrderInfoAdapter extends RecyclerView.Adapter<OrderInfoAdapter.MyViewHolder> {
    private Context mcontext;
    /**
     * The list is held by reference, and a null list counts as zero rows in getItemCount.
     */
    List<ProductList> list;

    public addCar getAddCar() {
        return mAddCar;
    }

    public void setAddCar(addCar addCar) {
        mAddCar = addCar;
    }

    private addCar mAddCar;//添加到购物车的方法对象

    public OrderInfoAdapter(Context context, List<ProductList> getProduct) {
        mcontext = context;
        list = getProduct;
    }

    @Override
    public OrderInfoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderInfoAdapter.MyViewHolder holder = new OrderInfoAdapter.MyViewHolder(LayoutInflater.from(mcontext)
                .inflate(R.layout.item_orderinfo, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ProductList productList = list.get(position);
        Picasso.with(mcontext).load(productList.getAttributePic()).into(holder.product_pic);
        holder.productname.setText(productList.getProductName());
        holder.standard.setText("规格："+productList.getAttributeValue());
        // For example, a price of 12.5 and a count of 3 show as ¥12.5元 and x3. The spec line above
        // gets a fixed prefix.
        holder.money.setText("¥"+productList.getProductPrice() + "元");
        holder.product_num.setText("x"+productList.getProductNum());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mcontext, ProductDetailsActivity.class);
                // The product is fetched again from list at click time, using the position that
                // was captured when this row was bound.
                intent.putExtra("shopId",list.get(position).getProductId());
                mcontext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * A callback that receives a row position.
     */
    public interface addCar {
        void add(int position);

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
}
