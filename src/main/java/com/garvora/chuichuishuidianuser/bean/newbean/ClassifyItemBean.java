/*
 * Read-only kind entry. ShopLeftAdapter matches its id and shows its kindName.
 */
package com.garvora.chuichuishuidianuser.bean.newbean;

public class ClassifyItemBean {
    private String id;
    private String kindName;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getKindName() {
        return kindName;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
