/*
 * Drives a RecyclerView from one mixed list. A BannerBeans entry is drawn as the header, which
 * holds the carousel and the shortcut buttons, and every other entry is cast to SuperiorShopBean
 * and drawn as a shop row. getItemViewType chooses the layout from the element's runtime class.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it according to the
 * holder's class. setNews and replaceBanners expect the banner at index 0, and addMore appends
 * shops after it. getAllItems returns the same list object the constructor received, which these
 * methods change in place.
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
import com.garvora.chuichuishuidianuser.activity.JifenShopActivity;
import com.garvora.chuichuishuidianuser.activity.NewGuaranteeActivity;
import com.garvora.chuichuishuidianuser.activity.ShopDetails;
import com.garvora.chuichuishuidianuser.bean.ADInfo;
import com.garvora.chuichuishuidianuser.bean.BannerBeans;
import com.garvora.chuichuishuidianuser.bean.NewsBean;
import com.garvora.chuichuishuidianuser.bean.SuperiorShopBean;
import com.garvora.chuichuishuidianuser.view.ImageCycleView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class First_Shoper_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Object> myList;
    private LayoutInflater mLayoutInflater;
    private RecyclerView.ViewHolder holders;
    private OnitemClick onitemClick;
    private String mcity;

    public First_Shoper_Adapter(Context context, List<Object> myList, String mcity) {
        this.context = context;
        this.myList = myList;
        mLayoutInflater = LayoutInflater.from(context);
        this.mcity=mcity;
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the matching view
     * binding, which assigns them directly, so they must not be private.
     */
    public static class TopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.yq_first_view)
        ImageCycleView yq_first_view;
        @BindView(R.id.zzbz)
        LinearLayout zzbz;
        @BindView(R.id.gyxc)
        LinearLayout gyxc;
        @BindView(R.id.jdxc)
        LinearLayout jdxc;
        @BindView(R.id.zxhd)
        LinearLayout zxhd;
        @BindView(R.id.integral)
        LinearLayout integral;

        public TopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Bound the same way as TopViewHolder; the field names must match those assigned by its view
     * binding.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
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

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The ordinal is used as the view type: LayoutTop is 0 and LayoutItem is 1. getItemViewType
     * and onCreateViewHolder both go through ordinal(), so reordering the constants keeps them
     * consistent.
     */
    public enum ITEM_TYPE {
        LayoutTop,
        LayoutItem
    }

    /**
     * 添加轮播图 通知栏
     *
     * @param news
     */
    public void setNews(List<NewsBean> news) {
        // Element 0 must be the BannerBeans header, because the cast fails on a shop bean. On a
        // null or empty list nothing is updated and no refresh is posted.
        if (myList != null && myList.size() > 0) {
            BannerBeans b = (BannerBeans) myList.get(0);
            b.setNews(news);
            notifyDataSetChanged();
        }
    }

    //banner替换里一层轮播图
    public void replaceBanners(BannerBeans banners) {

        // The element at index 0 is replaced whatever its type. For example, [oldBanner, shopA]
        // becomes [banners, shopA] at the same size. On an empty list the banner is not inserted,
        // but the refresh below still runs.
        if (myList != null && myList.size() > 0) {
            myList.remove(0);
            myList.add(0, banners);
        }
        notifyDataSetChanged();

    }

    public First_Shoper_Adapter.OnitemClick getOnitemClick() {
        return onitemClick;
    }

    public List<Object> getAllItems() {
        return myList;
    }

    public void setOnitemClick(First_Shoper_Adapter.OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    public interface OnitemClick {
        void onItemClick(int p);

        void current();
    }

    /**
     * Appends after the existing rows, so the list must be non-null and mutable. The whole data
     * set is redrawn, not just the new range.
     */
    public void addMore(List<SuperiorShopBean> moreShopBean) {
        myList.addAll(moreShopBean);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.LayoutTop.ordinal()) {
            return new TopViewHolder(mLayoutInflater.inflate(R.layout.item_first_shoper_top, parent, false));
        } else {
            return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_shoper, parent, false));
        }
    }

    /**
     * Shared by every header bind. Image clicks are ignored; displayImage chooses the image source
     * per entry.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
        }

        @Override
        public void displayImage(ADInfo adInfo, ImageView imageView) {
            // A URL containing "http" is loaded from the network. Anything else falls back to the
            // entry's drawable resource id, so a non-http string URL is never loaded.
            if (adInfo.getUrl().contains("http")) {
                Picasso.with(context).load(adInfo.getUrl()).into(imageView);
            } else {
                Picasso.with(context).load(adInfo.getResourceId()).into(imageView);
            }

        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopViewHolder) {
            // The cast is safe here because getItemViewType produces a TopViewHolder only for
            // BannerBeans elements.
            BannerBeans bfs = (BannerBeans) myList.get(position);
            ArrayList<ADInfo> ar = bfs.getList();
            ((TopViewHolder) holder).yq_first_view.setImageResources(ar, mAdCycleViewListener);
            // Records the most recently bound header holder.
            holders = holder;
            ((TopViewHolder) holder).zzbz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewGuaranteeActivity.class);
                    intent.putExtra("flag", "1");
                    context.startActivity(intent);

                }
            });
            ((TopViewHolder) holder).gyxc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewGuaranteeActivity.class);
                    intent.putExtra("flag", "2");
                    context.startActivity(intent);
                }
            });
            ((TopViewHolder) holder).jdxc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewGuaranteeActivity.class);
                    intent.putExtra("flag", "3");
                    context.startActivity(intent);
                }
            });
            ((TopViewHolder) holder).zxhd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewGuaranteeActivity.class);
                    intent.putExtra("flag", "4");
                    context.startActivity(intent);
                }
            });


         ((TopViewHolder)holder).integral.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent intent = new Intent(context, JifenShopActivity.class);
                 context.startActivity(intent);
             }
         });

        } else if (holder instanceof ItemViewHolder) {
            // final so the click listener can read this row's bean; the listener is rebuilt on
            // each bind, so a recycled row always opens the shop it currently shows.
            final SuperiorShopBean bean = (SuperiorShopBean) myList.get(position);
            ((ItemViewHolder) holder).myLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ShopDetails.class);
                    intent.putExtra("shopId", bean.getId());
                    intent.putExtra("shopName", bean.getShopName());
                    intent.putExtra("Tel", bean.getUserTel());
                    context.startActivity(intent);
                }
            });


            // Picasso loads the picture asynchronously into itemImg. The distance value is shown
            // in itemDesc.
            Picasso.with(context).load(bean.getShopPic()).into(((ItemViewHolder) holder).itemImg);
            ((ItemViewHolder) holder).itenName.setText(bean.getShopName());
            ((ItemViewHolder) holder).itemAddress.setText(bean.getAreaName());
            ((ItemViewHolder) holder).itemDesc.setText(bean.getDistance());
        }
    }

    @Override
    public int getItemViewType(int p) {
        // Any element that is not a BannerBeans counts as a shop row, and onBindViewHolder then
        // casts it to SuperiorShopBean.
        Object o = myList.get(p);
        if (o instanceof BannerBeans) {
            return ITEM_TYPE.LayoutTop.ordinal();
        } else {
            return ITEM_TYPE.LayoutItem.ordinal();
        }
    }

    public int getItemCount() {
        // Returns 0 for a null list; the other methods, apart from setNews and replaceBanners, do
        // not check for null.
        return myList == null ? 0 : myList.size();
    }

    /**
     * Stores the city and redraws every row.
     */
    public void setCity(String city) {
        mcity = city;
        notifyDataSetChanged();
    }


}
