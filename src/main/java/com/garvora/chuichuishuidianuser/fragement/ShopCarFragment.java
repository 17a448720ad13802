/*
 * Shows the signed-in user's shopping cart as a list of shops, each holding cart items, lets the
 * user tick items or all of them, and keeps a running total of the ticked items. Each resume
 * reloads the cart from the server and re-ticks the items that were ticked before. The list `data`
 * is shared state: the adapter shows it, the select and delete helpers change it, and getMoney
 * recomputes the total from it. The adapter reports tick and quantity changes back through sMoney
 * and changeNum. Submitting drops unticked items from `data` and passes the remainder to the order
 * screen.
 */
package com.garvora.chuichuishuidianuser.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.OrderDetailActivity2;
import com.garvora.chuichuishuidianuser.adapter.ShoppingCartAdapter;
import com.garvora.chuichuishuidianuser.bean.CarListBean;
import com.garvora.chuichuishuidianuser.bean.CarShopList;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.CarListResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 */

public class ShopCarFragment extends BaseFragement implements ShoppingCartAdapter.selectMoney {

    private RecyclerView recyclerView;
    private ImageView chooseall;
    private TextView money;
    private TextView shoperEdit;
    private TextView ordersubmit;
    private LinearLayout noCar;
    /**
     * Select-all state: it follows the chooseall icon and is set again whenever the total is
     * recomputed from a tick or a reload.
     */
    private boolean isCheck = false;
    ShoppingCartAdapter adapter;
    /**
     * Cart grouped by shop, replaced on each successful load; the adapter is built from this list,
     * and the helpers below change it in place.
     */
    private List<CarListBean> data;
    /**
     * Ids of items that were ticked before a reload, used to tick them again in the new data.
     */
    private List<String> selectedproduct;
    /**
     * Ids that getMoney collects for each ticked item; removeCCar clears it and rebuilds it before
     * sending a delete request.
     */
    private List<String> shopDelete = new ArrayList<>();
    boolean shopIsCheck = false;
    private List<CarListBean> fomerdata = new ArrayList<>();
    /**
     * Both are taken from the ticked item getMoney visits last, so with items from several shops
     * only the last one's values reach the order screen.
     */
    private String shopName;
    private String carId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frament_shopcar, container, false);
        initView(view);
        return view;


    }

    private void initView(View view) {
        noCar = (LinearLayout) view.findViewById(R.id.noCar);
        shoperEdit = (TextView) view.findViewById(R.id.shoperEdit);
        chooseall = (ImageView) view.findViewById(R.id.chooseall);
        money = (TextView) view.findViewById(R.id.money);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_list);
        // ordersubmit's label holds the checkout action; the money TextView doubles as the store
        // for the current total.
        ordersubmit = (TextView) view.findViewById(R.id.ordersubmit);
        //优化
        recyclerView.setHasFixedSize(true);
        //设置listrecyclerview的布局样式
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        ordersubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total is read back from the label that getMoney fills, so it is always a
                // plain decimal such as "37.50".
                String mon = money.getText().toString();
                BigDecimal bg = new BigDecimal(mon);

                // compareTo returns 1 only when the total is above zero, so nothing ticked, or
                // ticked items that sum to 0.00, shows the toast instead.
                if (bg.compareTo(new BigDecimal(0)) == 1) {
                    // Removes unticked items from the shared list itself; the next resume reloads
                    // the cart from the server.
                    for (int i = 0; i < data.size(); i++) {
                        for (int j = 0; j < data.get(i).getCartList().size(); j++) {
                            boolean isCheck = data.get(i).getCartList().get(j).isCheck();
                            if (isCheck) {
                                data.get(i).getCartList().get(j).setCcsdProductAttribute(data.get(i).getCartList().get(j).getCcsdProductAttribute());
                            } else {
                                data.get(i).getCartList().remove(j);
                                // Steps back after a removal so the item that shifted into slot j
                                // is not skipped, e.g. with [unticked A, ticked B] B moves to 0
                                // and is checked next.
                                j--;
                            }
                        }
                    }
                    // A second pass drops shops left with no items, using the same step-back after
                    // each removal.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getCartList() == null || data.get(i).getCartList().size() == 0) {
                            data.remove(i);
                            i--;
                        }
                    }
                    Intent intent = new Intent(getActivity(), OrderDetailActivity2.class);
                    // The list is cast to Serializable to put it in the extra, and the order
                    // screen receives the filtered shops and items.
                    intent.putExtra("shopList", (Serializable) data);
                    intent.putExtra("shopName",shopName);
                    intent.putExtra("carId",carId);
                    intent.putExtra("shopMoney", money.getText().toString());
                    getActivity().startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "没有选择购买商品或选择商品数量为0", Toast.LENGTH_SHORT).show();
                }


            }
        });

        chooseall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the select-all state; allCheck and unCheck then recompute the total and
                // refresh the list.
                if (!isCheck) {

                    chooseall.setImageResource(R.mipmap.address_sel);
                    isCheck = true;
                    allCheck();
                } else {
                    chooseall.setImageResource(R.mipmap.address_unsel);
                    isCheck = false;
                    unCheck();
                }
            }
        });

        shoperEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only deletes while its label reads "删除", which getMoney sets as soon
                // as any item is ticked.
                if (shoperEdit.getText().toString().equals("删除")) {
                    removeCCar();
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        String userId = SystemParams.getInstance().getString(ConstantKey.USER_ID);
        // Without a stored user id no reload is made, and the cart keeps whatever it last showed.
        if (!TextUtils.isEmpty(userId)) {
            selectAllShop(userId);
        }
        // Clears every tick on the cart already loaded; selectAllShop has already recorded the
        // ticked ids, so the reload can tick them again.
        if (data != null) {
            chooseall.setImageResource(R.mipmap.address_unsel);
            isCheck = false;
            unCheck();
        }


    }


    private void selectAllShop(String id) {
        // Records the ids ticked in the current adapter before the request, so a reload does not
        // lose the user's selection.
        selectedproduct = new ArrayList<>();
        if (adapter != null && adapter.getAllData() != null) {
            List<CarListBean> templist = adapter.getAllData();
            for (int i = 0; i < templist.size(); i++) {
                List<CarShopList> templist2 = templist.get(i).getCartList();
                for (int j = 0; j < templist2.size(); j++) {
                    if (templist2.get(j).isCheck()) {
                        selectedproduct.add(templist2.get(j).getId());
                    }
                }
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("user.id", id);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETUSERCARLIST, getActivity(), map, CarListResponse.class, new OnCallBack<CarListResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // Only the three error codes listed show a message; any other failure code passes
                // without a message.
                if (context != null) {
                    if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (code == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(CarListResponse baseResponse) {
                if (context != null) {
                    if (baseResponse.isSuccess()) {
                        // A null list from the server is turned into an empty one, so the loops
                        // below and the adapter never see null.
                        data = baseResponse.getData();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        if (data != null && data.size() > 0) {
                            // Ticks each newly loaded item whose id matches a recorded id,
                            // comparing every recorded id against every item.
                            for (int i = 0; i < selectedproduct.size(); i++) {
                                for (int j = 0; j < data.size(); j++) {
                                    List<CarShopList> temp = data.get(j).getCartList();
                                    for (int k = 0; k < temp.size(); k++) {
                                        if (temp.get(k).getId().equals(selectedproduct.get(i))) {

                                            data.get(j).getCartList().get(k).setCheck(true);
                                        }

                                    }
                                }
                            }
                        }
                        // A new adapter is built on each load, so its callback must be registered
                        // again before the list is shown.
                        adapter = new ShoppingCartAdapter(getActivity(), data);
                        GetAdapter();
                        recyclerView.setAdapter(adapter);
                        //改变全选按钮
                        getMoney();
                        List<CarListBean> listBeans = adapter.getAllData();
                        // Select-all turns on only if no item is unticked; an empty cart leaves
                        // the flag true, so the icon shows as selected.
                        boolean isallcheck = true;
                        for (int i = 0; i < listBeans.size(); i++) {
                            List<CarShopList> temp = listBeans.get(i).getCartList();
                            for (int j = 0; j < temp.size(); j++) {
                                if (!temp.get(j).isCheck()) {
                                    isallcheck = false;
                                    break;
                                }
                            }
                        }
                        if (isallcheck) {
                            chooseall.setImageResource(R.mipmap.address_sel);
                            isCheck = true;
                        } else {
                            isCheck = false;
                            chooseall.setImageResource(R.mipmap.address_unsel);
                        }
                        // The empty-cart view shows only when the loaded list has no shops, and
                        // also when the server reports failure.
                        if (data != null && data.size() > 0) {
                            noCar.setVisibility(View.GONE);

                        } else {
                            noCar.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast(baseResponse.getMsg());
                        noCar.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

    }


    /**
     * Registers this fragment as the adapter's listener so its sMoney and changeNum callbacks
     * reach the methods below.
     */
    private void GetAdapter() {
        if (adapter != null) {
            adapter.setsMoney(this);
        }

    }


    private void removeCCar() {
        // The id list is rebuilt here from the adapter's ticked items, so ids added earlier by
        // getMoney are discarded.
        shopDelete.clear();
        List<CarListBean> templist = adapter.getAllData();
        if (templist != null && templist.size() > 0) {
            for (int i = 0; i < templist.size(); i++) {
                List<CarShopList> productlist = templist.get(i).getCartList();
                for (int j = 0; j < productlist.size(); j++) {
                    if (productlist.get(j).isCheck()) {
                        shopDelete.add(productlist.get(j).getId());
                    }
                }
            }

        }

        if (shopDelete != null && shopDelete.size() != 0) {
            String moneyValue = "";
            if (shopDelete.size() > 0) {
                String money = "";
                // Joins the ids with a leading comma, e.g. ids 7 and 9 give ",7,9".
                for (int i = 0; i < shopDelete.size(); i++) {
                    money += "," + shopDelete.get(i);
                }
                // Removes the text "null" left by ids that were null.
                moneyValue = money.replace("null", "");

            }
            Map<String, String> map = new HashMap<>();
            // substring(1) drops the leading comma, sending "7,9" in the example; the enclosing
            // check ensures at least one id.
            map.put("cartIDList", moneyValue.substring(1, moneyValue.length()));
            HttpManager.getInstance().getBeanFromNet(ConstantUrl.delUserCartList, getActivity(), map, BaseResponse.class, new OnCallBack<BaseResponse>() {
                @Override
                public void onFailed(Exception e, int code) {
                    if (context != null) {
                        if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (code == ErrorCode.SERVICEERROR) {
                            Toast("服务器连接失败");
                        }
                    }
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    if (context != null) {
                        if (response.isSuccess()) {
                            // The total is reset at once, then the cart is reloaded, and that
                            // reload re-ticks only ids still present.
                            money.setText("0.00");
                            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                            selectAllShop(SystemParams.getInstance().getString(ConstantKey.USER_ID));
                        } else {
                            Toast(response.getMsg());
                        }
                    }
                }
            });
        } else {
            Toast("请选择要删除的项目");
        }

    }


    /**
     * Called by the adapter when a tick changes; the passed text is not used, since the total is
     * recomputed from `data`.
     */
    @Override
    public void sMoney(String money) {
        getMoney();
        // Redraws the rows so their tick marks match the data after the change.
        adapter.notifyDataSetChanged();
        //改变全选按钮
        List<CarListBean> listBeans = adapter.getAllData();
        // Same select-all check as after a load: one unticked item anywhere turns the flag and
        // icon off.
        boolean isallcheck = true;
        for (int i = 0; i < listBeans.size(); i++) {
            List<CarShopList> temp = listBeans.get(i).getCartList();
            for (int j = 0; j < temp.size(); j++) {
                if (!temp.get(j).isCheck()) {
                    isallcheck = false;
                    break;
                }
            }
        }
        if (isallcheck) {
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

    /**
     * 全不选
     */
    private void unCheck() {
        // Needs `data` and `adapter` to be set, so it is only safe after the first successful
        // load; onResume guards on `data`.
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getCartList().size(); j++) {
                // Drops each item's id from the pending delete list as its tick is cleared.
                shopDelete.remove(data.get(i).getCartList().get(j).getId());
                data.get(i).getCartList().get(j).setCheck(false);
            }
        }
        adapter.notifyDataSetChanged();
        getMoney();
    }

    /**
     * 全选
     */
    private void allCheck() {
        // Label is reset first; getMoney then switches it to "删除" if the cart has any item to
        // tick.
        shoperEdit.setText("编辑");
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getCartList().size(); j++) {
                data.get(i).getCartList().get(j).setCheck(true);
            }
        }
        adapter.notifyDataSetChanged();
        getMoney();
    }

    /**
     * Sums quantity times sale price over ticked items with BigDecimal, avoiding float rounding,
     * and writes it to the money label.
     */
    private void getMoney() {
        BigDecimal moneyValue = new BigDecimal(0);
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getCartList().size(); j++) {
                boolean isCheck = data.get(i).getCartList().get(j).isCheck();
                if (isCheck) {
                    // Each ticked item also updates the shared delete list, the button label and
                    // the shopName and carId handed to the order screen.
                    shopDelete.add(data.get(i).getCartList().get(j).getId());
                    shoperEdit.setText("删除");
                    // Copies the shop name and quantity onto the item's attribute object, which is
                    // what the order screen receives.
                    data.get(i).getCartList().get(j).getCcsdProductAttribute().setShopName(data.get(i).getShopName());
                    carId=data.get(i).getCartList().get(j).getId();

                    data.get(i).getCartList().get(j).getCcsdProductAttribute().setAddNum(data.get(i).getCartList().get(j).getProductNum());
                    shopName=data.get(i).getShopName();
                    // Worked example: ticked items of 3 at 12.5 and 1 at 0.333 add up to 37.5 +
                    // 0.333 = 37.833.
                    BigDecimal productnum = new BigDecimal(data.get(i).getCartList().get(j).getProductNum());
                    BigDecimal price = new BigDecimal(data.get(i).getCartList().get(j).getCcsdProductAttribute().getSalePrice());

                    BigDecimal num = productnum.multiply(price);
                    moneyValue = moneyValue.add(num);

                }

            }
        }
        // Rounds half-up to two places, so 37.833 is shown as "37.83" and an empty selection as
        // "0.00".
        BigDecimal setScale1 = moneyValue.setScale(2, BigDecimal.ROUND_HALF_UP);
        money.setText(setScale1.toString());

    }


}
