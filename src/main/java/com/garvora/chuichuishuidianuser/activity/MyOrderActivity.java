package com.garvora.chuichuishuidianuser.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.fragement.MyOrderFragment;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.viewpagerindicator.TabPageIndicator;

/**
 * Product orders, one MyOrderFragment tab per status ("arg" "0" to "4"), opened on the tab named
 * by the "flag" extra.
 */
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView tittle;
    @BindView(R.id.fgx)
    View fgx;

    private static final String[] TITLE = new String[]{"全部", "待付款", "待发货", "待收货", "待评价"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_list;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("我的订单");
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager()));
        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        String flag = getIntent().getStringExtra("flag");
        for (int i = 0; i < TITLE.length; i++) {
            if (String.valueOf(i).equals(flag)) {
                indicator.setCurrentItem(i);
            }
        }
    }

    @Override
    protected void initData() {

    }

    class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new MyOrderFragment();
            Bundle args = new Bundle();
            args.putString("arg", "" + position);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLE[position];
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }
    }

    @OnClick({R.id.back})
    public void OnClick(View view) {
        finish();
    }
}
