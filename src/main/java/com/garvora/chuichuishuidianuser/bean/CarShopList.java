/*
 * A mutable cart line that links a product attribute to a quantity and carries a client-side
 * checked flag.
 */
package com.garvora.chuichuishuidianuser.bean;

import java.io.Serializable;

/**
 * One cart item: the chosen product attribute and its quantity. check is the client's selection.
 */
public class CarShopList implements Serializable {
    private String id;
    /**
     * The quantity is text, so any arithmetic needs parsing, and the result goes back through
     * setProductNum as a string.
     */
    private String productNum;
    /**
     * A primitive boolean, so it is false until setCheck runs. It is not transient, so
     * serialization keeps it.
     */
    private boolean check;
    /**
     * The attribute bean is Serializable too, so the item serializes with its attribute.
     */
    private CcsdProductAttributeBean ccsdProductAttribute;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public CcsdProductAttributeBean getCcsdProductAttribute() {
        return ccsdProductAttribute;
    }

    public void setCcsdProductAttribute(CcsdProductAttributeBean ccsdProductAttribute) {
        this.ccsdProductAttribute = ccsdProductAttribute;
    }
}
