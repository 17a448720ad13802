/*
 * One gift line of an order: picture, product name, attribute text and quantity, all read-only
 * strings.
 */
package com.garvora.chuichuishuidianuser.bean;

public class GiftList {
    private String giftPic;
    private String productName;
    private String productAttribute;
    /**
     * The quantity is text; parse it before counting.
     */
    private String productNum;

    public String getGiftPic() {
        return giftPic;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductAttribute() {
        return productAttribute;
    }

    public String getProductNum() {
        return productNum;
    }
}
