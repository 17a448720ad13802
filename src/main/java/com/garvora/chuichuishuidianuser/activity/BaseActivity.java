/*
 * Gives every screen a fixed start-up order: layout, then view binding, then initView, then
 * initData. It also supplies toast and loading-dialog helpers that stay silent once the screen is
 * destroyed.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvora.chuichuishuidianuser.utils.ProgressUtil;

/**
 * 基础的父Activity：设置布局、绑定控件，再依次调用initView和initData。
 * context在onCreate中赋值，onDestroy后为null，供异步回调判断页面是否还在。
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context context;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks the annotated views
        // up in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Assigned before initView and initData so that Toast and showLoading already work when
        // called from either of them.
        context = this;
        initView();
        initData();
    }

    /**
     * A call made after onDestroy shows nothing, because context is null by then.
     */
    public void Toast(String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置对话框显示
     **/
    protected void showLoading() {
        if (context != null) {
            ProgressUtil.show(this);
        }
    }

    /**
     * 设置对话框消失
     **/
    protected void dismissLoading() {
        if (context != null) {
            ProgressUtil.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        context = null;
        unbinder.unbind();
    }
}
