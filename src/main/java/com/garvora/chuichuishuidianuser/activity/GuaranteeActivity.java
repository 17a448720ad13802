/*
 * Shows a news list filtered by one of four tabs. The selected tab's code, "1" to "4", is kept in
 * flag and sent to the server as newType. The starting tab comes from the intent extra "flag";
 * onResume highlights that tab and requests its list. Tapping a tab container changes flag,
 * empties the current adapter, requests again and moves the highlight. Each reply is checked
 * against the tab that was current when it was sent. Pull-down refresh repeats the request for the
 * current tab, while load-more does nothing and is switched off after each successful reply.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.adapter.GuarantAdapter;
import com.garvora.chuichuishuidianuser.bean.NewsBean;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.NewsListResponse;
import com.garvora.chuichuishuidianuser.utils.PubFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuaranteeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.zzbz)
    LinearLayout zzbz;
    @BindView(R.id.gyxc)
    LinearLayout gyxc;
    @BindView(R.id.jdxc)
    LinearLayout jdxc;
    @BindView(R.id.gyhd)
    LinearLayout gyhd;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.color1)
    View color1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.color2)
    View color2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.color3)
    View color3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.color4)
    View color4;
    @BindView(R.id.fgx)
    View fgx;
    /**
     * Adapter from the last accepted reply. It is null until the first one, and each tab switch
     * empties it through cleanData so the old tab's rows vanish while the new request is pending.
     */
    private GuarantAdapter adapter;
    /**
     * Selected tab code, read from the intent in initData and changed by tab taps. Any value other
     * than "1" to "4", including null, highlights no tab but is still sent as newType.
     */
    private String flag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guaran;
    }

    @Override
    protected void initView() {
        title.setText("资质保障");
        PubFunction.initState(this);
    }

    @Override
    protected void initData() {
        // Pull-load starts enabled, but onLoadMore is empty, so it does nothing; the first
        // successful reply turns it off.
        xrefreshview.setPullLoadEnable(true);
        recycle.setHasFixedSize(true);
        xrefreshview.setPinnedTime(400);
        xrefreshview.setMoveForHorizontal(true);
        xrefreshview.setPreLoadCount(4);
        xrefreshview.setSilenceLoadMore(true);
        load();
        recycle.setLayoutManager(new LinearLayoutManager(GuaranteeActivity.this));
        // No request is made here; the list for this tab is fetched in onResume.
        flag = getIntent().getStringExtra("flag");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: clearColor resets all four tabs, the tab for flag is coloured and
        // shows its indicator, and its list is fetched again. An unknown flag leaves the highlight
        // as it was but still fetches.
        if ("1".equals(flag)) {
            clearColor();
            tv1.setTextColor(Color.parseColor("#32a8e0"));
            color1.setVisibility(View.VISIBLE);
        } else if ("2".equals(flag)) {
            clearColor();
            tv2.setTextColor(Color.parseColor("#32a8e0"));
            color2.setVisibility(View.VISIBLE);
        } else if ("3".equals(flag)) {
            clearColor();
            tv3.setTextColor(Color.parseColor("#32a8e0"));
            color3.setVisibility(View.VISIBLE);
        } else if ("4".equals(flag)) {
            clearColor();
            tv4.setTextColor(Color.parseColor("#32a8e0"));
            color4.setVisibility(View.VISIBLE);
        }
        getInfoList();
    }

    private void getInfoList() {
        Map<String, String> map = new HashMap<>();
        map.put("newType", flag);
        // Snapshot of the tab at send time, compared with flag when the reply arrives. Example:
        // tap tab 2, then tab 3 before the first reply comes back; the tab 2 reply sees
        // requestFlag "2" against flag "3" and is dropped.
        final String requestFlag = flag;
        HttpManager.getInstance()
                .getBeanFromNet(ConstantUrl.INFOLIST, this, map, NewsListResponse.class, new OnCallBack<NewsListResponse>() {
                    @Override
                    public void onFailed(Exception e, int code) {
                        // Callbacks touch views only while context is non-null, and they stop the
                        // refresh spinner first. Error codes other than the three checked here
                        // produce no toast.
                        if (context != null) {
                            xrefreshview.stopRefresh();
                            if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                                Toast("数据错误");
                            } else if (code == ErrorCode.SERVICEERROR) {
                                Toast("服务器连接失败");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(NewsListResponse newsListResponse) {
                        if (context != null) {
                            xrefreshview.stopRefresh();
                            if (newsListResponse.isSuccess()) {
                                List<NewsBean> list = newsListResponse.getNews();
                                // A reply for a tab that is no longer selected is dropped. Any
                                // other success builds a new adapter, replacing whatever the
                                // previous tab showed. The list is passed to the adapter as
                                // received.
                                if (requestFlag == null ? flag != null : !requestFlag.equals(flag)) {
                                    return;
                                }
                                adapter = new GuarantAdapter(GuaranteeActivity.this, list);
                                recycle.setAdapter(adapter);
                                // No page parameter is sent, so load-more stays off after a
                                // success; pull-down refresh still works.
                                xrefreshview.setPullLoadEnable(false);
                            } else {
                                // A non-success reply shows the server's message and keeps the
                                // current adapter.
                                Toast(newsListResponse.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    @OnClick({R.id.zzbz, R.id.gyxc, R.id.jdxc, R.id.gyhd, R.id.back})
    public void onClick(View view) {
        // Each tab case sets flag before getInfoList, so both the request and its reply check use
        // the new tab. cleanData empties the old list in the meantime. Back finishes the activity.
        switch (view.getId()) {
            case R.id.zzbz:
                flag = "1";
                if (adapter != null) {
                    adapter.cleanData();
                }
                getInfoList();
                clearColor();
                tv1.setTextColor(Color.parseColor("#32a8e0"));
                color1.setVisibility(View.VISIBLE);
                break;
            case R.id.gyxc:
                flag = "2";
                if (adapter != null) {
                    adapter.cleanData();
                }
                getInfoList();
                clearColor();
                tv2.setTextColor(Color.parseColor("#32a8e0"));
                color2.setVisibility(View.VISIBLE);
                break;
            case R.id.jdxc:
                flag = "3";
                if (adapter != null) {
                    adapter.cleanData();
                }
                getInfoList();
                clearColor();
                tv3.setTextColor(Color.parseColor("#32a8e0"));
                color3.setVisibility(View.VISIBLE);
                break;
            case R.id.gyhd:
                flag = "4";
                if (adapter != null) {
                    adapter.cleanData();
                }
                getInfoList();
                clearColor();
                tv4.setTextColor(Color.parseColor("#32a8e0"));
                color4.setVisibility(View.VISIBLE);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Resets all four tab labels to the default grey and hides their indicator views; callers then
     * colour one tab and show its indicator.
     */
    private void clearColor() {
        tv1.setTextColor(Color.parseColor("#333333"));
        color1.setVisibility(View.GONE);
        tv2.setTextColor(Color.parseColor("#333333"));
        color2.setVisibility(View.GONE);
        tv3.setTextColor(Color.parseColor("#333333"));
        color3.setVisibility(View.GONE);
        tv4.setTextColor(Color.parseColor("#333333"));
        color4.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When the device has a navigation bar, the fgx view is given a height of 70 (layout
        // params are in pixels) and painted black.
        if (PubFunction.hasNavBar(this)) {
            fgx.getLayoutParams().height = 70;
            fgx.setBackgroundColor(Color.parseColor("#000000"));
        }
    }

    private void load() {
        // Pull-down calls getInfoList again for whatever flag is current; load-more is left empty.
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                getInfoList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }
        });
    }


}
