/*
 * Lists one shop's cart items, each with a price, name, attribute, image, check icon and editable
 * quantity with minus and plus buttons. Every quantity edit, whether typed or made with the
 * buttons, passes through a per-row TextWatcher that caps it at stock and sends it to the server
 * through ChangeShopNum. Check toggles and accepted server updates are reported to the
 * onClickCheck listener, which must be set with setClickCheck before the user interacts. Tapping a
 * row opens the product's details.
 */
package com.garvora.chuichuishuidianuser.adapter;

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
import com.garvora.chuichuishuidianuser.activity.ProductDetailsActivity;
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

public class ShoppingCartSecondGradeAdapter extends RecyclerView.Adapter<ShoppingCartSecondGradeAdapter.MyViewHolder> {
    private List<CarShopList> list;
    private Context mcontext;
    private String shopName;
    /**
     * Must be set before any checkbox tap or successful update, because both handlers call it
     * directly.
     */
    private onClickCheck clickCheck;

    public void setClickCheck(onClickCheck clickCheck) {
        this.clickCheck = clickCheck;
    }
    /**
     * shopName is not shown in the row; binding copies it onto each item's attribute object.
     */
    public ShoppingCartSecondGradeAdapter(Context mcontext, List<CarShopList> list,String shopName) {
        this.mcontext = mcontext;
        this.list = list;
        this.shopName = shopName;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_shoppingcart_secondgrade,parent,false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //价格
        holder.money.setText(list.get(position).getCcsdProductAttribute().getSalePrice());
        list.get(position).getCcsdProductAttribute().setShopName(shopName);
        holder.goods_description.setText(list.get(position).getCcsdProductAttribute().getProductName());
        holder.shopDesc.setText(list.get(position).getCcsdProductAttribute().getAttributeValue());
        // Detach the previous binding's watcher first, otherwise the setText below would run it
        // and send this quantity to the server under the item the holder showed before.
        if (holder.numWatcher != null) {
            holder.num.removeTextChangedListener(holder.numWatcher);
        }
        // Set before the new watcher is attached, so showing a stored quantity does not count as a
        // user change.
        holder.num.setText(list.get(position).getProductNum());
        // The watcher from an earlier binding is replaced each time this row is bound.
        holder.numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String change = s.toString();
                if (!TextUtils.isEmpty(change)){
                    int changeNum = Integer.parseInt(change);
                    // Stock is held as a string and parsed for the cap, and a value equal to stock
                    // is accepted; with stock "5", typing "3" sends 3 and stores "3" as the item's
                    // quantity.
                    if (changeNum <= Integer.valueOf(list.get(position).getCcsdProductAttribute().getStockNum())){
                        ChangeShopNum(list.get(position).getId(),change);
                        list.get(position).setProductNum(change);
                    }else {
                        Toast.makeText(mcontext, "商品库存不足,最大库存为" + list.get(position).getCcsdProductAttribute().getStockNum(), Toast.LENGTH_SHORT).show();
                        // This setText runs the watcher again with the stock value, which passes
                        // the cap and sends and stores it itself, so the request below repeats it;
                        // typing "8" against stock "5" shows the toast and leaves the field at 5.
                        holder.num.setText(list.get(position).getCcsdProductAttribute().getStockNum());
                        ChangeShopNum(list.get(position).getId(),list.get(position).getCcsdProductAttribute().getStockNum());
                        list.get(position).setProductNum(list.get(position).getCcsdProductAttribute().getStockNum());

                    }
                }else {
                    // Writing "0" re-enters this watcher, which passes the cap, sends 0 again and
                    // stores "0" as the item's quantity.
                    holder.num.setText("0");
                    ChangeShopNum(list.get(position).getId(),"0");
                }
            }
        };
        holder.num.addTextChangedListener(holder.numWatcher);
        Picasso.with(mcontext).load(list.get(position).getCcsdProductAttribute().getAttributePic()).into(holder.goods);
        holder.icon_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int minusnum = Integer.parseInt(holder.num.getText().toString());
                // At 0 the tap does nothing, so this button never takes the count below 0.
                if (minusnum <1){
                }else {
                    minusnum = minusnum-1;
                    // The new text fires the watcher, which sends the count; the buttons do no
                    // network work themselves.
                    holder.num.setText(minusnum+"");
                }
            }
        });
        holder.icon_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int plusnum = Integer.parseInt(holder.num.getText().toString());
                // No stock check here: the watcher caps the value, so with stock 5 a tap at 5
                // gives 6, which the watcher turns back into 5 with a toast.
                plusnum = plusnum +1;
                holder.num.setText(plusnum+"");
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, ProductDetailsActivity.class);
                intent.putExtra("shopId",list.get(position).getCcsdProductAttribute().getProductId());
                mcontext.startActivity(intent);
            }
        });
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the item's flag flips here; the icon set below changes only when the row is
                // bound again, for example after the listener calls notifyDataSetChanged.
                if (list.get(position).isCheck()){
                    list.get(position).setCheck(false);
                }else {
                    list.get(position).setCheck(true);
                }
                clickCheck.checkCheck(position,list.get(position).getId());
            }
        });
        //判断选择不选择
        if (list.get(position).isCheck()){
            holder.checkbox.setImageResource(R.mipmap.address_sel);
        }else {
            holder.checkbox.setImageResource(R.mipmap.address_unsel);
        }
    }


    @Override
    public int getItemCount() {
        return list == null? 0:list.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView shopDesc;
        private ImageView checkbox;
        private TextView goods_description;
        private ImageView goods;
        private EditText num;
        /**
         * Watcher currently attached to num, kept so the next bind can remove it; null until the
         * first bind.
         */
        private TextWatcher numWatcher;
        private ImageView icon_minus;
        private ImageView icon_plus;
        private TextView money;
        public MyViewHolder(View itemView) {
            super(itemView);
            shopDesc = (TextView) itemView.findViewById(R.id.shopDesc);
            // 选择点击按钮
            checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
            // 商品标题
            goods_description = (TextView) itemView.findViewById(R.id.goods_description);
            // 商品图片
            goods = (ImageView) itemView.findViewById(R.id.goods);
            // 商品数量
            num = (EditText) itemView.findViewById(R.id.num);
            // 减
            icon_minus = (ImageView) itemView.findViewById(R.id.icon_minus);
            // 加
            icon_plus = (ImageView) itemView.findViewById(R.id.icon_plus);
            //价格用的TextView
            money = (TextView) itemView.findViewById(R.id.money);
        }
    }
    /**
     * Posts the cart item id (callers pass getId()) and the new quantity to the cart-quantity
     * endpoint; failures show a toast, and success notifies the listener.
     */
    private void ChangeShopNum(String shopId, String productNum){
        Map<String,String> map = new HashMap<>();
        map.put("id",shopId);
        map.put("productNum",productNum);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.UPDATEUSERCARNUM, mcontext, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (mcontext!=null){
                    // Only I/O, JSON and server errors show a message; other error codes show
                    // nothing.
                    if(errorCode== ErrorCode.IOEXCEPTION||errorCode==ErrorCode.JSONERROR){
                        Toast.makeText(mcontext, "数据错误", Toast.LENGTH_SHORT).show();
                    }else if (errorCode == ErrorCode.SERVICEERROR){
                        Toast.makeText(mcontext, "服务器连接失败", Toast.LENGTH_SHORT).show();

                    }
                }
            }
            @Override
            public void onSuccess(BaseResponse response) {
                if (mcontext != null){
                    if (response.isSuccess()){
                        // The item's local quantity is set before the request, so a refused update
                        // only shows the server's message and leaves that value in place.
                        clickCheck.changeNum();
                    }else {
                        Toast.makeText(mcontext, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    /**
     * Callbacks for the parent: checkCheck runs after an item's flag flips, with its position and
     * id, and changeNum runs after the server accepts a quantity.
     */
    public interface onClickCheck{
        void checkCheck(int position,String id);
        void changeNum();
    }


}
