/*
 * Lists cart items in a RecyclerView. It uses the same item_orderinfo row layout and view fields
 * as OrderInfoAdapter, but each row reads from the CcsdProductAttributeBean nested inside a
 * CarShopList entry. Tapping a row opens ProductDetailsActivity with that bean's product id under
 * "shopId". A null list gives zero rows.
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
import com.garvora.chuichuishuidianuser.bean.CarShopList;
import com.garvora.chuichuishuidianuser.bean.CcsdProductAttributeBean;
import com.squareup.picasso.Picasso;

import java.util.List;

//个人订单适配器
public class OrderInfoAdapter2 extends RecyclerView.Adapter<OrderInfoAdapter2.MyViewHolder> {
    private Context mcontext;
    List<CarShopList> list;

    public addCar getAddCar() {
        return mAddCar;
    }

    public void setAddCar(addCar addCar) {
        mAddCar = addCar;
    }

    private addCar mAddCar;//添加到购物车的方法对象

    public OrderInfoAdapter2(Context context, List<CarShopList> shopList) {
        mcontext = context;
        list = shopList;
    }

    @Override
    public OrderInfoAdapter2.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderInfoAdapter2.MyViewHolder holder = new OrderInfoAdapter2.MyViewHolder(LayoutInflater.from(mcontext)
                .inflate(R.layout.item_orderinfo, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Every displayed field and the click target come from the nested attribute bean, not from
        // the CarShopList entry itself.
        final CcsdProductAttributeBean productList = list.get(position).getCcsdProductAttribute();
        Picasso.with(mcontext).load(productList.getAttributePic()).into(holder.product_pic);
        holder.productname.setText(productList.getProductName());
        // The spec value is shown with no prefix and the price with no trailing unit. For example,
        // a sale price of 12.5 and an added count of 3 show as ¥12.5 and x3.
        holder.standard.setText(productList.getAttributeValue());
        holder.money.setText("¥" + productList.getSalePrice());
        holder.product_num.setText("x" + productList.getAddNum());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mcontext, ProductDetailsActivity.class);
                // The bean is captured at bind time, so the id sent belongs to the item this row
                // showed when it was last bound.
                intent.putExtra("shopId", productList.getProductId());
                mcontext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * A callback that receives a row position. setAddCar stores it and getAddCar returns the same
     * object.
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
