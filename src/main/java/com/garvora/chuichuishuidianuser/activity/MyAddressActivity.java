/*
 * Shows the addresses saved for the user whose id is stored in SystemParams, in a paged
 * pull-to-refresh list, and lets the user add, edit, delete, set a default, or pick one.
 * getAllUserAddress fetches one page of ten rows. pageNo is set to 1 before each full reload,
 * which replaces the adapter; load-more raises pageNo and appends instead. Refresh, onResume, and
 * a successful update or delete all trigger a full reload. Row actions come back from
 * MyAddressAdapter through the addressOnclick callbacks, which this class registers on each new
 * adapter. With a non-empty "check" extra, tapping a row returns that address to the caller and
 * closes.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.adapter.MyAddressAdapter;
import com.garvora.chuichuishuidianuser.bean.AddressList;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.AllUserAddressResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.RecyclerviewClickListener;
import com.garvora.chuichuishuidianuser.pub.ScreenUtils;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.PubFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAddressActivity extends BaseActivity implements MyAddressAdapter.addressOnclick, View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;  //返回键
    @BindView(R.id.tittle)
    TextView title;  //标题
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;   //刷新控件
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list; //列表
    @BindView(R.id.linAddress)
    LinearLayout linAddress;
    /**
     * Spacer that initView sizes to the bottom navigation bar height when the device has one.
     */
    @BindView(R.id.fgx)
    View fgx;

    /**
     * Empty-state view: visible when the first page comes back empty, or when a request fails
     * while no row is listed.
     */
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;

    private MyAddressAdapter adapter;
    /**
     * 1-based page sent with the next request: reset to 1 for a full reload, raised by load-more,
     * and stepped back if that load fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Page count worked out from the server's count and page size on each success; when pageNo
     * equals it, load-more is turned off.
     */
    private int totalPage = 0;
    /**
     * Only emptiness matters here: any non-empty value makes clickCheck hand the tapped address
     * back; null or empty makes row taps do nothing.
     */
    String check;//判断是否是选择地址

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myaddress;
    }

    @Override
    protected void initView() {
        title.setText("我的地址");
        PubFunction.initState(this);
        // When a navigation bar exists, the spacer's height is set to the value from
        // ScreenUtils.getBottomStatusHeight and it is painted black.
        if (PubFunction.hasNavBar(this)) {
            fgx.getLayoutParams().height = ScreenUtils.getBottomStatusHeight(this);
            fgx.setBackgroundColor(Color.parseColor("#000000"));

        }
    }

    @Override
    protected void initData() {
        // Read once per creation; a missing extra gives null, which TextUtils.isEmpty treats as
        // empty.
        check = getIntent().getStringExtra("check");
        // No request is sent here; the first page is loaded from onResume.
        xRefreshView.setPullLoadEnable(true);
        recycler_list.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);//设置静默加载模式
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_list.setLayoutManager(layoutManager);
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                pageNo = 1;
                getAllUserAddress();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more asks for the next page; if that request fails, onFailed steps pageNo
                // back, so the next load-more asks for the same page again.
                pageNo++;
                getAllUserAddress();
            }
        });
    }

    @OnClick({R.id.back, R.id.linAddress})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.linAddress:
                // Starts AddPlace with no extras, whereas clickChange starts it with the tapped
                // row's fields.
                Intent intent = new Intent(MyAddressActivity.this, AddPlace.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so edits made in AddPlace show up on return. It starts again from
        // page 1.
        pageNo = 1;
        getAllUserAddress();
    }
    //获取用户地址

    private void getAllUserAddress() {
        // Every call reads the current pageNo, so callers must set pageNo before calling. With no
        // stored user id it only shows a toast and sends nothing.
        Map<String, String> map = new HashMap<>();
        String userid = SystemParams.getInstance().getString(ConstantKey.USER_ID);
        if (TextUtils.isEmpty(userid)) {
            Toast("用户为空");
            return;
        } else {
            map.put("user.id", userid);
            map.put("pageNo", pageNo + "");
            map.put("pageSize", pageSize + "");
        }
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETUSAEARADDRESS, this,
                map, AllUserAddressResponse.class, new OnCallBack<AllUserAddressResponse>() {
                    @Override
                    public void onFailed(Exception e, int code) {
                        // Each callback returns before touching any view when context is null.
                        if (context == null) {
                            return;
                        }
                        // Both stop calls run whichever gesture started the request. The empty
                        // view is shown on a failure only when no row is listed.
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                        if (recycler_list.getAdapter() == null || recycler_list.getAdapter().getItemCount() == 0) {
                            rl_nodata.setVisibility(View.VISIBLE);
                        }
                        // Reverses the increment made by onLoadMore; page 1 never drops below 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        // Failure codes other than the three checked here show no toast.
                        if (code ==
                                ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (code == ErrorCode.SERVICEERROR) {
                            Toast("服务器连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(AllUserAddressResponse allUserAddressResponse) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                        if (allUserAddressResponse.isSuccess()) {
                            // The local pageSize from the response shadows the field. Example:
                            // count 25 with pageSize 10 gives 25/10+1 = 3 pages; count 20 gives
                            // exactly 2; count 7 is below 10, so it gives 1 and load-more is
                            // switched off at once.
                            int count = allUserAddressResponse.getAddressList().getCount();
                            int pageSize = allUserAddressResponse.getAddressList().getPageSize();
                            if (count < pageSize) {
                                totalPage = 1;
                                xRefreshView.setPullLoadEnable(false);
                            } else if (count % pageSize == 0) {
                                totalPage = count / pageSize;
                            } else {
                                totalPage = count / pageSize + 1;
                            }
                            // Load-more stays on only while the page just shown is not the last.
                            // Page 2 of 3 keeps it on; page 3 of 3 turns it off.
                            if (pageNo == totalPage) {
                                xRefreshView.setPullLoadEnable(false);
                            } else {
                                xRefreshView.setPullLoadEnable(true);
                            }
                            // Page 1 replaces the adapter outright, which is how a reload after an
                            // edit or delete drops the old rows. Later pages append to the
                            // existing adapter through addMore.
                            if (pageNo == 1) {
                                final List<AddressList> list = allUserAddressResponse.getAddressList().getList();
                                if (list != null && list.size() != 0) {
                                    rl_nodata.setVisibility(View.GONE);
                                } else {
                                    rl_nodata.setVisibility(View.VISIBLE);
                                }
                                adapter = new MyAddressAdapter(MyAddressActivity.this, list);
                                //增加点击事件
                                adressOnclick();
                                adapter.setOnItemClickListener(new RecyclerviewClickListener() {
                                    @Override
                                    public void OnItemClick(View view, int position) {
                                    }
                                });
                                recycler_list.setAdapter(adapter);
                            } else {
                                // An appended page means rows are present, so the empty view is
                                // hidden.
                                rl_nodata.setVisibility(View.GONE);
                                adapter.addMore(allUserAddressResponse.getAddressList().getList());
                            }
                        } else {
                            Toast(allUserAddressResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Registers this activity as the adapter's row callback. It does nothing until the first page
     * has built an adapter.
     */
    private void adressOnclick() {
        if (adapter == null) {
            return;
        }
        adapter.setOnclick(this);
    }

    //修改默认地址
    private void UpdateAddress(final String id, final String type) {
        // Sends the row id plus the type value from the adapter as isDefault and shows the loading
        // view. On success the whole list is reloaded from page 1, so the new default is shown.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("isDefault", type);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.UPDATEADDRESS, this,
                map, BaseResponse.class, new OnCallBack<BaseResponse>() {
                    @Override
                    public void onFailed(Exception e, int code) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        if (code ==
                                ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (code == ErrorCode.SERVICEERROR) {
                            Toast("服务器连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        if (baseResponse.isSuccess()) {
                            Toast("修改默认地址成功!");
                            //更新列表
                            pageNo = 1;
                            getAllUserAddress();
                        } else {
                            Toast(baseResponse.getMsg());
                        }
                    }
                });

    }

    //删除地址
    private void DeleteAddress(final String id) {
        // Deletes by row id. On success the list is rebuilt from page 1 instead of removing the
        // row locally.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.delUserAddress, this,
                map, BaseResponse.class, new OnCallBack<BaseResponse>() {
                    @Override
                    public void onFailed(Exception e, int code) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        if (code ==
                                ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (code == ErrorCode.SERVICEERROR) {
                            Toast("服务器连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        if (baseResponse.isSuccess()) {
                            Toast("删除成功!");
                            //更新列表
                            pageNo = 1;
                            getAllUserAddress();
                        } else {
                            Toast(baseResponse.getMsg());
                        }
                    }
                });
    }

    //修改地址状态--对应适配器中的点击
    @Override
    public void clickSel(String id, String type) {
        // Forwards the adapter's id, and its type unchanged as isDefault.
        UpdateAddress(id, type);
    }

    //修改地址--对应适配器中的点击
    @Override
    public void clickChange(String id, String Name, String tel, String Address, String addressDesc) {
        // Puts the row's fields under the keys id, name, phone, address and addressDesc; the phone
        // number goes under "phone" here but under "tel" in clickCheck. On return, onResume
        // reloads page 1.
        Intent intent = new Intent(MyAddressActivity.this, AddPlace.class);
        intent.putExtra("id", id);
        intent.putExtra("name", Name);
        intent.putExtra("phone", tel);
        intent.putExtra("address", Address);
        intent.putExtra("addressDesc", addressDesc);
        startActivity(intent);
    }

    //删除地址--对应适配器中的点击
    @Override
    public void clickDelete(String id) {
        DeleteAddress(id);
    }

    //选择地址--对应适配器中的点击
    //需要返回数据
    @Override
    public void clickCheck(String id, String name, String tel, String address, String addressId) {
        // Outside selection mode a row tap does nothing. In selection mode the caller receives id,
        // name, tel, address and addressId with RESULT_OK.
        if (!TextUtils.isEmpty(check)) {
            Intent intent = new Intent();
            intent.putExtra("id", id);
            intent.putExtra("name", name);
            intent.putExtra("tel", tel);
            intent.putExtra("address", address);
            intent.putExtra("addressId", addressId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
