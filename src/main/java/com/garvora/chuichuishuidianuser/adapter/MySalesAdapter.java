/*
 * Lists a user's coupons in a RecyclerView, drawing each row as usable or greyed out. A coupon
 * counts as unusable when either its overdue flag or its used flag is "1". Tapping an unusable row
 * only shows a toast, while tapping a usable one hands its id and coupon amount to the
 * ItemClickListener given to the constructor. The coupon list is the caller's object, kept by
 * reference.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.MySalesResponse;

import java.util.List;

public class MySalesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mcontext;
    private List<MySalesResponse.UserCoupon.CouponBean> mlist;
    private ItemClickListener mlistener;

    public MySalesAdapter(Context context, List<MySalesResponse.UserCoupon.CouponBean> list, ItemClickListener listener) {
        this.mcontext = context;
        this.mlist = list;
        this.mlistener = listener;
    }

    /**
     * Appends in place but does not notify the adapter, so the caller must trigger a refresh for
     * the new rows to appear; a null argument throws.
     */
    public void addMore(List<MySalesResponse.UserCoupon.CouponBean> couponRows) {
        mlist.addAll(couponRows);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_mysales, parent, false));
    }

    /**
     * View.setBackground only exists from API 16, which is what this annotation declares.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final MySalesResponse.UserCoupon.CouponBean bean = mlist.get(position);
        // Both branches set the background, both text colours and the click listener, so a
        // recycled row does not carry the other state's look or action. Any flag value other than
        // "1", including null, counts as available.
        if ("1".equals(bean.getIsOverdue()) || "1".equals(bean.getIsUse())) {//已使用或已过期
            ((MyViewHolder) holder).ll_coupon.setBackground(ContextCompat.getDrawable(mcontext,R.mipmap.bg_disabled));
            ((MyViewHolder) holder).money.setTextColor(ContextCompat.getColor(mcontext,R.color.coupon_color_grey));
            ((MyViewHolder) holder).des_type.setTextColor(ContextCompat.getColor(mcontext,R.color.coupon_color_grey));
            ((MyViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(mcontext,"优惠券已使用或者已过期",Toast.LENGTH_SHORT).show();
                }
            });
        } else {//可用
            ((MyViewHolder) holder).ll_coupon.setBackground(ContextCompat.getDrawable(mcontext,R.mipmap.bg_available));
            ((MyViewHolder) holder).money.setTextColor(ContextCompat.getColor(mcontext,R.color.coupon_color_orange));
            ((MyViewHolder) holder).des_type.setTextColor(ContextCompat.getColor(mcontext,R.color.coupon_color_orange));
            ((MyViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener given to the constructor must be non-null; its second argument
                    // receives getCouponNum.
                    mlistener.OnItemClickListener(bean.getId(),bean.getCouponNum());
                }
            });
        }
        ((MyViewHolder) holder).money.setText("\u00A5" + " " + bean.getCouponNum());
        ((MyViewHolder) holder).time.setText("有效期至：" + bean.getOverDate());
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.ll_coupon)
        LinearLayout ll_coupon;
        @BindView(R.id.des_type)
        TextView des_type;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        /**
         * Receives the tapped coupon's id and its getCouponNum value.
         */
        void OnItemClickListener(String id, String limitSosts);
    }
}
