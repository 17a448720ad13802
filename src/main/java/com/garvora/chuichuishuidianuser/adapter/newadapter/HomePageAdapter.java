/*
 * Renders the home page as one RecyclerView whose rows are section beans of mixed types held in a
 * single list. Each element's runtime class picks its view type in getItemViewType, and that
 * number drives onCreateViewHolder to inflate a matching layout and onBindViewHolder to fill it.
 * Banner images load through Picasso via a shared cycle-view listener, and tapping a banner image
 * or a ticker headline opens a detail screen by id. Grid and list sections hand their item lists
 * to nested adapters. addItem inserts sections at fixed positions and notifies the RecyclerView so
 * only the new row is laid out.
 */
package com.garvora.chuichuishuidianuser.adapter.newadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.ArticleActivity;
import com.garvora.chuichuishuidianuser.activity.newactivity.BannerDetailActivity;
import com.garvora.chuichuishuidianuser.bean.ADInfo;
import com.garvora.chuichuishuidianuser.bean.newbean.ClassifyItemBean;
import com.garvora.chuichuishuidianuser.bean.newbean.HomeAdvertiseBean;
import com.garvora.chuichuishuidianuser.bean.newbean.HomeBannerBean;
import com.garvora.chuichuishuidianuser.bean.newbean.HomeBarginPriceBean;
import com.garvora.chuichuishuidianuser.bean.newbean.HomeClassifyBean;
import com.garvora.chuichuishuidianuser.bean.newbean.HomeInfomationBean;
import com.garvora.chuichuishuidianuser.bean.newbean.HomePackageBean;
import com.garvora.chuichuishuidianuser.bean.newbean.HomeRecommendBean;
import com.garvora.chuichuishuidianuser.bean.newbean.HomeRecommendItemBean;
import com.garvora.chuichuishuidianuser.bean.newbean.PackageItemBean;
import com.garvora.chuichuishuidianuser.enumclass.HomePageAdapterEnum;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.NewInfomationBean;
import com.garvora.chuichuishuidianuser.view.ImageCycleView;
import com.garvora.chuichuishuidianuser.view.verticalbanner.ADTextView;
import com.garvora.chuichuishuidianuser.view.verticalbanner.OnAdChangeListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mcontext;
    /**
     * Holds beans of several unrelated classes, so every read casts by the type that
     * getItemViewType reports for that position.
     */
    private List<Object> mlist;
    private LayoutInflater mLayoutInflater;

    /**
     * A null list becomes a new empty ArrayList, so mlist is never null afterwards. A non-null
     * list is kept by reference, so addItem also changes the caller's list.
     */
    public HomePageAdapter(Context context, List<Object> list) {
        mcontext = context;
        if (list == null) {
            mlist = new ArrayList<>();
        } else {
            mlist = list;
        }
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Places a section by its class: a banner always goes first, a classify bean goes second and
     * an information bean goes fourth. Any other class is ignored. Each branch inserts before
     * notifying, so the adapter's count already includes the new row when the RecyclerView is told
     * about it.
     */
    public void addItem(Object item) {
        if (item instanceof HomeBannerBean) {
            mlist.add(0, item);
            notifyItemInserted(0);
        } else if (item instanceof HomeClassifyBean) {
            // Index 1 is used only when at least two rows exist. For example, with only a banner
            // present the size is 1, so the bean is appended and lands at index 1 anyway.
            if (mlist.size() >= 2) {
                mlist.add(1, item);
                notifyItemInserted(1);
            } else {
                mlist.add(item);
                notifyItemInserted(mlist.size() - 1);
            }
        } else if (item instanceof HomeInfomationBean) {
            // With three rows, this is false and the bean is appended at index 3, which matches
            // the position the other branch would use.
            if (mlist.size() >= 4) {
                mlist.add(3, item);
                notifyItemInserted(3);
            } else {
                mlist.add(item);
                notifyItemInserted(mlist.size() - 1);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        // Matches the raw numbers returned by getItemViewType. A view type with no case here, such
        // as the advertise or bargain rows, is bound with nothing.
        switch (getItemViewType(position)) {
            case 0:/*banner*/
                HomeBannerBean listbaner = (HomeBannerBean) mlist.get(position);
                // An empty or null image list leaves the cycle view as it is.
                if (listbaner.getList() != null && listbaner.getList().size() > 0)
                ((ViewHolder_Banner) holders).yq_first_view.setImageResources(listbaner.getList(), mAdCycleViewListener);
                break;
            case 1: //分类
                final HomeClassifyBean listInfo = (HomeClassifyBean) mlist.get(position);
                List<ClassifyItemBean> listclassify = listInfo.getList();
                if (listclassify != null && listclassify.size() > 0) {
                    // Five columns for category icons. A new layout manager and a new nested
                    // adapter are set on every bind, because a recycled holder may have held
                    // another list.
                    GridLayoutManager layoutManage = new GridLayoutManager(mcontext, 5);
                    ((ViewHolder_Classify) holders).recyclerview_classify.setLayoutManager(layoutManage);//第2个参数为几列
                    ((ViewHolder_Classify) holders).recyclerview_classify.setAdapter(new HomeClassifyItemAdapter(mcontext, listclassify));
                }

                break;
            case 3: //信息
                final HomeInfomationBean listinfomation = (HomeInfomationBean) mlist.get(position);
                final List<NewInfomationBean> newInfomationBeans = listinfomation.getList();
                if (newInfomationBeans != null && newInfomationBeans.size() > 0) {
                    // Collects only the titles, in the same order as the beans, because the ticker
                    // shows plain strings.
                    List<String> list = new ArrayList<String>();
                    for (int i = 0; i < newInfomationBeans.size(); i++) {
                        list.add(newInfomationBeans.get(i).getNewTitle());
                    }
                    ((ViewHolder_Infomation) holders).mADTextView.setInterval(6000);
                    ((ViewHolder_Infomation) holders).mADTextView.init(list, new OnAdChangeListener() {
                        @Override
                        public void DiyTextView(final TextView textView) {

                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Maps the clicked text back to its bean by comparing titles.
                                    // The first bean with an equal title wins, so with duplicate
                                    // titles the earliest id is opened.
                                    String s = textView.getText().toString().trim();
                                    for (int i = 0; i < newInfomationBeans.size(); i++) {
                                        if (s.equals(newInfomationBeans.get(i).getNewTitle())) {
                                            Intent intent = new Intent(mcontext, ArticleActivity.class);
                                            intent.putExtra("id", newInfomationBeans.get(i).getId());
                                            mcontext.startActivity(intent);
                                            break;
                                        }
                                    }
                                }
                            });

                        }
                    });


                }
                break;
            case 4: //套餐
                HomePackageBean listPackage = (HomePackageBean) mlist.get(position);
                List<PackageItemBean> list = listPackage.getList();
                if (list != null && list.size() > 0) {
                    // Two columns for package cards. The nested adapter is replaced only when the
                    // list has items.
                    GridLayoutManager layoutManage = new GridLayoutManager(mcontext, 2);
                    ((ViewHolder_Package) holders).recycler_package.setLayoutManager(layoutManage);//第2个参数为几列
                    ((ViewHolder_Package) holders).recycler_package.setAdapter(new HomePackageItemAdapter(mcontext, list));
                }
                break;
            case 6: //推荐
                final HomeRecommendBean recommendBean = (HomeRecommendBean) mlist.get(position);
                List<HomeRecommendItemBean> list_rec = recommendBean.getList();

                ((ViewHolder_Recommend) holders).recycler_recommend.setAdapter(new HomeRecommendItemAdapter(mcontext, list_rec));

                break;
        }
    }

    @Override
    public int getItemCount() {
        // The null branch cannot be reached after the constructor runs, since the constructor
        // replaces null with an empty list.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Tests the classes in a fixed order, and anything unmatched falls through to the
        // recommend layout. For example, a HomePackageBean yields Layout_Package's ordinal, while
        // an unrelated object is treated as a recommend row and is later cast to
        // HomeRecommendBean.
        return mlist.get(position) instanceof HomeBannerBean ? HomePageAdapterEnum.Layout_Banner.ordinal() : mlist.get(position) instanceof HomeClassifyBean ? HomePageAdapterEnum.Layout_Classification.ordinal() : mlist.get(position) instanceof HomeAdvertiseBean ? HomePageAdapterEnum.Layout_Advertise.ordinal() : mlist.get(position) instanceof HomeInfomationBean ? HomePageAdapterEnum.Layout_Infomation.ordinal() : mlist.get(position) instanceof HomePackageBean ? HomePageAdapterEnum.Layout_Package.ordinal() : mlist.get(position) instanceof HomeBarginPriceBean ? HomePageAdapterEnum.Layout_BarginPriceProduct.ordinal() : HomePageAdapterEnum.Layout_Recommend.ordinal();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mirrors getItemViewType one to one. Unmatched view types get the recommend layout, so
        // the two chains must be kept in the same order when sections are added.
        return viewType == HomePageAdapterEnum.Layout_Banner.ordinal() ? new ViewHolder_Banner(mLayoutInflater.inflate(R.layout.view_home_banner, parent, false)) : viewType == HomePageAdapterEnum.Layout_Classification.ordinal() ? new ViewHolder_Classify(mLayoutInflater.inflate(R.layout.view_home_classify, parent, false)) : viewType == HomePageAdapterEnum.Layout_Advertise.ordinal() ? new ViewHolder_Advertise(mLayoutInflater.inflate(R.layout.view_home_advertise, parent, false)) : viewType == HomePageAdapterEnum.Layout_Infomation.ordinal() ? new ViewHolder_Infomation(mLayoutInflater.inflate(R.layout.view_home_infomation, parent, false)) : viewType == HomePageAdapterEnum.Layout_Package.ordinal() ? new ViewHolder_Package(mLayoutInflater.inflate(R.layout.view_home_package, parent, false)) : viewType == HomePageAdapterEnum.Layout_BarginPriceProduct.ordinal() ? new ViewHolder_BarginPrice(mLayoutInflater.inflate(R.layout.view_home_barginprice, parent, false)) : new ViewHolder_Recommend(mLayoutInflater.inflate(R.layout.view_home_recommend, parent, false));

    }

    //轮播图
    class ViewHolder_Banner extends RecyclerView.ViewHolder {
        private ImageCycleView yq_first_view;

        public ViewHolder_Banner(View itemView) {
            super(itemView);
            yq_first_view = itemView.findViewById(R.id.yq_first_view);
        }
    }

    //分类信息
    class ViewHolder_Classify extends RecyclerView.ViewHolder {
        private RecyclerView recyclerview_classify;

        public ViewHolder_Classify(View itemView) {
            super(itemView);
            recyclerview_classify = itemView.findViewById(R.id.recyclerview_classify);
        }
    }

    //广告信息
    class ViewHolder_Advertise extends RecyclerView.ViewHolder {
        /**
         * Binds no child views, so the advertise layout shows only its static content.
         */
        public ViewHolder_Advertise(View itemView) {
            super(itemView);
        }
    }

    //上下轮播信息
    class ViewHolder_Infomation extends RecyclerView.ViewHolder {
        private ADTextView mADTextView;

        public ViewHolder_Infomation(View itemView) {
            super(itemView);
            mADTextView = itemView.findViewById(R.id.content1);
        }
    }

    //套餐
    class ViewHolder_Package extends RecyclerView.ViewHolder {
        private RecyclerView recycler_package;

        public ViewHolder_Package(View itemView) {
            super(itemView);
            recycler_package = itemView.findViewById(R.id.recycler_package);
        }
    }

    //特价
    class ViewHolder_BarginPrice extends RecyclerView.ViewHolder {
        private TextView tv_bargin_left_former, money1_former, money2_former, money3_former, money4_former;

        public ViewHolder_BarginPrice(View itemView) {
            super(itemView);
            // Every former-price label is struck through once at creation, and the flag then stays
            // with the recycled holder.
            tv_bargin_left_former = itemView.findViewById(R.id.tv_bargin_left_former);
            tv_bargin_left_former.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            money1_former = itemView.findViewById(R.id.money1_former);
            money1_former.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            money2_former = itemView.findViewById(R.id.money2_former);
            money2_former.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            money3_former = itemView.findViewById(R.id.money3_former);
            money3_former.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            money4_former = itemView.findViewById(R.id.money4_former);
            money4_former.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    //推荐Recommend
    class ViewHolder_Recommend extends RecyclerView.ViewHolder {
        private RecyclerView recycler_recommend;

        public ViewHolder_Recommend(View itemView) {
            super(itemView);
            recycler_recommend = itemView.findViewById(R.id.recycler_recommend);
            // Set once per holder because this vertical list never changes orientation.
            // onBindViewHolder then only swaps the adapter.
            recycler_recommend.setLayoutManager(new LinearLayoutManager(mcontext));
        }
    }

    /**
     * A single listener shared by every banner holder. It both loads each image and attaches that
     * image's click handler.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
        }

        @Override
        public void displayImage(final ADInfo adInfo, ImageView imageView) {
            // A URL containing "http" is loaded remotely. Anything else is treated as a local
            // drawable and loaded by resource id.
            if (adInfo.getUrl().contains("http")) {
                Picasso.with(mcontext).load(adInfo.getUrl()).into(imageView);
            } else {
                Picasso.with(mcontext).load(adInfo.getResourceId()).into(imageView);
            }
            // Captures this image's ADInfo, so each banner page opens the detail screen with its
            // own id.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mcontext, BannerDetailActivity.class);
                    intent.putExtra("id", adInfo.getId());
                    mcontext.startActivity(intent);
                }
            });
        }
    };
}
