/*
 * WebView subclass that adds only the constructor needed to inflate it from XML.
 */
package com.garvora.chuichuishuidianuser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 商品详情下层面板中的WebView；SlideDetailsLayout在它能向上滚动时不拦截下拉
 */
public class ItemWebView extends WebView {

    public ItemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
