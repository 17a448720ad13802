package com.garvora.chuichuishuidianuser.bean;

/**
 * A product detail picture given as a drawable resource id.
 */
public class TempProductDetailBean {
    private int drawable;

    public int getDrawable() {
        return drawable;
    }
}
