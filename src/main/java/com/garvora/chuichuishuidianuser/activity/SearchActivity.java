/*
 * Searches products by name and lists the results, querying on every text change when a shopId
 * came in the intent, and on an escBtn tap with the trimmed text. Every query goes through
 * HttpManager to ConstantUrl.GETALLPRO with the current pageNo and pageSize. Each request takes a
 * new sequence number, and only the response carrying the latest number updates the list, so a
 * slow earlier reply cannot overwrite newer results. Tapping a row opens
 * JifenProductDetailsActivity with that row's product id.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.adapter.SearchAdapter;
import com.garvora.chuichuishuidianuser.bean.ProductInfo;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.ProductResponse;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    @BindView(R.id.deleteIcon)
    ImageView deleteIcon;
    @BindView(R.id.editext)
    EditText editext;
    @BindView(R.id.fgx)
    ImageView fgx;
    @BindView(R.id.hintTv)
    TextView hintTv;
    @BindView(R.id.escBtn)
    TextView escBtn;
    @BindView(R.id.MyList)
    ListView MyList;
    private SearchAdapter mAdapter;
    int length;

    /**
     * Static pointer to the live instance, set in initData and cleared in onDestroy only if it
     * still points here, so an older instance being destroyed leaves a newer instance's pointer
     * alone.
     */
    public static Context mycontext;
    /**
     * Incremented once per request; onSuccess compares its captured value to this field to discard
     * stale replies.
     */
    private int requestSeq;
    /**
     * pageNo and pageSize are sent as strings with every query; nothing in this class changes
     * them.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    String shopId;
    /**
     * Latest non-failed result; row clicks index into it, so it has to match what the adapter
     * shows.
     */
    List<ProductInfo> list;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // Registers this activity as the TextWatcher, which is what drives onTextChanged queries.
        editext.addTextChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        if (mycontext == this) {
            mycontext = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        mycontext = this;
        StatusBarUtils.with(this).init();
        // shopId may be absent: then typing triggers no query, but escBtn still queries, with the
        // shopId parameter left out of the map.
        shopId = this.getIntent().getStringExtra("shopId");
        MyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(SearchActivity.this, JifenProductDetailsActivity.class);
                // The product id is passed under the extra key "shopId".
                intent.putExtra("shopId", list.get(i).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    @OnClick({R.id.escBtn, R.id.deleteIcon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.escBtn:
                // The list is emptied before validation, so the old results disappear even when
                // the input turns out to be empty.
                MyList.setAdapter(null);
                String keyvalue = editext.getText().toString().trim();
                // Whitespace-only input trims to empty, shows a toast and sends no request.
                if (TextUtils.isEmpty(keyvalue)) {
                    Toast("请输入关键字");
                    return;
                }
                addCar(shopId, keyvalue);
                break;
            default:
                break;
        }
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Text that becomes empty sends nothing and leaves fgx and hintTv hidden; for example
        // typing "ab" fires a query for "a" (seq 1) and then "ab" (seq 2).
        if (charSequence.length() > 0) {
            fgx.setVisibility(View.GONE);
            hintTv.setVisibility(View.GONE);
            // Unlike the escBtn path, the text is sent untrimmed here.
            if (!TextUtils.isEmpty(shopId)) {
                addCar(shopId, charSequence.toString());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Builds the search parameters from shopId (only if non-empty), the name fragment and paging,
     * then issues the request and handles both outcomes.
     */
    private void addCar(String shopId, String s) {
        Map map = new HashMap();
        if (!TextUtils.isEmpty(shopId)) {
            map.put("shopId", shopId);
        }
        map.put("productName", s);
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);
        // Captured in a final local so the callback can later compare it with the then-current
        // requestSeq.
        final int seq = ++requestSeq;
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETALLPRO, SearchActivity.this, map, ProductResponse.class, new OnCallBack<ProductResponse>() {
            @Override
            public void onFailed(Exception e, int error) {
                // With no context the callback returns before dismissLoading, so the loading state
                // is left as it was.
                if (null == context) {
                    return;
                }
                dismissLoading();
                // Error codes other than these three dismiss loading without any toast.
                if (error == ErrorCode.IOEXCEPTION || error == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (error == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(ProductResponse baseResponse) {
                if (null == context) {
                    return;
                }
                // Loading is dismissed before the staleness check, so in the "a"/"ab" example a
                // late reply to seq 1 hides the spinner even though seq 2 is still pending.
                dismissLoading();
                if (seq != requestSeq) {
                    return;
                }
                if (baseResponse.isSuccess()) {
                    list = baseResponse.getProduct().getList();
                    // A null or empty list shows a toast and clears the current adapter.
                    if (list != null && list.size() > 0) {
                        mAdapter = new SearchAdapter(SearchActivity.this, list);
                        MyList.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        MyList.setAdapter(null);
                        Toast("未搜到您要查找的信息!");
                    }
                } else {
                    // A reply that reports failure shows the server's message and leaves the
                    // current list and adapter unchanged.
                    Toast(baseResponse.getMsg());
                }
            }
        });
    }
}
