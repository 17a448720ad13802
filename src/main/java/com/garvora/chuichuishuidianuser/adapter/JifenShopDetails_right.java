/*
 * Subclass of ShopDetails_right that prices products in points; only the price text and the screen
 * a tap opens change.
 */
package com.garvora.chuichuishuidianuser.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.garvora.chuichuishuidianuser.activity.JifenProductDetailsActivity;
import com.garvora.chuichuishuidianuser.bean.ProductInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * Points-mall products: as a shop's products, priced in points and opening the points product.
 */
public class JifenShopDetails_right extends ShopDetails_right {

    public JifenShopDetails_right(Context context, List<ProductInfo> list) {
        super(context, list);
    }

    @Override
    protected String price(ProductInfo bean) {
        // BigDecimal reads the decimal text exactly and intValue drops the fraction, so "120.80"
        // shows as 120积分. A null or empty price shows 0积分, and non-numeric text throws
        // NumberFormatException.
        return TextUtils.isEmpty(bean.getMinPrice()) ? "0积分" : new BigDecimal(bean.getMinPrice()).intValue() + "积分";
    }

    @Override
    protected Class<?> detail() {
        return JifenProductDetailsActivity.class;
    }
}
