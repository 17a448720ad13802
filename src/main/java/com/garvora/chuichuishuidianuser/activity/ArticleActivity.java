/*
 * Shows one news article, fetched using the "id" intent extra. initView sets up the WebView so
 * that images stay blocked until the page finishes loading and link taps do not navigate.
 * getArticleDetails posts the id to QUERY_ZIXUN. On success it fills the title and date, shows up
 * to three pictures and renders the article HTML twice: as styled text, and in the WebView after
 * getNewContent rewrites its img tags to full width. Back closes the screen.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.QueryZixunResponse;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.articletittle)
    TextView articletittle;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.pic1)
    ImageView pic1;
    @BindView(R.id.pic2)
    ImageView pic2;
    @BindView(R.id.pic3)
    ImageView pic3;
    @BindView(R.id.newscontent)
    TextView newscontent;
    @BindView(R.id.wv)
    WebView wv_detail;
    /**
     * Kept as a field so GoodsDetailWebViewClient can turn image loading back on after the page
     * finishes.
     */
    private WebSettings webSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article;
    }

    @Override
    protected void initView() {
        title.setText("资讯详情");
        StatusBarUtils.with(this).init();
        wv_detail.setFocusable(false);
        //设置显示模式
        webSettings = wv_detail.getSettings();
        //显示缩放按钮
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
//            禁止图片下载线程
        webSettings.setBlockNetworkImage(true);
        webSettings.setUseWideViewPort(true);           // 适应内容大小
        // Uses cached content whenever it exists, even stale content, and goes to the network only
        // on a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//开启缓存
        webSettings.setDisplayZoomControls(false);//隐藏缩放按钮
        wv_detail.setWebViewClient(new GoodsDetailWebViewClient());
        // Mixed content mode exists only from Lollipop; ALWAYS_ALLOW lets http resources load
        // inside an https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This local shadows the field, but both refer to the same settings object.
            WebSettings webSettings = wv_detail.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    protected void initData() {
        String newId = getIntent().getStringExtra("id");
        getArticleDetails(newId);
    }

    private void getArticleDetails(String id) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("id", id);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.QUERY_ZIXUN, this, paramMap, QueryZixunResponse.class, new OnCallBack<QueryZixunResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context == null)
                    return;
                dismissLoading();
                Toast("网络连接失败");
            }

            @Override
            public void onSuccess(QueryZixunResponse success) {
                if (context == null)
                    return;
                dismissLoading();
                if (success.isSuccess()) {
                    articletittle.setText(success.getNews().getNewTitle());
                    time.setText(success.getNews().getCreateDate());
                    // Each picture view is made visible only when its URL is non-empty; otherwise
                    // it stays as the layout left it.
                    if (!TextUtils.isEmpty(success.getNews().getNewPic())) {
                        pic1.setVisibility(View.VISIBLE);
                        Picasso.with(ArticleActivity.this).load(success.getNews().getNewPic()).into(pic1);
                    }
                    if (!TextUtils.isEmpty(success.getNews().getNewPic2())) {
                        pic2.setVisibility(View.VISIBLE);
                        Picasso.with(ArticleActivity.this).load(success.getNews().getNewPic2()).into(pic2);
                    }
                    if (!TextUtils.isEmpty(success.getNews().getNewPic3())) {
                        pic3.setVisibility(View.VISIBLE);
                        Picasso.with(ArticleActivity.this).load(success.getNews().getNewPic3()).into(pic3);
                    }
                    // A null detail gives empty text; otherwise the same HTML also goes to the
                    // WebView below.
                    newscontent.setText((success.getNews().getNewDetail() == null) ? "" : Html.fromHtml(success.getNews().getNewDetail()));
                    wv_detail.loadDataWithBaseURL(null, getNewContent(success.getNews().getNewDetail()), "text/html",  "UTF-8", null);
                }
            }
        });
    }

    private String getNewContent(String htmltext) {

        // Null is treated as empty text. Jsoup wraps a fragment in html, head and body elements,
        // so toString returns a whole page.
        Document doc = Jsoup.parse(htmltext == null ? "" : htmltext);

        Elements elements = doc.getElementsByTag("img");

        for (Element element : elements) {
            // Overrides any existing size, for example <img src="a.png" width="600"> becomes
            // width="100%", height="auto" plus a matching style, so images scale to the view
            // width.
            element.attr("width", "100%").attr("height", "auto").attr("style", "width: 100%; height: auto;");
        }
        return doc.toString();

    }
    @OnClick({R.id.back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            default:
                break;

        }
    }
    private class GoodsDetailWebViewClient extends WebViewClient {

        /**
         * Returning true means the WebView handles the tap itself and never leaves the article.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //拦截页面内的链接跳转
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Lifts the image block set in initView.
            super.onPageFinished(view, url);
            //页面加载后显示图片
            webSettings.setBlockNetworkImage(false);
        }
    }
}
