/*
 * Gives fragments a fixed setup order: onCreateView inflates through inflateView, binds the views
 * with ButterKnife, stores the activity as context and runs initUI, then onActivityCreated runs
 * initData. The context field also serves as the view-alive flag: it holds the activity only from
 * onCreateView until onDestroyView, and every toast and loading helper does nothing while it is
 * null. isLoading records whether this fragment opened the shared ProgressUtil dialog, so
 * onDestroyView can close it.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvora.chuichuishuidianuser.utils.ProgressUtil;

public abstract class NewBaseFragment extends Fragment {
    private Unbinder unbinder;
    /**
     * Subclass network callbacks test this for null before touching bound views, because it is
     * null outside the view's lifetime.
     */
    public Context context;

    public NewBaseFragment() {
        // Required empty public constructor
    }

    public abstract View inflateView(LayoutInflater inflater);

    public abstract void initUI();

    public abstract void initData();

    public void Toast(String Msg) {
        if ((context != null)) {
            Toast.makeText(context, Msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflateView(inflater);
        // Binding must come before initUI so that bound fields are already set there; the Unbinder
        // is kept for release in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        initUI();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so initData can rely on bound views and a non-null context.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling context is the signal async callbacks check to skip UI work after the view is
        // gone. Those callbacks then skip dismissLoading too, so this fragment's dialog goes here.
        if (isLoading) {
            dismissLoading();
        }
        context = null;
        unbinder.unbind();
    }

    /**
     * Only changed while context is non-null, so a show or dismiss call made after view teardown
     * leaves it untouched.
     */
    private boolean isLoading;

    protected void showLoading(String msg) {
        if ((context != null)) {
            ProgressUtil.show(context, msg);
            isLoading = true;
        }
    }

    protected void ToastLong(String msg) {
        if ((context != null)) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    protected void ToastShort(String msg) {
        if ((context != null)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showLoading() {
        if ((context != null)) {
            ProgressUtil.show(context);
            isLoading = true;
        }
    }

    protected void dismissLoading() {
        if ((context != null)) {
            ProgressUtil.dismiss();
            isLoading = false;
        }
    }
}
