/*
 * Shows order summaries in a RecyclerView, one row per OrderBeans entry, and turns taps into
 * either a detail-screen launch or a call on a textClick callback. onBindViewHolder fills in the
 * date, shop name, shop image and a total line, then picks which action buttons to show from the
 * order status code. It attaches listeners that read the order back from the shared list by
 * position. The list is the caller's own object, held by reference, and addMore appends to it in
 * place; setTextClick must be called before any action button is tapped.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.JifenOrderDetailActivity;
import com.garvora.chuichuishuidianuser.activity.OrderDetailActivity;
import com.garvora.chuichuishuidianuser.bean.OrderBeans;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mcontext;
    private List<OrderBeans> mlist;
    /**
     * Receiver of cancel, confirm, evaluate and pay taps; it stays null until setTextClick is
     * called.
     */
    private textClick mTextClick;

    public MyOrderAdapter(Context context, List<OrderBeans> orderRows) {
        this.mcontext = context;
        // Kept by reference, not copied, so changes the caller makes to this list show up after
        // the next notify.
        this.mlist = orderRows;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_myorder, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final OrderBeans bean = mlist.get(position);
        ((MyViewHolder) holder).time.setText(bean.getCreateDate());
        ((MyViewHolder) holder).storename.setText(bean.getCcsdShop().getShopName());
        // Order type "2" totals in points and others in currency. For type "2" the price string is
        // parsed and truncated toward zero, e.g. "12.9" shows 12 points, and an empty or null
        // price shows 0; a non-numeric price makes the BigDecimal constructor throw
        // NumberFormatException.
        if ("2".equals(mlist.get(position).getOrderType())) {
            if (TextUtils.isEmpty(bean.getOrderPrice())) {
                ((MyViewHolder) holder).amount.setText("共" + bean.getProductSum() + "件商品" + "," + "合计" + "0" + "积分");
            } else {
                BigDecimal bg = new BigDecimal(bean.getOrderPrice());
                ((MyViewHolder) holder).amount.setText("共" + bean.getProductSum() + "件商品" + "," + "合计" + bg.intValue() + "积分");
            }
        } else {
            ((MyViewHolder) holder).amount.setText("共" + bean.getProductSum() + "件商品" + "," + "合计" + bean.getActulPayPrice() + "元");
        }
        // Picasso loads the shop image asynchronously into the recycled ImageView; getCcsdShop
        // must be non-null here and at the shop-name line above.
        Picasso.with(mcontext).load(bean.getCcsdShop().getShopPic()).into(((MyViewHolder) holder).store_pic);
        // recycled holders may have had the action bar hidden
        ((MyViewHolder) holder).ll_changestatus.setVisibility(View.VISIBLE);
        // Only statuses "1", "4" and "5" have actions. Each of those branches sets all four action
        // containers, because a recycled row may still show another status's buttons; every other
        // status hides the whole bar instead. The status must not be null, since equals is called
        // on it directly.
        if (bean.getOrderStatus().equals("1")) {//待付款
            ((MyViewHolder) holder).rl_cancle.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).rl_pay.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).rl_confirm.setVisibility(View.GONE);
            ((MyViewHolder) holder).rl_evaluate.setVisibility(View.GONE);
        } else if (bean.getOrderStatus().equals("4")) {//待收货
            ((MyViewHolder) holder).rl_pay.setVisibility(View.GONE);
            ((MyViewHolder) holder).rl_evaluate.setVisibility(View.GONE);
            ((MyViewHolder) holder).rl_confirm.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).rl_cancle.setVisibility(View.GONE);
        } else if (bean.getOrderStatus().equals("5")) {//待评价
            ((MyViewHolder) holder).rl_pay.setVisibility(View.GONE);
            ((MyViewHolder) holder).rl_evaluate.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).rl_confirm.setVisibility(View.GONE);
            ((MyViewHolder) holder).rl_cancle.setVisibility(View.GONE);
        } else {
            ((MyViewHolder) holder).ll_changestatus.setVisibility(View.GONE);
        }
        // Maps the status code to its label; codes outside "1" to "7" leave the label as the
        // holder last had it.
        switch (bean.getOrderStatus()) {
            case "1":
                ((MyViewHolder) holder).status.setText("待付款");
                break;
            case "2":
                ((MyViewHolder) holder).status.setText("已取消");
                break;
            case "3":
                ((MyViewHolder) holder).status.setText("待发货");
                break;
            case "4":
                ((MyViewHolder) holder).status.setText("待收货");
                break;
            case "5":
                ((MyViewHolder) holder).status.setText("待评价");
                break;
            case "6":
                ((MyViewHolder) holder).status.setText("已完成");
                break;
            case "7":
                ((MyViewHolder) holder).status.setText("代下单");
                break;
            default:
                break;
        }
        // Listeners are replaced on every bind, so a recycled row does not keep callbacks for an
        // earlier order. The captured position is used again at click time to read the order from
        // mlist.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Points orders (type "2") open JifenOrderDetailActivity and all others open
                // OrderDetailActivity; both receive the same three extras: orderId, orderNo and
                // orderStatus.
                if ("2".equals(bean.getOrderType())) {
                    Intent intent = new Intent(mcontext, JifenOrderDetailActivity.class);
                    intent.putExtra("orderId", mlist.get(position).getId());
                    intent.putExtra("orderNo", mlist.get(position).getOrderNo());
                    intent.putExtra("orderStatus", mlist.get(position).getOrderStatus());
                    mcontext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mcontext, OrderDetailActivity.class);
                    intent.putExtra("orderId", mlist.get(position).getId());
                    intent.putExtra("orderNo", mlist.get(position).getOrderNo());
                    intent.putExtra("orderStatus", mlist.get(position).getOrderStatus());
                    mcontext.startActivity(intent);
                }
            }
        });
        ((MyViewHolder) holder).cancel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires setTextClick to have been called; with no listener set, this tap throws
                // NullPointerException.
                mTextClick.cancleOnclick(mlist.get(position).getId());
            }
        });
        ((MyViewHolder) holder).confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTextClick.confirmOnclick(mlist.get(position).getId());
            }
        });
        ((MyViewHolder) holder).evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other callbacks, evaluate passes the adapter position along with the
                // order id.
                mTextClick.evaluateOnclick(position, mlist.get(position).getId());
            }
        });
        ((MyViewHolder) holder).gotopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Payment is keyed by order number rather than by id.
                mTextClick.gotoPay(mlist.get(position).getOrderNo());
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty here, though addMore needs a non-null list.
        return mlist == null ? 0 : mlist.size();
    }


    public void addMore(List<OrderBeans> orderRows) {
        // Appends to the caller's list and redraws every row; an empty argument still triggers a
        // full refresh, and a null argument throws.
        mlist.addAll(orderRows);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.confirm)
        TextView confirm;
        @BindView(R.id.cancel_order)
        TextView cancel_order;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.store_pic)
        ImageView store_pic;
        @BindView(R.id.storename)
        TextView storename;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.rl_pay)
        RelativeLayout rl_pay;
        @BindView(R.id.rl_confirm)
        RelativeLayout rl_confirm;
        @BindView(R.id.evaluate)
        TextView evaluate;
        @BindView(R.id.rl_evaluate)
        RelativeLayout rl_evaluate;
        @BindView(R.id.rl_cancle)
        RelativeLayout rl_cancle;
        @BindView(R.id.gotopay)
        TextView gotopay;
        @BindView(R.id.ll_changestatus)
        LinearLayout ll_changestatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setTextClick(textClick textClick) {
        mTextClick = textClick;
    }

    /**
     * Callbacks for the four row actions: cancel, confirm and evaluate pass the order id, while
     * pay passes the order number.
     */
    public interface textClick {
        void cancleOnclick(String id);

        void confirmOnclick(String id);

        void evaluateOnclick(int position, String id);

        void gotoPay(String orderNo);
    }
}
