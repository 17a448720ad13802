/*
 * Shows the cart as one row per shop, each row holding the shop name and a nested vertical list of
 * that shop's cart items built by OrderInfoAdapter2. Tapping a row's header opens ShopDetails with
 * the shop's id, name and phone. The adapter also implements the item-level onClickCheck callbacks
 * and forwards them to a selectMoney listener, which must be set through setsMoney before any
 * callback arrives.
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

import java.util.ArrayList;

public class ShoppingCartAdapter2 extends RecyclerView.Adapter<ShoppingCartAdapter2.MyViewHolder> implements ShoppingCartSecondGradeAdapter.onClickCheck {
    private ArrayList<CarListBean> data;
    private Context mcontext;
    /**
     * Reassigned on every bind, so it holds only the nested adapter of the row bound most
     * recently, and checkCheck refreshes that one.
     */
    private OrderInfoAdapter2 adapter;
    private selectMoney sMoney;

    public selectMoney getsMoney() {
        return sMoney;
    }

    public void setsMoney(selectMoney sMoney) {
        this.sMoney = sMoney;
    }

    public ShoppingCartAdapter2(Context mcontext, ArrayList<CarListBean> data) {
        this.mcontext = mcontext;
        this.data = data;
    }
    /**
     * Appends rather than replaces, creating the backing list on first use when the constructor
     * received null, then redraws every row.
     */
    public  void  addMore(ArrayList<CarListBean> list){
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(list);
        notifyDataSetChanged();

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_shoppingcart_firstgrade2,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.storename.setText(data.get(position).getShopName());
        // A new nested adapter is made on each bind, while recycler_list keeps the
        // LinearLayoutManager set once in the view holder.
        adapter = new OrderInfoAdapter2(mcontext,data.get(position).getCartList());
        holder.recycler_list.setAdapter(adapter);
        holder.rl_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, ShopDetails.class);
                intent.putExtra("shopId",data.get(position).getShopId());
                intent.putExtra("shopName",data.get(position).getShopName());
                intent.putExtra("Tel",data.get(position).getUserTel());
                mcontext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data counts as an empty cart.
        return data == null? 0:data.size();
    }

    @Override
    public void checkCheck(int position, String id) {
        adapter.notifyDataSetChanged();
        sMoney.sMoney(id);
    }

    @Override
    public void changeNum() {
        sMoney.changeNum();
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
            LinearLayoutManager layoutManager = new LinearLayoutManager(mcontext);
            recycler_list.setLayoutManager(layoutManager);
        }
    }
    /**
     * Listener supplied by the screen hosting the cart: sMoney receives the id of a toggled item,
     * and changeNum follows a quantity change the server accepted.
     */
    public interface selectMoney{
        void sMoney(String money);
        void changeNum();
    }
}
