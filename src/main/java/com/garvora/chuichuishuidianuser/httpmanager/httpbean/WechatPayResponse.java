/*
 * Holds the seven prepay fields as strings next to BaseResponse's common fields.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat prepay parameters of an order.
 */
public class WechatPayResponse extends BaseResponse {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so SerializedName maps the JSON key "package" onto package_;
     * without it Gson would look for a key named package_.
     */
    @SerializedName("package")
    private String package_;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackage_() {
        return package_;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
