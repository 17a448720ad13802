package com.garvora.chuichuishuidianuser.bean;

import java.math.BigDecimal;

/**
 * One points record: integralType "1" for a purchase, otherwise a service order.
 */
public class JifenDetailBean {
    private BigDecimal integralNum;
    private String integralType;
    private String createDate;

    public BigDecimal getIntegralNum() {
        return integralNum;
    }

    public String getIntegralType() {
        return integralType;
    }

    public String getCreateDate() {
        return createDate;
    }
}
