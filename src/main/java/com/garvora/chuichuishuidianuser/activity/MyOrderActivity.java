/*
 * Supplies TabListActivity with the 我的订单 title, five status labels and 0, and returns a fresh
 * MyOrderFragment each time newTab is called.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.support.v4.app.Fragment;

import com.garvora.chuichuishuidianuser.fragement.MyOrderFragment;

/**
 * Product orders, one MyOrderFragment tab per status ("arg" "0" to "4").
 */
public class MyOrderActivity extends TabListActivity {

    public MyOrderActivity() {
        super("我的订单", new String[]{"全部", "待付款", "待发货", "待收货", "待评价"}, 0);
    }

    @Override
    protected Fragment newTab() {
        return new MyOrderFragment();
    }
}
