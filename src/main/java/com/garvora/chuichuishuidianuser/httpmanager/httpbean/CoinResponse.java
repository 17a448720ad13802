/*
 * Carries integralSum as a String on top of BaseResponse, so callers must parse it before any
 * arithmetic; it is null until set.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

/**
 * @PackageName: com.garvora.chuichuishuidianuser.httpmanager.httpbean
 */
public class CoinResponse extends BaseResponse {
    private String integralSum;

    public String getIntegralSum() {
        return integralSum;
    }

    public void setIntegralSum(String integralSum) {
        this.integralSum = integralSum;
    }
}
