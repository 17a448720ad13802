/*
 * Shows a list of service orders in a RecyclerView. Each row is inflated from item_myservice, and
 * MyViewHolder gets its seven views through ButterKnife. onBindViewHolder fills those views from
 * the ItemBean at that position, turning the order status code into a label. The adapter keeps the
 * list object it was given, so addMore grows that same list. Tapping a row opens
 * ServiceDetailActivity with the order's id under the extra "id".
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
import com.garvora.chuichuishuidianuser.activity.ServiceDetailActivity;
import com.garvora.chuichuishuidianuser.bean.MyServiceListItemBean;
import com.squareup.picasso.Picasso;

import java.util.List;

//我的服务适配器
public class MyServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mcontext;
    /**
     * This is the caller's list object itself. It may be null, which getItemCount treats as zero
     * rows.
     */
    private List<MyServiceListItemBean.ItemBean> mlist;

    public MyServiceAdapter(Context mcontext, List<MyServiceListItemBean.ItemBean> mlist) {
        this.mcontext = mcontext;
        this.mlist = mlist;
    }

    /**
     * Appends in place to the held list, so the caller's list grows too. No notify call is made in
     * this method.
     */
    public void addMore(List<MyServiceListItemBean.ItemBean> mlist) {
        this.mlist.addAll(mlist);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row takes the parent's layout params while RecyclerView
        // adds the view itself.
        return new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_myservice, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyServiceListItemBean.ItemBean bean = mlist.get(position);
        // Codes 1 to 7 and 9 each get their own label. Anything else, such as 8, an unknown code
        // or null, falls through to the last label. Calling equals on the literal means a null
        // status never throws.
        if("1".equals(bean.getOrderStatus())){
            ((MyViewHolder)holder).status.setText("待抢单");
        }else if("2".equals(bean.getOrderStatus())){
            ((MyViewHolder)holder).status.setText("待接单");
        }else if("3".equals(bean.getOrderStatus())){
            ((MyViewHolder)holder).status.setText("已取消");
        }else if("4".equals(bean.getOrderStatus())){
            ((MyViewHolder)holder).status.setText("已拒绝");
        }else if("5".equals(bean.getOrderStatus())){
            ((MyViewHolder)holder).status.setText("待服务");
        }else if("6".equals(bean.getOrderStatus())){
            ((MyViewHolder)holder).status.setText("待验收");
        }else if("7".equals(bean.getOrderStatus())){
            ((MyViewHolder)holder).status.setText("待评价");
        }else if("9".equals(bean.getOrderStatus())){
            ((MyViewHolder)holder).status.setText("待支付");
        }else  {
            ((MyViewHolder)holder).status.setText("已完成");
        }
        // Picasso loads the first service picture asynchronously into the icon view.
        Picasso.with(mcontext).load(bean.getServicePic1()).into(((MyViewHolder)holder).icon_flag);
        ((MyViewHolder)holder).servicename.setText(bean.getServiceName());
        ((MyViewHolder)holder).address.setText(bean.getRegionAddress()+bean.getDetailAddress());
        ((MyViewHolder)holder).time.setText("预约时间："+bean.getServiceTime());
        ((MyViewHolder)holder).distance.setText(bean.getDistance());
        ((MyViewHolder)holder).money.setText("¥"+bean.getUrgentMoney());
        // The listener captures the bean bound at this position. A recycled row gets a new
        // listener on each bind, so it opens the order it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mcontext, ServiceDetailActivity.class);
                intent.putExtra("id",bean.getId());
                mcontext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_flag)
        ImageView icon_flag;

        @BindView(R.id.status)
        TextView status;

        @BindView(R.id.servicename)
        TextView servicename;

        @BindView(R.id.money)
        TextView money;

        @BindView(R.id.address)
        TextView address;

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.distance)
        TextView distance;



        public MyViewHolder(View itemView) {

            super(itemView);
            // Assigns the @BindView fields from itemView. This must happen before onBindViewHolder
            // touches them.
            ButterKnife.bind(this, itemView);

        }
    }

}
