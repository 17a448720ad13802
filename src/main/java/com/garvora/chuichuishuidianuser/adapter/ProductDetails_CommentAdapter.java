/*
 * Binds each product review to a row showing an avatar, a display name, a date, the text and a
 * star rating. The list passed in is kept, not copied. addMore appends to that same list and
 * redraws every row, so for addMore the caller's list must be non-null and must allow additions.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.bean.EventListBean;
import com.garvora.chuichuishuidianuser.view.StarBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 商品详情页面商品评论适配器
 */
public class ProductDetails_CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mcontext;
    /**
     * Shared with the caller. getItemCount treats null as empty, but onBindViewHolder and addMore
     * read it directly.
     */
    private List<EventListBean> temp2;


    public ProductDetails_CommentAdapter(Context context, List<EventListBean> temp2) {
        mcontext = context;
        this.temp2 = temp2;
    }
    /**
     * Because the stored list is the caller's own, the caller's list grows too.
     * notifyDataSetChanged redraws all rows, not only the new ones.
     */
    public void addMore(List<EventListBean> listBeans) {
        temp2.addAll(listBeans);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_productdetail_comment, parent, false);
        return new ProductDetails_CommentAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The avatar is requested only when a photo URL is present.
        if (!TextUtils.isEmpty(temp2.get(position).getUser().getPhoto())){
            Picasso.with(mcontext).load(temp2.get(position).getUser().getPhoto()).into(((MyViewHolder) holder).userhead);
        }
        // The display name falls back in order: the user's name, then the masked mobile number,
        // then "匿名用户".
        if (TextUtils.isEmpty(temp2.get(position).getUser().getName())){
            String phone = temp2.get(position).getUser().getMobile();
            if (TextUtils.isEmpty(phone)){
                ((MyViewHolder) holder).username.setText("匿名用户");
            }else {
                // Characters at index 3 to 6 become stars, so "13812345678" shows as
                // "138****5678". For a number of 3 to 6 characters the end index is clamped, so
                // "12345" shows as "123****".
                StringBuilder sb = new StringBuilder(phone);
                sb.replace(3, 7, "****");
                ((MyViewHolder) holder).username.setText(sb.toString());
            }
        }else {
            ((MyViewHolder) holder).username.setText(temp2.get(position).getUser().getName());
        }

        ((MyViewHolder) holder).time.setText(temp2.get(position).getCreateDate());
        ((MyViewHolder) holder).comment_content.setText(temp2.get(position).getEvaluateComment());

        // An empty or null level gives 0 stars. Otherwise the level goes through Float.parseFloat,
        // so "4.5" gives 4.5, and text that is not a number throws NumberFormatException.
        String level = temp2.get(position).getEvaluateLevel();
        ((MyViewHolder) holder).shopAddress.setStarMark(TextUtils.isEmpty(level) ? 0f : Float.parseFloat(level));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return temp2 == null ? 0 : temp2.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Despite its id, this StarBar shows the review's rating.
         */
        private StarBar shopAddress;
        private RoundedImageView userhead;
        private TextView username;
        private TextView time;
        private TextView comment_content;
        public MyViewHolder(View itemView) {
            super(itemView);
            shopAddress = (StarBar) itemView.findViewById(R.id.shopAddress);
            userhead =  (RoundedImageView) itemView.findViewById(R.id.userhead);
            username = (TextView) itemView.findViewById(R.id.username);
            time = (TextView) itemView.findViewById(R.id.time);
            comment_content = (TextView) itemView.findViewById(R.id.comment_content);
        }
    }
}
