/*
 * Shows the signed-in user's cart as a list with a check mark on each row, plus a select-all
 * toggle, a running total, a delete action and a checkout button. On each resume, selectAllShop
 * reloads the cart from the server. Before the request it saves the ids that were checked, and it
 * re-checks those ids in the new rows. The adapter calls back through sMoney and changeNum. Those
 * callbacks and the select-all toggle all end in getMoney, which recomputes the total and switches
 * the edit/delete label. The handlers share and rewrite data, isCheck and shopDelete; data stays
 * null until the first load succeeds.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.newactivity.NewOrderSubmitActivity;
import com.garvora.chuichuishuidianuser.adapter.newadapter.NewShopCartAdapter;
import com.garvora.chuichuishuidianuser.bean.CarShopList;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.ShopCartListResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the adapter's selectMoney listener. GetAdapter registers it on each newly built adapter.
 */
public class NewShopCartFragment extends NewBaseFragment implements NewShopCartAdapter.selectMoney {
    private NewShopCartAdapter adapter;
    @BindView(R.id.chooseall)
    ImageView chooseall;
    @BindView(R.id.ordersubmit)
    TextView ordersubmit;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    /**
     * Cart rows from the last successful load. Each reload replaces them rather than merging, and
     * the field is null before the first load.
     */
    private List<CarShopList> data;
    /**
     * getMoney sets this to the id of the last checked row in list order.
     */
    private String carId;
    @BindView(R.id.money)
    TextView money;
    /**
     * True while the select-all icon shows selected. The select-all click flips it, and loads and
     * adapter callbacks recompute it.
     */
    private boolean isCheck = false;
    @BindView(R.id.shoperEdit)
    TextView shoperEdit;
    /**
     * Ids of checked rows. getMoney appends to it; removeCCar clears it and rebuilds it from the
     * adapter before sending a delete.
     */
    private List<String> shopDelete = new ArrayList<>();
    @BindView(R.id.noCar) LinearLayout noCar;
    private String shopName;
    /**
     * Ids checked in the old adapter. selectAllShop captures them before its request so its reply
     * can check them again.
     */
    private List<String> selectedproduct;

    @Override
    public View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_newshopcart, null);
    }

    @Override
    public void initUI() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        String userId = SystemParams.getInstance().getString(ConstantKey.USER_ID);
        if (!TextUtils.isEmpty(userId)) {
            // The request goes out only when a user id is stored. The reply arrives later, so the
            // block below still acts on the previous data.
            selectAllShop(userId);
        }

        // Skipped until a first load has set data. selectAllShop has already copied the checked
        // ids, so clearing the checks here does not lose them for the reload.
        if (data != null) {
            chooseall.setImageResource(R.mipmap.address_unsel);
            isCheck = false;
            unCheck();
        }
    }

    //全取消
    private void unCheck() {
        // For each row, removes one occurrence of its id from shopDelete and clears its check, so
        // getMoney then shows 0.00.
        for (int i = 0; i < data.size(); i++) {
            shopDelete.remove(data.get(i).getId());
            data.get(i).setCheck(false);
        }
        adapter.notifyDataSetChanged();
        getMoney();
    }

    //全选择
    private void allCheck() {
        // Resets the label first; getMoney then switches it to the delete text because every row
        // is now checked.
        shoperEdit.setText("编辑");
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setCheck(true);
        }
        adapter.notifyDataSetChanged();
        getMoney();
    }

    /**
     * Sums productNum × salePrice over the checked rows in BigDecimal, then rounds half-up to two
     * places. For example, 2 × 3.5 plus 1 × 1.255 gives 8.255, shown as 8.26. The label reads edit
     * when nothing is checked and delete otherwise.
     */
    private void getMoney() {
        BigDecimal moneyValue = new BigDecimal(0);
        shoperEdit.setText("编辑");
        for (int i = 0; i < data.size(); i++) {
            boolean isCheck = data.get(i).isCheck();
            if (isCheck) {
                shopDelete.add(data.get(i).getId());
                shoperEdit.setText("删除");
                carId = data.get(i).getId();
                // Copies each checked row's quantity into its attribute's add count.
                data.get(i).getCcsdProductAttribute().setAddNum(data.get(i).getProductNum());
                BigDecimal productnum = new BigDecimal(data.get(i).getProductNum());
                BigDecimal price = new BigDecimal(data.get(i).getCcsdProductAttribute().getSalePrice());
                BigDecimal num = productnum.multiply(price);
                moneyValue = moneyValue.add(num);
            }
        }

        BigDecimal scaledMoney = moneyValue.setScale(2, BigDecimal.ROUND_HALF_UP);
        money.setText(scaledMoney.toString());
    }

    //删除购物车商品
    private void removeCCar() {
        // Cleared so the request carries only rows checked right now, not the ids getMoney
        // accumulated.
        shopDelete.clear();
        List<CarShopList> templist = adapter.getAllData();
        if (templist != null && templist.size() > 0) {
            for (int i=0; i<templist.size(); i++) {
                if (templist.get(i).isCheck()) {
                    shopDelete.add(templist.get(i).getId());
                }
            }
        }

        // Stops with a prompt when nothing is checked. The substring below needs at least one id.
        if (shopDelete == null || shopDelete.size() == 0) {
            Toast("请选择要删除的项目");
            return;
        }

        String moneyValue = "";
        if (shopDelete.size() > 0) {
            String money = "";
            for (int i = 0; i < shopDelete.size(); i++) {
                // Prefixes each id with a comma. Literal null text is then stripped and the
                // leading comma dropped, so ids a and b give ",a,b" and then "a,b".
                money += "," + shopDelete.get(i);
            }
            moneyValue = money.replace("null", "");
        }

        Map<String, String> map = new HashMap<>();
        map.put("cartIDList", moneyValue.substring(1, moneyValue.length()));
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.delUserCartList, getActivity(), map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) {
                    return;
                }

                // Only these three codes produce a message; any other failure code shows nothing.
                if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (code == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Returns early when the base fragment's context is null, so no view or toast is
                // touched.
                if (context == null) {
                    return;
                }

                if (baseResponse.isSuccess()) {
                    // Resets the total before the reload. The deleted ids are absent from the
                    // reply, so their captured checks find no match.
                    money.setText("0.00");
                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    selectAllShop(SystemParams.getInstance().getString(ConstantKey.USER_ID));
                } else {
                    Toast(baseResponse.getMsg());
                }
            }
        });
    }

    /*获取购物车中所有产品*/
    private void selectAllShop(String id) {
        // Records which rows were checked before the new list replaces them.
        selectedproduct = new ArrayList<>();
        if(adapter != null && adapter.getAllData() != null){
            List<CarShopList> templist = adapter.getAllData();
            for(int i = 0; i<templist.size(); i++){
                if(templist.get(i).isCheck()){
                    selectedproduct.add(templist.get(i).getId());
                }
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("user.id", id);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETPRODUCTSLIST, getActivity(), map, ShopCartListResponse.class, new OnCallBack<ShopCartListResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) {
                    return;
                }

                if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (code == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(ShopCartListResponse baseResponse) {
                if (context == null) {
                    return;
                }

                if (baseResponse.isSuccess()) {
                    // A null cart list becomes an empty list so the code below can take its size.
                    data = baseResponse.getCartList() != null ? baseResponse.getCartList() : new ArrayList<CarShopList>();
                    if(data != null && data.size() > 0 ){
                        // Matches each captured id against every new row; a row whose id was
                        // checked before the reload is checked again.
                        for (int i=0; i<selectedproduct.size(); i++) {
                            for(int j=0; j<data.size(); j++){
                                if(data.get(j).getId().equals(selectedproduct.get(i))){
                                    data.get(j).setCheck(true);
                                }
                            }
                        }
                    }
                    // Builds a fresh adapter for each load. GetAdapter must attach this fragment
                    // as its listener before getMoney runs and before later callbacks arrive.
                    adapter = new NewShopCartAdapter(getActivity(), data);
                    GetAdapter();
                    recyclerView.setAdapter(adapter);
                    getMoney();

                    //判断是否全选
                    List<CarShopList> listBeans = adapter.getAllData();
                    boolean isallcheck = true;
                    for(int i=0; i<listBeans.size(); i++){
                        if(!listBeans.get(i).isCheck()){
                            isallcheck = false;
                            break;
                        }
                    }
                    // Select-all shows selected only when there is at least one row and every row
                    // is checked. An empty list counts as not selected.
                    if(isallcheck && data != null && data.size()>0){
                        chooseall.setImageResource(R.mipmap.address_sel);
                        isCheck = true;
                    } else {
                        isCheck = false;
                        chooseall.setImageResource(R.mipmap.address_unsel);
                    }

                    if (data != null && data.size() > 0) {
                        noCar.setVisibility(View.GONE);
                    } else {
                        noCar.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast(baseResponse.getMsg());
                    // A failed reply leaves the old adapter and rows in place but shows the
                    // empty-cart view.
                    noCar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void GetAdapter() {
        if (adapter != null) {
            adapter.setsMoney(this);
        }
    }


    @OnClick({R.id.shoperEdit, R.id.ordersubmit, R.id.chooseall})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.shoperEdit:
                removeCCar();
                break;
            case R.id.chooseall:
                // Guards the toggle, since unCheck and allCheck iterate data without a null check.
                if(data == null || data.size() == 0){
                    Toast("暂无商品可选");
                    return;
                }
                if (!isCheck) {
                    chooseall.setImageResource(R.mipmap.address_sel);
                    isCheck = true;
                    allCheck();
                } else {
                    chooseall.setImageResource(R.mipmap.address_unsel);
                    isCheck = false;
                    unCheck();
                }
                break;
            case R.id.ordersubmit:
                List<CarShopList> templist = new ArrayList<>();
                // Checkout is driven by the displayed total, parsed back from the money text. Only
                // a total above zero (compareTo returns 1) opens the order screen.
                String mon = money.getText().toString();
                BigDecimal bg = new BigDecimal(mon);
                if (bg.compareTo(new BigDecimal(0)) == 1) {
                    for(int i=0; i<data.size(); i++){
                        if(data.get(i).isCheck()){
                            templist.add(data.get(i));
                        }
                    }
                    Intent intent = new Intent(getActivity(), NewOrderSubmitActivity.class);
                    // The checked rows travel as a Serializable extra, so CarShopList must be
                    // serializable. The total is passed as its displayed text.
                    intent.putExtra("shopList", (Serializable) templist);
                    intent.putExtra("shopMoney", money.getText().toString());
                    getActivity().startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "没有选择购买商品或选择商品数量为0", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void sMoney(String money) {
        getMoney();
        adapter.notifyDataSetChanged();

        //判断是否全选
        List<CarShopList> listBeans = adapter.getAllData();
        boolean isallcheck = true;
        for(int i=0; i<listBeans.size(); i++){
            if(!listBeans.get(i).isCheck()){
                isallcheck = false;
                break;
            }
        }
        if(isallcheck){
            chooseall.setImageResource(R.mipmap.address_sel);
            isCheck = true;
        } else {
            isCheck = false;
            chooseall.setImageResource(R.mipmap.address_unsel);
        }
    }

    @Override
    public void changeNum() {
        getMoney();
    }
}
