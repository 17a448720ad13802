/*
 * Shows each shopping cart entry as a RecyclerView row with a picture, name, attribute text,
 * price, an editable quantity and a check image, and keeps the backing CarShopList objects in step
 * with what the user does. Every quantity change goes through one TextWatcher per row, whether the
 * user types or taps minus or plus. That watcher posts the new count through ChangeShopNum and
 * writes it back into the list entry. Tapping the check image flips the entry's check flag and
 * reports its id through the selectMoney listener. A server-confirmed quantity change calls
 * changeNum on that same listener, so setsMoney has to be called before rows are used.
 */
package com.garvora.chuichuishuidianuser.adapter.newadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.newactivity.NewProductDetails2Activity;
import com.garvora.chuichuishuidianuser.bean.CarShopList;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewShopCartAdapter extends RecyclerView.Adapter<NewShopCartAdapter.MyViewHolder>{
    private Context mcontext;
    private List<CarShopList> list;
    /**
     * Receives check toggles and confirmed quantity changes; both the checkbox tap and a
     * successful update call it without a null check.
     */
    private selectMoney clickCheck;
    /**
     * Copied into each bound entry's product attribute in onBindViewHolder.
     */
    private String shopName;

    public void setsMoney(selectMoney selectMoney){
        clickCheck = selectMoney;
    }

    /**
     * Returns the same list instance the adapter renders, so callers see the check flags and
     * quantities that row interactions have changed.
     */
    public List<CarShopList> getAllData(){
        return list;
    }

    /**
     * The list is kept by reference, so changes the caller makes show up once the adapter is
     * notified.
     */
    public NewShopCartAdapter(Context context, List<CarShopList> list) {
        mcontext = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_shoppingcart_secondgrade, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.money.setText(list.get(position).getCcsdProductAttribute().getSalePrice());
        // Writes shopName into the entry on every bind, so the list handed out by getAllData
        // carries it for rows that have been shown.
        list.get(position).getCcsdProductAttribute().setShopName(shopName);
        //设置购物车商品名称
        holder.goods_description.setText(list.get(position).getCcsdProductAttribute().getProductName());
        holder.shopDesc.setText(list.get(position).getCcsdProductAttribute().getAttributeValue());
        // A recycled holder still carries the watcher from its previous row. Detaching it first
        // stops the setText below from firing that old watcher and sending a quantity update for
        // another item.
        if (holder.watcher != null) {
            holder.num.removeTextChangedListener(holder.watcher);
        }
        holder.num.setText(list.get(position).getProductNum());
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every non-empty change sends the new count to the server and stores it in the
                // entry, including changes made by the minus and plus buttons. An emptied field is
                // reset to "0", which re-enters this method and so sends 0.
                String nowNum = editable.toString();
                if(!TextUtils.isEmpty(nowNum)) {
                    // Non-numeric text makes this parse throw NumberFormatException before any
                    // request goes out.
                    Integer.parseInt(nowNum);
                    //调用修改购物车商品数量接口

                    ChangeShopNum(list.get(position).getId(),nowNum);
                    list.get(position).setProductNum(nowNum);
                }else{
                    holder.num.setText("0");
                }
            }


        };
        holder.num.addTextChangedListener(holder.watcher);
        Picasso.with(mcontext).load(list.get(position).getCcsdProductAttribute().getAttributePic()).into(holder.goods);
        // Minus stops at zero. From 1 it sets "0", and from 0 nothing changes. Each setText fires
        // the watcher above, which sends the new count.
        holder.icon_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throws if the field is empty, which afterTextChanged prevents by refilling an
                // empty field with "0".
                int numInt = Integer.parseInt(holder.num.getText().toString());
                if(numInt>=1){
                    numInt--;
                    holder.num.setText(numInt+"");
                }
            }
        });
        // Plus has no upper bound. For example, 4 becomes 5, and the watcher then sends 5 for this
        // entry.
        holder.icon_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int numInt = Integer.parseInt(holder.num.getText().toString());
                numInt++;
                holder.num.setText(numInt+"");
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the product details screen, passing the product id under the "id" extra.
                Intent intent = new Intent(mcontext ,NewProductDetails2Activity.class);
                intent.putExtra("id", list.get(position).getCcsdProductAttribute().getProductId());
                mcontext.startActivity(intent);
            }
        });
        // Flips the entry's check flag, then passes the entry id to the listener. The check image
        // itself changes only when this row is bound again.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(list.get(position).isCheck()){
                    list.get(position).setCheck(false);
                }else{
                    list.get(position).setCheck(true);
                }
                clickCheck.sMoney(list.get(position).getId());
            }
        });
        if(list.get(position).isCheck()){
            holder.checkbox.setImageResource(R.mipmap.address_sel);
        }else{
            holder.checkbox.setImageResource(R.mipmap.address_unsel);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView checkbox;
        private ImageView goods;
        private EditText num;
        private ImageView icon_minus,icon_plus;
        private TextView goods_description,money;
        private TextView shopDesc;
        /**
         * Watcher attached to num for the row currently bound, kept so the next bind can detach it
         * before reusing the EditText.
         */
        private TextWatcher watcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            shopDesc = (TextView)itemView.findViewById(R.id.shopDesc);
            checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
            goods_description = (TextView) itemView.findViewById(R.id.goods_description);
            goods = (ImageView) itemView.findViewById(R.id.goods);
            num = (EditText)itemView.findViewById(R.id.num);
            icon_minus = (ImageView)itemView.findViewById(R.id.icon_minus);
            icon_plus = (ImageView)itemView.findViewById(R.id.icon_plus);
            money = (TextView)itemView.findViewById(R.id.money);
        }
    }

    //选中商品的监听
    public interface selectMoney{
        /**
         * Receives the id of an entry whose check flag was just flipped.
         */
        public void sMoney(String id);
        /**
         * Called after the server accepts a quantity change.
         */
        public void changeNum();
    }

    /**修改购物车商品数量*/
    private void ChangeShopNum(String id, String productNum) {
        // Sends the entry id and new count to the cart-quantity endpoint. A successful response
        // notifies the listener, and an unsuccessful one shows the server's message.
        Map<String, String> map2 = new HashMap<>();
        map2.put("id", id);
        map2.put("productNum", productNum);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.UPDATEUSERCARNUM, mcontext, map2, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // Skips feedback when there is no context to show a toast with.
                if (mcontext == null) {
                    return;
                }
                // Only IO, JSON and service error codes show a toast; any other failure code shows
                // nothing.
                if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                    Toast.makeText(mcontext, "数据错误", Toast.LENGTH_SHORT).show();
                } else if (code == ErrorCode.SERVICEERROR) {
                    Toast.makeText(mcontext, "服务器连接失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (mcontext == null) {
                    return;
                }
                if (response.isSuccess()) {
                    clickCheck.changeNum();
                } else {
                    Toast.makeText(mcontext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
