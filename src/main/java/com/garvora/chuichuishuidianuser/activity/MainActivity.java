/*
 * Tracks the visible tab in a single index, current. select hides the old fragment, shows the new
 * one and recolors the four labels. Tab taps and both broadcasts all funnel into select. The four
 * fragments are added hidden in one transaction, before the first select shows index 0.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.fragement.MineFragment;
import com.garvora.chuichuishuidianuser.fragement.newfragment.HomeFragment;
import com.garvora.chuichuishuidianuser.fragement.newfragment.NewShopCartFragment;
import com.garvora.chuichuishuidianuser.fragement.newfragment.NewShopFragment;

/**
 * Main screen: a bottom bar of four tabs (首页, 分类, 购物车, 我的), one fragment shown at a time.
 * All four fragments are added at start, so NewShopFragment's own "newshopfragment" receiver is
 * registered before any category tap. "changePageItem" shows the cart, "newshopfragment" 分类.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tab_home)
    TextView tab_home;
    @BindView(R.id.tab_shop)
    TextView tab_shop;
    @BindView(R.id.tab_cart)
    TextView tab_cart;
    @BindView(R.id.tab_mine)
    TextView tab_mine;

    /**
     * Same order as tabs: 0 首页, 1 分类, 2 购物车, 3 我的. select indexes both arrays with the same
     * number.
     */
    private Fragment[] fragments;
    private TextView[] tabs;
    /**
     * -1 means nothing is shown yet, so the first select skips the hide step.
     */
    private int current = -1;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter lists only two actions, so any action other than "changePageItem"
            // arriving here is "newshopfragment".
            if ("changePageItem".equals(intent.getAction())) {
                select(2);
            } else {
                select(1);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        tabs = new TextView[]{tab_home, tab_shop, tab_cart, tab_mine};
        fragments = new Fragment[]{new HomeFragment(), new NewShopFragment(), new NewShopCartFragment(), new MineFragment()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Each fragment is added and then hidden in the same transaction, so none appears until
        // select picks one.
        for (Fragment fragment : fragments) {
            transaction.add(R.id.main_content, fragment).hide(fragment);
        }
        transaction.commit();
        select(0);
    }

    @Override
    protected void initData() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("changePageItem");
        filter.addAction("newshopfragment");
        // Registered after initView has run, so select already has its arrays when a broadcast
        // arrives.
        registerReceiver(receiver, filter);
    }

    private void select(int index) {
        // Tapping the current tab, or a broadcast for the tab already shown, does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // Allows state loss because a broadcast can call select after the activity state has been
        // saved, where plain commit would throw.
        transaction.show(fragments[index]).commitAllowingStateLoss();
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            // Only the selected label gets the highlight color; every other label resets to the
            // base color.
            tabs[i].setTextColor(Color.parseColor(i == index ? "#32a8e0" : "#333333"));
        }
    }

    @OnClick({R.id.tab_home, R.id.tab_shop, R.id.tab_cart, R.id.tab_mine})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                select(0);
                break;
            case R.id.tab_shop:
                select(1);
                break;
            case R.id.tab_cart:
                select(2);
                break;
            case R.id.tab_mine:
                select(3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initData and runs before the base teardown.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
