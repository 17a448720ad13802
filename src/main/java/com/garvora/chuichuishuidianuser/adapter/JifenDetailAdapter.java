/*
 * Shows a list of points records, one row layout per record. Each row gets a signed amount colored
 * by its sign, a label chosen by the record's integral type, and its creation date. addMore
 * appends records to the shared list and redraws everything.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.bean.JifenDetailBean;

import java.math.BigDecimal;
import java.util.List;

public class JifenDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mcontext;
    private List<JifenDetailBean> mlist;

    public JifenDetailAdapter(Context context, List<JifenDetailBean> list){
        mcontext=context;
        mlist=list;
    }

    public void addMore(List<JifenDetailBean> newList){
        mlist.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_jifendetail, parent
                , false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JifenDetailBean bb = mlist.get(position);
        // BigDecimal.compareTo returns 1 only for a positive amount. For example, 5 shows "+5积分"
        // in DistanceTextColor, while 0 or -3 show "0积分" or "-3积分" in the other color. The text
        // uses the BigDecimal's own scale, so 5.00 shows as "+5.00积分".
        if(bb.getIntegralNum().compareTo(new BigDecimal(0))==1){ //正
            ((ViewHolder)holder).money.setTextColor(ContextCompat.getColor(mcontext,R.color
                    .DistanceTextColor));
            ((ViewHolder)holder).money.setText("+"+bb.getIntegralNum()+"积分");
        }else{
            ((ViewHolder)holder).money.setTextColor(ContextCompat.getColor(mcontext,R.color
                    ._32a8e0));
            ((ViewHolder)holder).money.setText(bb.getIntegralNum()+"积分");
        }

        // Only the string "1" selects the purchase-order label; any other value, including null,
        // gets the service-order label, and calling equals on the literal avoids a null
        // dereference.
        if("1".equals(bb.getIntegralType())){
            ((ViewHolder) holder).status.setText("购买订单");
        }else{
            ((ViewHolder) holder).status.setText("服务订单");
        }

        ((ViewHolder)holder).time.setText(bb.getCreateDate());
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Looks up its three TextViews once at creation, so onBindViewHolder does no id lookups when
     * rows are recycled.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView money;
        private TextView status;
        private TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            money = itemView.findViewById(R.id.money);
            status = itemView.findViewById(R.id.status);
            time = itemView.findViewById(R.id.time);
        }
    }

}
