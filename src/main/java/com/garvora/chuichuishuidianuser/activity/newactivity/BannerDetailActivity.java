/*
 * Loads one banner from the BANNERDETAILS endpoint and fills the screen with its title, picture
 * and HTML body. initView only styles the status bar. initData shows a loading indicator and sends
 * the request, and the callback closes the indicator before it shows either an error toast or the
 * banner.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.BaseActivity;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.BannerDetailResponse;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.NewBannerBean;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * Detail of the banner whose "id" extra HomePageAdapter passes: its title, picture and HTML text.
 */
public class BannerDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.content)
    WebView content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bannerdetail;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        // The id goes to the server exactly as it arrives in the extra.
        map.put("id", getIntent().getStringExtra("id"));
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.BANNERDETAILS, this, map, BannerDetailResponse.class, new OnCallBack<BannerDetailResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null)
                    return;
                // Both callbacks close the indicator first, so it disappears whatever the outcome.
                dismissLoading();
                Toast("网络连接失败");
            }

            @Override
            public void onSuccess(BannerDetailResponse response) {
                if (context == null)
                    return;
                dismissLoading();
                if (!response.isSuccess()) {
                    Toast(response.getMsg());
                    return;
                }
                NewBannerBean banner = response.getBanner();
                title.setText(banner.getBannerTitle());
                // Without a picture URL, the ImageView keeps whatever the layout gives it.
                if (!TextUtils.isEmpty(banner.getBannerPic())) {
                    Picasso.with(BannerDetailActivity.this).load(banner.getBannerPic()).into(pic);
                }
                // With a null base URL, relative links in the HTML have nothing to resolve
                // against. A null body loads as an empty page, and the string is parsed as UTF-8
                // HTML.
                content.loadDataWithBaseURL(null, banner.getBannerText() == null ? "" : banner.getBannerText(), "text/html", "UTF-8", null);
            }
        });
    }

    @OnClick({R.id.back})
    public void OnClick(View view) {
        finish();
    }
}
