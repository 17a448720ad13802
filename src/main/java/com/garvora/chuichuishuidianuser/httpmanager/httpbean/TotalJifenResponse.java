/*
 * Holds integralSum as an int, so it reads 0 before being set, unlike the String field in
 * CoinResponse.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

public class TotalJifenResponse extends BaseResponse {

    private int integralSum;

    public int getIntegralSum() {
        return integralSum;
    }

    public void setIntegralSum(int integralSum) {
        this.integralSum = integralSum;
    }

}
