/*
 * Shows second-level shop categories in a RecyclerView, one row per list entry with an image and a
 * name, and opens ProductListActivity when a row is tapped. The context, list and id come in
 * through the constructor and are kept as the given references. Each bound row reads its bean by
 * position. Its click sends that row's id together with the constructor's id to the next screen.
 */
package com.garvora.chuichuishuidianuser.adapter.newadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.ProductListActivity;
import com.garvora.chuichuishuidianuser.bean.newbean.ShopSecondDivideBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShopRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mcontext;
    private List<ShopSecondDivideBean> mlist;
    /**
     * Same for every row; each click sends it as the firstid extra.
     */
    private String mid;
    public ShopRightAdapter(Context context,List<ShopSecondDivideBean> list,String id){
        mcontext=context;
        mlist=list;
        mid=id;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_shopright,parent,false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
      final ShopSecondDivideBean bean =mlist.get(position);
       // TextUtils.isEmpty treats null and "" alike, so neither starts a load; a load that fails
       // shows the tu01 image instead.
       if(!TextUtils.isEmpty(bean.getImgUrl())){
            Picasso.with(mcontext).load(bean.getImgUrl()).error(R.mipmap.tu01).into(((ViewHolder)holder).iv_product);
        }
        ((ViewHolder)holder).des.setText(bean.getKindName());
       ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent=new Intent(mcontext,ProductListActivity.class);
               // The tapped row's own id goes under id, while firstid carries the id shared by all
               // rows.
               intent.putExtra("id",bean.getId());
               intent.putExtra("firstid", mid);
               mcontext.startActivity(intent);

           }
       });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked for a position.
        return mlist==null?0:mlist.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_product)ImageView iv_product;
        @BindView(R.id.des)TextView des;
        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here fills iv_product and des through
            // ShopRightAdapter$ViewHolder_ViewBinding, so both are set before any onBindViewHolder
            // call.
            ButterKnife.bind(this,itemView);
        }
    }

}
