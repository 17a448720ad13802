/*
 * A RecyclerView adapter that shows a fixed list of five shops. getItemViewType picks a layout id,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills an item holder from
 * hard-coded names, addresses and images chosen by position. A tap on a row opens ShopDetails. The
 * list passed to the constructor is stored, but row content and row count do not come from it.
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
import com.garvora.chuichuishuidianuser.view.ImageCycleView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * recyclerview 多布局
 */
public class Scond_Shoper_Adapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    /**
     * Stored by the constructor. The rows shown below do not depend on it.
     */
    private ArrayList<ADInfo> myList;
    private LayoutInflater mLayoutInflater;
    /**
     * Set and returned through the accessors. onBindViewHolder does not call it.
     */
    private OnitemClick onitemClick;
    // 轮播控件的监听事件
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            //点击轮播条目

        }

        @Override
        public void displayImage(ADInfo imageURL, ImageView imageView) {
            // Picasso loads the image at the ad's URL asynchronously, using the adapter's context.
            Picasso.with(context).load(imageURL.getUrl()).into(imageView);
        }
    };
    public Scond_Shoper_Adapter(Context context, ArrayList<ADInfo> thisList) {
        this.context = context;
        this.myList = thisList;
        // The inflater is built once from the constructor's context and reused for every row that
        // gets created.
        mLayoutInflater = LayoutInflater.from(context);
    }

    public OnitemClick getOnitemClick() {
        return onitemClick;
    }

    public void setOnitemClick(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    /**
     * The view type is passed as an int, so ordinal() is used: LayoutTop is 0 and LayoutItem is 1.
     * Reordering these constants changes which layout each type inflates.
     */
    public enum ITEM_TYPE {
        LayoutTop,
        LayoutItem
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局文件,并且实例化ViewHolder,
        if (viewType == ITEM_TYPE.LayoutTop.ordinal()) {
            return new Scond_Shoper_Adapter.TopViewHolder(mLayoutInflater.inflate(R.layout.item_first_shoper_top, parent, false));
        }
        return new Scond_Shoper_Adapter.ItemViewHolder(mLayoutInflater.inflate(R.layout.item_shoper_old, parent, false));
    }
    public interface OnitemClick{
        void onItemClick(int position);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //判断Holder并且做不同的数据绑定

        if (holder instanceof Scond_Shoper_Adapter.TopViewHolder) {
            //如果不需要数据绑定的可以为空啦
        } else if (holder instanceof Scond_Shoper_Adapter.ItemViewHolder) {
            // The cast is safe because of the instanceof check just above.
            Scond_Shoper_Adapter.ItemViewHolder ChuiholderItem = (Scond_Shoper_Adapter.ItemViewHolder) holder;
            // Each bind sets a new listener, which replaces the one left on a recycled row.
            ChuiholderItem.myLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intent carries no extras, so the same ShopDetails screen opens whichever
                    // row is tapped.
                    Intent intent = new Intent(context, ShopDetails.class);
                    context.startActivity(intent);
                }
            });
            // Positions run from 0 to 4 because getItemCount returns 5, so position + 1 selects
            // cases 1 to 5.
            switch (position + 1){
                // Cases 1 to 3 show bundled mipmap images. Cases 4 and 5 load their images over
                // the network with Picasso.
                case 1:
                    ChuiholderItem.itemImg.setImageResource(R.mipmap.shop1);
                    ChuiholderItem.itenName.setText("豪达家具店");
                    ChuiholderItem.itemAddress.setText("湖北省武汉市武昌区友谊大道18号");
                    ChuiholderItem.itemDesc.setText("150M");
                    break;
                case 2:
                    ChuiholderItem.itemImg.setImageResource(R.mipmap.shop2);
                    ChuiholderItem.itenName.setText("资源建材");
                    ChuiholderItem.itemAddress.setText("武昌区和平大道789号(近和平大世界)");
                    ChuiholderItem.itemDesc.setText("15KM");
                    break;
                case 3:
                    ChuiholderItem.itemImg.setImageResource(R.mipmap.shop3);
                    ChuiholderItem.itenName.setText("海峰建材");
                    ChuiholderItem.itemAddress.setText("硚口区东西湖大道狮1号舵落口大市场");
                    ChuiholderItem.itemDesc.setText("213KM");
                    break;
                case 4:
                    Picasso.with(context).load("http://hiphotos.baidu.com/map/pic/item/e4dde71190ef76c6753478449e16fdfaae5167ff.jpg").into(ChuiholderItem.itemImg);
                    ChuiholderItem.itenName.setText("金盛国际家居(友谊广场店)");
                    ChuiholderItem.itemAddress.setText("湖北省武汉市武昌区友谊大道18号");
                    ChuiholderItem.itemDesc.setText("252KM");
                    break;
                case 5:
                    Picasso.with(context).load("http://hiphotos.baidu.com/lbsugc/pic/item/7c1ed21b0ef41bd54688385f54da81cb38db3d46.jpg").into(ChuiholderItem.itemImg);
                    ChuiholderItem.itenName.setText("业之峰装饰(中北路分店)");
                    ChuiholderItem.itemAddress.setText("湖北省武汉市洪山区中北路岳家嘴285号");
                    ChuiholderItem.itemDesc.setText("22KM");
                    break;
                // No shop data is set here, so a recycled row that reached this case would keep
                // its previous contents.
                default:
                    break;
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Both branches return LayoutItem's ordinal (1). Every row therefore gets an
        // ItemViewHolder, and onBindViewHolder never receives a TopViewHolder.
        return position == 0 ? ITEM_TYPE.LayoutItem.ordinal() : ITEM_TYPE.LayoutItem.ordinal();
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 5 to match the five switch cases, whatever the size of myList.
        return 5;
    }
    public static class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.yq_first_view)
        ImageCycleView yq_first_view;
        public TopViewHolder(View itemView) {
            super(itemView);
            // The required-view lookups in the generated binding throw here if the inflated layout
            // lacks yq_first_view.
            ButterKnife.bind(this, itemView) ;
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
            // Fills the five @BindView fields. A layout missing any of these ids fails at this
            // point.
            ButterKnife.bind(this,itemView);
        }
    }
}
