/*
 * Hosts product details in a NoScrollViewPager with a single page. initView adds one
 * NewProductDetailsFragment and hands it to ItemTitlePagerAdapter under the title "商品"; initData
 * does nothing.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.BaseActivity;
import com.garvora.chuichuishuidianuser.adapter.newadapter.ItemTitlePagerAdapter;
import com.garvora.chuichuishuidianuser.fragement.newfragment.NewProductDetailsFragment;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.garvora.chuichuishuidianuser.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class NewProductDetails2Activity extends BaseActivity {

    @BindView(R.id.vp_content)
    public NoScrollViewPager vp_content;
    /**
     * Pages for the pager; initView adds the only one.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newproductdetails2;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this) .init();
        fragmentList.add(new NewProductDetailsFragment());
        vp_content.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(), fragmentList, new String[]{"商品"}));
        // Selects the single page at index 0.
        vp_content.setCurrentItem(0);
    }

    @Override
    protected void initData() {

    }

}
