/*
 * Shows the user's orders in five tabs (all, awaiting acceptance, awaiting service, awaiting
 * inspection, awaiting review), each a NewOrderListFragment in a ViewPager that a TabPageIndicator
 * drives. TITLE supplies the tab titles and also sets the page count, and each fragment gets its
 * position as the string argument "arg". The "flag" intent extra, "0" to "4", chooses the starting
 * tab; a missing or other value leaves the first tab selected.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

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
import com.garvora.chuichuishuidianuser.activity.BaseActivity;
import com.garvora.chuichuishuidianuser.fragement.newfragment.NewOrderListFragment;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.viewpagerindicator.TabPageIndicator;

public class NewMyOrderListActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView tittle;

    @BindView(R.id.fgx)
    View fgx;

    /**
     * The order here must match the positions passed to the fragments, since position 0 is "全部"
     * and so on.
     */
    private static final String[] TITLE = new String[] { "全部", "待接单", "待服务", "待验收","待评价"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newmyorderlist;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("我的订单");

        FragmentPagerAdapter adapter=new TabPageIndicatorAdapter(getSupportFragmentManager());

        ViewPager pager=(ViewPager)findViewById(R.id.pager);
        pager.setAdapter(adapter);

        TabPageIndicator indicator=(TabPageIndicator)findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // For example, flag "3" opens tab index 3, "待验收"; a null flag matches none of the checks.
        String flag = getIntent().getStringExtra("flag");

        if ("0".equals(flag)) {
            indicator.setCurrentItem(0);
        }else if ("1".equals(flag)) {
            indicator.setCurrentItem(1);
        }else if ("2".equals(flag)) {
            indicator.setCurrentItem(2);
        }else if ("3".equals(flag)) {
            indicator.setCurrentItem(3);
        }else if ("4".equals(flag)) {
            indicator.setCurrentItem(4);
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
            // FragmentPagerAdapter calls this only when it holds no fragment for the position, and
            // the fragment reads its tab from the "arg" string.
            Fragment fragment=new NewOrderListFragment();
            Bundle args=new Bundle();
            args.putString("arg",""+position);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside TITLE.
            return TITLE[position % TITLE.length];
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }

    }


    /**
     * Only the back button is handled; it closes the screen.
     */
    @OnClick({R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
