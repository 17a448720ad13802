/*
 * Shows a product detail page as rows of three kinds: an image carousel, a name, sales and price
 * row with an add button, and a pair of tabs that switch between an HTML description and a review
 * list. The list passed in sets only the row count and, through the class of each element, the row
 * type. The content of each row comes from the three beans given to the constructor.
 * getItemViewType chooses a type code, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from the bean for that type. The add button reports through the addCar
 * callback set with setAddCarListen.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.bean.ADInfo;
import com.garvora.chuichuishuidianuser.bean.ProductDetailType1Bean;
import com.garvora.chuichuishuidianuser.bean.ProductDetailType2Bean;
import com.garvora.chuichuishuidianuser.bean.ProductDetailType3Bean;
import com.garvora.chuichuishuidianuser.view.ImageCycleView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情适配器
 */
public class ProductDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type codes returned by getItemViewType and matched in onCreateViewHolder: one for the
     * carousel row, two for the name and price row, three for the tabbed detail row.
     */
    private static final int VIEWTYPEONE = 1;
    private static final int VIEWTYPETWO = 2;
    private static final int VIEWTYPETHREE = 3;
    private Context mcontext;
    /**
     * Only the class of each element is read. The text and images shown come from the three bean
     * fields below, so two elements of the same class give two identical rows.
     */
    private List<Object> mlist;
    /**
     * The add button in the type-two row calls this with no null check, so it has to be set before
     * that button can be clicked.
     */
    private addCar addCarListen;
    /**
     * Data source for the type-one row: its three round-image URLs feed the carousel.
     */
    ProductDetailType1Bean productDetailType1Bean;
    /**
     * Data source for the type-two row: name, sale count and minimum price.
     */
    ProductDetailType2Bean productDetailType1Bean2;
    /**
     * Data source for the type-three row: the HTML content and the review list.
     */
    ProductDetailType3Bean productDetailType1Bean3;

    public addCar getAddCarListen() {
        return addCarListen;
    }

    public void setAddCarListen(addCar addCarListen) {
        this.addCarListen = addCarListen;
    }

    public ProductDetailsAdapter(Context context, List<Object> mlist, ProductDetailType1Bean productDetailType1Bean, ProductDetailType2Bean productDetailType1Bean2, ProductDetailType3Bean productDetailType1Bean3) {
        mcontext = context;
        this.mlist = mlist;
        this.productDetailType1Bean = productDetailType1Bean;
        this.productDetailType1Bean2 = productDetailType1Bean2;
        this.productDetailType1Bean3 = productDetailType1Bean3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type code other than the three constants.
        RecyclerView.ViewHolder holder = null;
        if (viewType == VIEWTYPEONE) {
            // Types one and three are inflated with no parent, so the layout_ attributes on their
            // root are not applied. Type two passes the parent with attachToRoot false, so its
            // root keeps them.
            View view = LayoutInflater.from(mcontext).inflate(R.layout.item_productdetail_type1, null);
            holder = new ViewHolderOne(view);
        } else if (viewType == VIEWTYPETWO) {
            View view = LayoutInflater.from(mcontext).inflate(R.layout.item_productdetail_type2, parent, false);
            holder = new ViewHolderTwo(view);
        } else if (viewType == VIEWTYPETHREE) {
            View view = LayoutInflater.from(mcontext).inflate(R.layout.item_productdetail_type3, null);
            holder = new ViewHolderThree(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ProductDetailsAdapter.ViewHolderOne) {
            // One ADInfo per round-image URL, in the order 1, 2, 3. The listener's displayImage
            // later loads each URL with Picasso.
            ArrayList<ADInfo> listImg = new ArrayList<>();
            ADInfo ad1 = new ADInfo("1", productDetailType1Bean.getProductRound1(), "", "");
            listImg.add(ad1);
            ADInfo ad2 = new ADInfo("1", productDetailType1Bean.getProductRound2(), "", "");
            listImg.add(ad2);
            ADInfo ad3 = new ADInfo("1", productDetailType1Bean.getProductRound3(), "", "");
            listImg.add(ad3);
            ((ViewHolderOne) holder).banner.pushImageCycle();
            ((ViewHolderOne) holder).banner.setImageResources(listImg, mAdCycleViewListener);
        } else if (holder instanceof ProductDetailsAdapter.ViewHolderTwo) {
            ((ViewHolderTwo) holder).des_product.setText(productDetailType1Bean2.getProductName());
            // A null or empty sale count shows as "0人已购买". A count of "25" shows as "25人已购买".
            if (!TextUtils.isEmpty(productDetailType1Bean2.getSaleNum())){
                ((ViewHolderTwo) holder).buyperson.setText(productDetailType1Bean2.getSaleNum() + "人已购买");
            }else {
                ((ViewHolderTwo) holder).buyperson.setText("0" + "人已购买");

            }
            ((ViewHolderTwo) holder).price.setText("¥ " + productDetailType1Bean2.getMinPrice());
            ((ViewHolderTwo) holder).addproduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row passes nothing to the callback, so the host decides what to add.
                    addCarListen.addCar();
                }
            });
        } else if (holder instanceof ProductDetailsAdapter.ViewHolderThree) {
            ((ViewHolderThree) holder).rl_product.setSelected(true);
            ((ViewHolderThree) holder).rl_comment.setOnClickListener(new View.OnClickListener() {
                // Tapping the review tab marks it selected, clears the product tab, hides the HTML
                // detail and shows the review list. The product tab's handler below does the
                // reverse.
                @Override
                public void onClick(View v) {
                    ((ViewHolderThree) holder).rl_comment.setSelected(true);
                    ((ViewHolderThree) holder).rl_product.setSelected(false);
                    ((ViewHolderThree) holder).webView.setVisibility(View.GONE);
                    ((ViewHolderThree) holder).recycler_comment.setVisibility(View.VISIBLE);
                }
            });
            ((ViewHolderThree) holder).rl_product.setOnClickListener(new View.OnClickListener() {
                // Reverse of the review-tab handler. It brings back the product tab and the HTML
                // detail.
                @Override
                public void onClick(View v) {
                    ((ViewHolderThree) holder).rl_product.setSelected(true);
                    ((ViewHolderThree) holder).rl_comment.setSelected(false);
                    ((ViewHolderThree) holder).webView.setVisibility(View.VISIBLE);
                    ((ViewHolderThree) holder).recycler_comment.setVisibility(View.GONE);
                }
            });
            ((ViewHolderThree) holder).webView.setVisibility(View.VISIBLE);
            ((ViewHolderThree) holder).webView.loadDataWithBaseURL(" "
                    , productDetailType1Bean3.getContent()
                    , "text/html", "utf-8", null);

            ((ViewHolderThree) holder).webView.getSettings().setJavaScriptEnabled(true);
            ((ViewHolderThree) holder).webView.setWebChromeClient(new WebChromeClient());

            // A null or empty review list shows a count of 0. Three reviews show "用户评价(3)".
            if (productDetailType1Bean3.getEvaluate() != null && productDetailType1Bean3.getEvaluate().size() > 0) {
                ((ViewHolderThree) holder).des_comment.setText("用户评价(" + productDetailType1Bean3.getEvaluate().size() + ")");
            } else {
                ((ViewHolderThree) holder).des_comment.setText("用户评价(" + 0 + ")");
            }
            // Each bind gives the nested review list a new vertical layout manager and a new
            // adapter. That adapter reports zero rows when the review list is null.
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(mcontext);
            ((ViewHolderThree) holder).recycler_comment.setLayoutManager(layoutManager1);
            ((ViewHolderThree) holder).recycler_comment.setAdapter(new ProductDetails_CommentAdapter(mcontext, productDetailType1Bean3.getEvaluate()));
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewtype;
        // The checks run in this order. An element of any other class gets its position as its
        // type code.
        if (mlist.get(position) instanceof ProductDetailType1Bean) {
            viewtype = VIEWTYPEONE;
        } else if (mlist.get(position) instanceof ProductDetailType2Bean) {
            viewtype = VIEWTYPETWO;
        } else if (mlist.get(position) instanceof ProductDetailType3Bean) {
            viewtype = VIEWTYPETHREE;
        } else {
            viewtype = position;
        }
        return viewtype;
    }

    /**
     * Holds the carousel of the type-one row.
     */
    class ViewHolderOne extends RecyclerView.ViewHolder {

        private ImageCycleView banner;

        public ViewHolderOne(View itemView) {
            super(itemView);
            banner = (ImageCycleView) itemView.findViewById(R.id.banner);


        }
    }


    /**
     * Holds the name, sale count, price and add button of the type-two row.
     */
    class ViewHolderTwo extends RecyclerView.ViewHolder {

        private TextView des_product;
        private TextView buyperson;
        private TextView price;
        private TextView addproduct;

        public ViewHolderTwo(View itemView) {
            super(itemView);
            des_product = (TextView) itemView.findViewById(R.id.des_product);
            buyperson = (TextView) itemView.findViewById(R.id.buyperson);
            price = (TextView) itemView.findViewById(R.id.price);
            addproduct = (TextView) itemView.findViewById(R.id.addproduct);

        }
    }

    /**
     * Holds the two tab headers, the review count label and the two panes that the tabs switch
     * between.
     */
    class ViewHolderThree extends RecyclerView.ViewHolder {


        private RelativeLayout rl_product;
        private RelativeLayout rl_comment;
        private TextView des_comment;
        private RecyclerView recycler_comment;
        private WebView webView;

        public ViewHolderThree(View itemView) {
            super(itemView);
            des_comment = (TextView) itemView.findViewById(R.id.des_comment);
            rl_product = (RelativeLayout) itemView.findViewById(R.id.rl_product);
            rl_comment = (RelativeLayout) itemView.findViewById(R.id.rl_comment);
            recycler_comment = (RecyclerView) itemView.findViewById(R.id.recycler_comment);
            webView = (WebView) itemView.findViewById(R.id.webView);

        }
    }

    // 自定义图片加载居类
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        // Taps on carousel images do nothing.
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
        }

        @Override
        public void displayImage(ADInfo adInfo, ImageView imageView) {
            // Loads each entry's URL with Picasso into the image view that the carousel hands
            // over.
            Picasso.with(mcontext).load(adInfo.getUrl()).into(imageView);
        }
    };

    /**
     * Callback fired by the add button of the type-two row.
     */
    public interface addCar {
        void addCar();
    }
}
