/*
 * Loads one product's description HTML into a web view. initData posts the argument id to the
 * product-details URL through HttpManager. Back on the main thread, it writes the reply's
 * productDetail into wv_detail; initUI does nothing.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.NewProductDetailsResponse;
import com.garvora.chuichuishuidianuser.view.ItemWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the description HTML of the product given by the "id" argument.
 */
public class ProductDescriptionFragment extends NewBaseFragment {
    @BindView(R.id.wv_detail)
    ItemWebView wv_detail;

    @Override
    public View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_productdescription, null);
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        // Arguments with an "id" must be set before this runs; a null id is left out of the
        // request body by HttpManager.encode.
        map.put("id", getArguments().getString("id"));
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETPRODUCTDETAILS, getActivity(), map, NewProductDetailsResponse.class, new OnCallBack<NewProductDetailsResponse>() {
            // A failed request leaves the web view unchanged.
            @Override
            public void onFailed(Exception e, int code) {
            }

            @Override
            public void onSuccess(NewProductDetailsResponse response) {
                // Skips the update when the inherited context field is null or the server reports
                // failure.
                if (context == null || !response.isSuccess()) {
                    return;
                }
                String html = response.getProduct().getProductDetail();
                // A null detail loads as an empty page rather than failing.
                wv_detail.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "UTF-8", null);
            }
        });
    }
}
