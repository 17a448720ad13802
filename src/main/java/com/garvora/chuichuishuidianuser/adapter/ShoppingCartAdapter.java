/*
 * A RecyclerView adapter for a shopping cart grouped by shop. Each outer row shows a shop name and
 * contains a nested RecyclerView whose ShoppingCartSecondGradeAdapter lists that shop's cart
 * items. The outer adapter registers itself as each inner adapter's callback. It passes checkbox
 * and quantity events on to the selectMoney listener, which must be set with setsMoney before any
 * inner row reports one.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.ShopDetails;
import com.garvora.chuichuishuidianuser.bean.CarListBean;
import com.garvora.chuichuishuidianuser.bean.CarShopList;

import java.util.List;

public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.MyViewHolder> implements ShoppingCartSecondGradeAdapter.onClickCheck {

    private List<CarListBean> data;
    private Context mcontext;
    /**
     * Replaced on every bind, so it holds the inner adapter of the row bound most recently.
     */
    private ShoppingCartSecondGradeAdapter adapter;
    private selectMoney sMoney;

    public List<CarListBean> getAllData() {
        return data;
    }

    public selectMoney getsMoney() {
        return sMoney;
    }

    public void setsMoney(selectMoney sMoney) {
        this.sMoney = sMoney;
    }

    public ShoppingCartAdapter(Context context, List<CarListBean> data) {
        this.mcontext = context;
        this.data = data;
    }
    /**
     * Appends more shop groups to the caller's list and redraws all rows.
     */
    public void addMore(List<CarListBean> list){
        data.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_shoppingcart_firstgrade, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.storename.setText(data.get(position).getShopName());
        List<CarShopList> list =  data.get(position).getCartList();
        // A new inner adapter is built on every bind, from the shop's cart items and its name.
        adapter = new ShoppingCartSecondGradeAdapter(mcontext,list,data.get(position).getShopName());
        // Registering this adapter routes the inner adapter's checkCheck and changeNum calls back
        // here.
        adapter.setClickCheck(this);
        holder.recycler_list.setAdapter(adapter);

        // Tapping the shop header opens ShopDetails for that shop, passing its id, name and phone
        // number as extras.
        holder.rl_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mcontext,ShopDetails.class);
                intent.putExtra("shopId",data.get(position).getShopId());
                intent.putExtra("shopName",data.get(position).getShopName());
                intent.putExtra("Tel",data.get(position).getUserTel());
                mcontext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_head;
        private TextView storename;
        private RecyclerView recycler_list;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl_head = (RelativeLayout) itemView.findViewById(R.id.rl_head);
            storename = (TextView) itemView.findViewById(R.id.storename);
            recycler_list = (RecyclerView) itemView.findViewById(R.id.recycler_list);
            // Each nested RecyclerView gets its own vertical LinearLayoutManager when the holder
            // is created. A RecyclerView needs a layout manager before it can show its items.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mcontext);
            recycler_list.setLayoutManager(layoutManager);
        }
    }
    public interface selectMoney{
        /**
         * Called with the name of the shop whose item check state changed.
         */
        void sMoney(String shopName);
        /**
         * Called when an item quantity changes.
         */
        void changeNum();
    }

    @Override
    public void checkCheck(int position ,String shopName) {
        // Only the inner adapter bound most recently is refreshed, whichever shop's row raised the
        // event.
        adapter.notifyDataSetChanged();
        // This throws a NullPointerException if setsMoney has not been called.
        sMoney.sMoney(shopName);

    }

    @Override
    public void changeNum() {
        // This passes the quantity change straight on, and it also needs sMoney to be set.
        sMoney.changeNum();
    }
}
