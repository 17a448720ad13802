/*
 * Binds ProductInfo items into rows showing the name, sales count, price and picture. price and
 * detail are hooks: subclasses such as JifenShopDetails_right change the price text and the screen
 * a tap opens, while rows, pictures and the cart callback stay here. The cart icon reports only
 * the row position to the listener set through setAddCar. The host maps that position to a product
 * in its own list, which the adapter keeps rather than copies.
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
import com.garvora.chuichuishuidianuser.activity.ProductDetailsActivity;
import com.garvora.chuichuishuidianuser.bean.ProductInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * A shop's products. A tap opens the product; the cart icon asks the host to add it.
 */
public class ShopDetails_right extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mcontext;
    private List<ProductInfo> mlist;
    /**
     * May stay null, in which case cart taps are ignored.
     */
    private addCar maddCar;

    /**
     * Implemented by the host screen, which receives the tapped row's position.
     */
    public interface addCar {
        void add(int position);
    }

    public ShopDetails_right(Context context, List<ProductInfo> list) {
        mcontext = context;
        mlist = list;
    }

    public void setAddCar(addCar addCar) {
        maddCar = addCar;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_shopproduct, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ProductInfo bean = mlist.get(position);
        ViewHolder h = (ViewHolder) holder;
        h.name.setText(bean.getProductName());
        // The raw sale count follows the prefix, e.g. 已售15.
        h.sellcount.setText("已售" + bean.getSaleNum());
        h.money.setText(price(bean));
        if (!TextUtils.isEmpty(bean.getProductPic())) {
            // A failed load shows tu04.
            Picasso.with(mcontext).load(bean.getProductPic()).error(R.mipmap.tu04).into(h.pic);
        } else {
            // Cancelling first keeps a pending load for the view's previous product from
            // overwriting the placeholder.
            Picasso.with(mcontext).cancelRequest(h.pic);
            h.pic.setImageResource(R.mipmap.tu04);
        }
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, detail());
                // The product's id goes under the "shopId" key to whichever screen detail returns.
                intent.putExtra("shopId", bean.getId());
                mcontext.startActivity(intent);
            }
        });
        h.addcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (maddCar != null) {
                    // Passes the position given to this bind.
                    maddCar.add(position);
                }
            }
        });
    }

    /** The price as the list shows it. */
    protected String price(ProductInfo bean) {
        // E.g. a min price of "9.90" shows as "¥ 9.90".
        return "¥ " + bean.getMinPrice();
    }

    /** The screen a tap opens. */
    protected Class<?> detail() {
        return ProductDetailsActivity.class;
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic, addcar;
        TextView name, sellcount, money;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            addcar = (ImageView) itemView.findViewById(R.id.addcar);
            name = (TextView) itemView.findViewById(R.id.name);
            sellcount = (TextView) itemView.findViewById(R.id.sellcount);
            money = (TextView) itemView.findViewById(R.id.money);
        }
    }
}
