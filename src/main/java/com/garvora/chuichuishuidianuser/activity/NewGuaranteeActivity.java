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
import com.garvora.chuichuishuidianuser.fragement.ZhizhiFragment;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.viewpagerindicator.TabPageIndicator;

/**
 * News, one ZhizhiFragment tab per news type ("arg" "1" to "4"), opened on the tab named by the
 * "flag" extra that First_Shoper_Adapter sends.
 */
public class NewGuaranteeActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView tittle;
    @BindView(R.id.fgx)
    View fgx;

    private static final String[] TITLE = new String[]{"资质保障", "公益宣传", "节电宣传", "公益活动"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_list;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("资质保障");
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager()));
        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        String flag = getIntent().getStringExtra("flag");
        for (int i = 0; i < TITLE.length; i++) {
            if (String.valueOf(i + 1).equals(flag)) {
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
            Fragment fragment = new ZhizhiFragment();
            Bundle args = new Bundle();
            args.putString("arg", "" + (position + 1));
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
