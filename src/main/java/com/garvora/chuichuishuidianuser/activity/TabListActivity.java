/*
 * Hosts a ViewPager of fragment tabs under a title bar, for subclasses that supply the title, the
 * tab labels and the number of the first tab. initView gives the pager an adapter, ties the
 * indicator to the pager, then picks the starting tab from the "flag" extra. The adapter asks the
 * subclass for a fresh fragment per tab and hands it that tab's number as a string argument.
 */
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
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.viewpagerindicator.TabPageIndicator;

/**
 * A title bar over tabs, the way NewMyOrderListActivity shows them with a TabPageIndicator: one
 * fragment per tab, given its "arg" (firstArg + position), opened on the tab whose arg the "flag"
 * extra names.
 */
public abstract class TabListActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView tittle;
    @BindView(R.id.fgx)
    View fgx;

    private final String title;
    private final String[] tabs;
    /**
     * Number of the tab at index 0; the tab at index i gets firstArg + i.
     */
    private final int firstArg;

    /**
     * Package-private, so only subclasses in this package can pass the three settings.
     */
    TabListActivity(String title, String[] tabs, int firstArg) {
        this.title = title;
        this.tabs = tabs;
        this.firstArg = firstArg;
    }

    /** A new fragment for one tab. */
    protected abstract Fragment newTab();

    @Override
    protected int getLayoutId() {
        // The layout must hold the back, title, fgx, pager and indicator ids used here.
        return R.layout.activity_newmyorderlist;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText(title);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager()));
        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        // Compares the extra with each tab's number as text: with firstArg 1 and four tabs, flag
        // "3" selects index 2. A null or unmatched flag leaves the pager on its first tab.
        String flag = getIntent().getStringExtra("flag");
        // No break is needed, since the tab numbers differ and at most one can match.
        for (int i = 0; i < tabs.length; i++) {
            if (String.valueOf(firstArg + i).equals(flag)) {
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
            // newTab must return a new instance on each call, because the arguments are set on it
            // here. The pager calls getItem only for a page whose fragment it does not already
            // hold.
            Fragment fragment = newTab();
            Bundle args = new Bundle();
            // E.g. position 1 with firstArg 1 gives the fragment "2" under "arg".
            args.putString("arg", "" + (firstArg + position));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    @OnClick({R.id.back})
    public void OnClick(View view) {
        finish();
    }
}
