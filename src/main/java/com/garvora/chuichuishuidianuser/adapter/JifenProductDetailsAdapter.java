/*
 * Builds a points-product detail screen as a RecyclerView with up to three kinds of rows: an image
 * banner, a name, sales and price block with a cart button, and a tabbed area that switches
 * between an HTML description and user comments. mlist only sets the row count and, through the
 * class of each element, the row type at each position. The content always comes from the three
 * beans passed separately to the constructor. getItemViewType maps each element's class to a type
 * code, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it in.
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class JifenProductDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row type codes returned by getItemViewType and matched in onCreateViewHolder. Because they
     * are 1 to 3, they can coincide with a raw position that getItemViewType falls back to.
     */
    private static final int VIEWTYPEONE = 1;
    private static final int VIEWTYPETWO = 2;
    private static final int VIEWTYPETHREE = 3;

    private Context mcontext;
    private List<Object> mlist;
    /**
     * Content for the banner, info and description rows in that order; a single bean fills every
     * row of its type.
     */
    ProductDetailType1Bean productDetailType1Bean;
    ProductDetailType2Bean productDetailType1Bean2;
    ProductDetailType3Bean productDetailType1Bean3;

    /**
     * Receives cart-button taps. It must be set through setAddCarListen before the button is
     * pressed, because the click handler calls it directly.
     */
    private addCar addCarListen;


    public addCar getAddCarListen() {
        return addCarListen;
    }

    public void setAddCarListen(addCar addCarListen) {
        this.addCarListen = addCarListen;
    }


    public JifenProductDetailsAdapter(Context context, List<Object> list,
                                      ProductDetailType1Bean productDetailType1Bean,
                                      ProductDetailType2Bean productDetailType1Bean2,
                                      ProductDetailType3Bean productDetailType1Bean3) {
        mcontext = context;
        mlist = list;
        this.productDetailType1Bean = productDetailType1Bean;
        this.productDetailType1Bean2 = productDetailType1Bean2;
        this.productDetailType1Bean3 = productDetailType1Bean3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null when viewType matches none of the three codes, and that null is what
        // RecyclerView receives.
        RecyclerView.ViewHolder holder = null;
        if (viewType == VIEWTYPEONE) {
            // Inflated without a parent, so the layout_ attributes of the root element are not
            // applied; type two passes parent with attachToRoot false so its attributes are kept,
            // and type three is inflated the same way as this one.
            View view = LayoutInflater.from(mcontext).inflate(R.layout.item_productdetail_type1, null);
            holder = new ViewHolderOne(view);
        } else if (viewType == VIEWTYPETWO) {
            View view = LayoutInflater.from(mcontext).inflate(R.layout.item_productdetail_jifentype2, parent, false);
            holder = new ViewHolderTwo(view);
        } else if (viewType == VIEWTYPETHREE) {
            View view = LayoutInflater.from(mcontext).inflate(R.layout.item_productdetail_type3, null);
            holder = new ViewHolderThree(view);
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderOne) {
            ArrayList<ADInfo> listImg = new ArrayList<ADInfo>();
            // The banner always gets exactly three entries, from productRound1 to productRound3,
            // each with id "1" and empty third and fourth arguments. mAdCycleViewListener later
            // loads each entry's URL.
            ADInfo info = new ADInfo("1", productDetailType1Bean.getProductRound1(), "", "");
            listImg.add(info);
            ADInfo info1 = new ADInfo("1", productDetailType1Bean.getProductRound2(), "", "");
            listImg.add(info1);
            ADInfo info2 = new ADInfo("1", productDetailType1Bean.getProductRound3(), "", "");
            listImg.add(info2);
            ((ViewHolderOne) holder).banner.pushImageCycle();
            ((ViewHolderOne) holder).banner.setImageResources(listImg, mAdCycleViewListener);
        } else if (holder instanceof ViewHolderTwo) {

            ((ViewHolderTwo) holder).des_product.setText(productDetailType1Bean2.getProductName());
            // A missing sale count shows as 0人已购买 instead of null人已购买.
            if (!TextUtils.isEmpty(productDetailType1Bean2.getSaleNum())) {
                ((ViewHolderTwo) holder).buyperson.setText(productDetailType1Bean2.getSaleNum() + "人已购买");
            } else {
                ((ViewHolderTwo) holder).buyperson.setText("0人已购买" );
            }
            // The minimum price is truncated to whole points, so "99.5" shows 99积分; an empty price
            // falls back to 0积分.
            if (!TextUtils.isEmpty(productDetailType1Bean2.getMinPrice())) {
                ((ViewHolderTwo) holder).price.setText(new BigDecimal(productDetailType1Bean2.getMinPrice()).intValue() + "积分" );
            } else {
                ((ViewHolderTwo) holder).price.setText("0积分");
            }
            ((ViewHolderTwo) holder).shopcart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Forwards the tap with no position or product data, so the receiver must
                    // already know which product is on screen.
                    addCarListen.addCar();
                }
            });

        } else if (holder instanceof ViewHolderThree) {
            ((ViewHolderThree) holder).rl_product.setSelected(true);
            ((ViewHolderThree) holder).rl_comment.setOnClickListener(new View.OnClickListener() {

                // Comment tab: selects itself, deselects the product tab and swaps the web view
                // for the comment list. The product tab listener below does the exact reverse, so
                // one tab stays selected at a time.
                @Override
                public void onClick(View v) {
                    ((ViewHolderThree) holder).rl_comment.setSelected(true);
                    ((ViewHolderThree) holder).rl_product.setSelected(false);
                    ((ViewHolderThree) holder).webView.setVisibility(View.GONE);
                    ((ViewHolderThree) holder).recycler_comment.setVisibility(View.VISIBLE);


                }
            });
            ((ViewHolderThree) holder).rl_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewHolderThree) holder).rl_product.setSelected(true);
                    ((ViewHolderThree) holder).rl_comment.setSelected(false);
                    ((ViewHolderThree) holder).webView.setVisibility(View.VISIBLE);
                    ((ViewHolderThree) holder).recycler_comment.setVisibility(View.GONE);

                }
            });

            ((ViewHolderThree) holder).webView.setVisibility(View.VISIBLE);
            ((ViewHolderThree) holder).webView.loadDataWithBaseURL(" ", productDetailType1Bean3.getContent(), "text/html", "utf-8", null);
            ((ViewHolderThree) holder).webView.getSettings().setJavaScriptEnabled(true);
            ((ViewHolderThree) holder).webView.setWebChromeClient(new WebChromeClient());
            // The header shows the comment count, so three evaluations give 用户评价(3), and a null or
            // empty list gives 用户评价(0).
            if (productDetailType1Bean3.getEvaluate() != null && productDetailType1Bean3.getEvaluate().size() > 0) {
                ((ViewHolderThree) holder).des_comment.setText("用户评价(" + productDetailType1Bean3.getEvaluate().size() + ")");
            } else {
                ((ViewHolderThree) holder).des_comment.setText("用户评价(" + "0" + ")");
            }

            // A new layout manager and comment adapter are created on every bind, over the same
            // evaluation list used for the count.
            LinearLayoutManager manager1 = new LinearLayoutManager(mcontext);
            ((ViewHolderThree) holder).recycler_comment.setLayoutManager(manager1);
            ((ViewHolderThree) holder).recycler_comment.setAdapter(new ProductDetails_CommentAdapter(mcontext, productDetailType1Bean3.getEvaluate()));


        }

    }

    @Override
    public int getItemCount() {
        // Zero rows when mlist is null. getItemViewType reads mlist without that check, but
        // RecyclerView only asks it about positions below this count.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An element of any other class keeps its position as its type. At position 2 that gives
        // VIEWTYPETWO and a ViewHolderTwo row, while at position 5 onCreateViewHolder returns
        // null.
        int flag = position;
        if (mlist.get(position) instanceof ProductDetailType1Bean) {
            flag = VIEWTYPEONE;
        } else if (mlist.get(position) instanceof ProductDetailType2Bean) {
            flag = VIEWTYPETWO;
        } else if (mlist.get(position) instanceof ProductDetailType3Bean) {
            flag = VIEWTYPETHREE;
        }
        return flag;
    }

    class ViewHolderOne extends RecyclerView.ViewHolder {
        private ImageCycleView banner;

        public ViewHolderOne(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
        }
    }

    class ViewHolderTwo extends RecyclerView.ViewHolder {
        private TextView des_product, buyperson, price, addproduct;
        private ImageView shopcart;

        public ViewHolderTwo(View itemView) {
            super(itemView);
            des_product = itemView.findViewById(R.id.des_product);
            buyperson = itemView.findViewById(R.id.buyperson);
            price = itemView.findViewById(R.id.price);
            addproduct = itemView.findViewById(R.id.addproduct);
            shopcart = itemView.findViewById(R.id.shopcart);
        }
    }

    class ViewHolderThree extends RecyclerView.ViewHolder {
        private WebView webView;
        private RelativeLayout rl_product, rl_comment;
        private TextView des_comment;
        private RecyclerView recycler_comment;

        public ViewHolderThree(View itemView) {
            super(itemView);
            des_comment = itemView.findViewById(R.id.des_comment);
            rl_product = itemView.findViewById(R.id.rl_product);
            rl_comment = itemView.findViewById(R.id.rl_comment);
            recycler_comment = itemView.findViewById(R.id.recycler_comment);
            webView = itemView.findViewById(R.id.webView);
        }
    }

    /**
     * Supplies banner images by loading each entry's URL with Picasso into the cycle view's
     * ImageView; taps on banner images do nothing.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
        }

        @Override
        public void displayImage(ADInfo imageURL, ImageView imageView) {
            Picasso.with(mcontext).load(imageURL.getUrl()).into(imageView);
        }
    };

    /**
     * Cart callback with no arguments, fired by the info row's cart icon.
     */
    public interface addCar {
        void addCar();
    }
}
