/*
 * Gives fragments a shared context, a short-toast helper, and show and dismiss calls for the
 * ProgressUtil loading dialog. Context comes from the host activity in onCreate, so the two
 * loading helpers do nothing if called before then.
 */
package com.garvora.chuichuishuidianuser.fragement;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.garvora.chuichuishuidianuser.utils.ProgressUtil;

/**
 * 基础的父fragement，其它fragement继承即可
 */

public class BaseFragement extends Fragment {
    public Context context;
    private boolean isLoading;
    public   void  Toast(String msg){
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses compare this field with null in their network callbacks before they touch
        // views.
        context=getActivity();
    }

    /**
     * 设置对话框显示
     **/
    protected void showLoading() {
        if(context!=null) {

            ProgressUtil.show(getActivity());
        }
    }

    /**
     * 设置对话框消失
     **/
    protected void dismissLoading() {
        if(context!=null) {
            ProgressUtil.dismiss();
            isLoading = false;
        }
    }
}
