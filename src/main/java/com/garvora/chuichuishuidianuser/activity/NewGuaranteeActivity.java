package com.garvora.chuichuishuidianuser.activity;

import android.support.v4.app.Fragment;

import com.garvora.chuichuishuidianuser.fragement.ZhizhiFragment;

/**
 * News, one ZhizhiFragment tab per news type ("arg" "1" to "4"), opened on the "flag" that
 * First_Shoper_Adapter sends.
 */
public class NewGuaranteeActivity extends TabListActivity {

    public NewGuaranteeActivity() {
        super("资质保障", new String[]{"资质保障", "公益宣传", "节电宣传", "公益活动"}, 1);
    }

    @Override
    protected Fragment newTab() {
        return new ZhizhiFragment();
    }
}
