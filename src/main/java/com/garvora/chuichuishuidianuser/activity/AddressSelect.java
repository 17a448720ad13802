/*
 * A screen titled address selection, where both the back button and the checkAddress row just
 * close it. initData does nothing, so the screen loads no data.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.utils.PubFunction;

public class AddressSelect extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.checkAddress)
    RelativeLayout checkAddress;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        title.setText("地址选择");
        PubFunction.initState(this);
    }

    @Override
    protected void initData() {

    }
    @OnClick({R.id.back,R.id.checkAddress})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Falls through, so tapping the address row closes the screen just as back does.
            case R.id.checkAddress:
            case R.id.back:
                finish();
                break;
            default:break;

        }
    }
}
