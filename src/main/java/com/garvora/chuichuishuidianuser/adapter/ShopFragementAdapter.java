/*
 * A RecyclerView adapter that shows shop rows from a list of SuperiorShopBean. Every position gets
 * the same item layout, and each row shows the shop's picture, name, area and distance. addMore
 * appends further pages to the same list and redraws. A tap opens ShopDetails with that shop's id,
 * name and phone number.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.ShopDetails;
import com.garvora.chuichuishuidianuser.bean.ADInfo;
import com.garvora.chuichuishuidianuser.bean.SuperiorShopBean;
import com.garvora.chuichuishuidianuser.view.ImageCycleView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * recyclerview 多布局
 */
public class ShopFragementAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    /**
     * The caller's list reference is kept as it is. addMore mutates that same list, so the caller
     * sees the appended shops too.
     */
    private List<SuperiorShopBean> data;
    private LayoutInflater mLayoutInflater;
    private OnitemClick onitemClick;
    // 轮播控件的监听事件
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            //点击轮播条目

        }

        @Override
        public void displayImage(ADInfo imageURL, ImageView imageView) {
            Picasso.with(context).load(imageURL.getUrl()).into(imageView);
        }
    };
    public ShopFragementAdapter(Context context, List<SuperiorShopBean> thisList) {
        this.context = context;
        this.data = thisList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Appends the new shops and then refreshes the whole list. It needs the constructor to have
     * received a non-null list, because addAll is called on it directly.
     */
    public void addMore(List<SuperiorShopBean> moreShopBean) {
        data.addAll(moreShopBean);
        notifyDataSetChanged();
    }

    public OnitemClick getOnitemClick() {
        return onitemClick;
    }

    public void setOnitemClick(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    public enum ITEM_TYPE {
        LayoutTop,
        LayoutItem
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局文件,并且实例化ViewHolder,
        return new ShopFragementAdapter.ItemViewHolder(mLayoutInflater.inflate(R.layout.item_shoper, parent, false));
    }
    public interface OnitemClick{
        void onItemClick(int position);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //判断Holder并且做不同的数据绑定

        if (holder instanceof ShopFragementAdapter.TopViewHolder) {
            //如果不需要数据绑定的可以为空啦
        } else if (holder instanceof ShopFragementAdapter.ItemViewHolder) {
            ShopFragementAdapter.ItemViewHolder ChuiholderItem = (ShopFragementAdapter.ItemViewHolder) holder;
            ChuiholderItem.myLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ShopDetails.class);
                    // ShopDetails receives the extras shopId, shopName and Tel, read from the bean
                    // at this row's bound position.
                    intent.putExtra("shopId",data.get(position).getId());
                    intent.putExtra("shopName",data.get(position).getShopName());
                    intent.putExtra("Tel",data.get(position).getUserTel());
                    context.startActivity(intent);
                }
            });

            SuperiorShopBean itemsBean = data.get(position);
            // Picasso loads the shop picture asynchronously into the row's image view.
            Picasso.with(context).load(itemsBean.getShopPic()).into(ChuiholderItem.itemImg);
            ChuiholderItem.itenName.setText(itemsBean.getShopName());
            ChuiholderItem.itemAddress.setText(itemsBean.getAreaName());
            ChuiholderItem.itemDesc.setText(itemsBean.getDistance());


        }
    }

    @Override
    public int getItemViewType(int position) {
        // Both branches give LayoutItem's ordinal, so every position has the same view type.
        return position == 0 ? ITEM_TYPE.LayoutItem.ordinal() : ITEM_TYPE.LayoutItem.ordinal();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty: it returns 0 rows instead of throwing.
        return data == null ? 0 : data.size();
    }
    /**
     * It has no bound views, and onCreateViewHolder never creates one.
     */
    public static class TopViewHolder extends RecyclerView.ViewHolder {
        public TopViewHolder(View itemView) {
            super(itemView);

        }

    }
    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.myLin)
        LinearLayout myLin;
        @BindView(R.id.itemImg)
        ImageView itemImg;
        @BindView(R.id.itenName)
        TextView itenName;
        @BindView(R.id.itemAddress)
        TextView itemAddress;
        @BindView(R.id.itemDesc)
        TextView itemDesc;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
