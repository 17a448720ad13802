/*
 * Supplies TabListActivity with the 我的服务 title, five status labels and 0, and returns a fresh
 * ServiceListFragment each time newTab is called.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.support.v4.app.Fragment;

import com.garvora.chuichuishuidianuser.fragement.ServiceListFragment;

/**
 * Service orders, one ServiceListFragment tab per status ("arg" "0" to "4").
 */
public class MyServiceActivity extends TabListActivity {

    public MyServiceActivity() {
        super("我的服务", new String[]{"全部", "待接单", "待服务", "待验收", "待评价"}, 0);
    }

    @Override
    protected Fragment newTab() {
        return new ServiceListFragment();
    }
}
