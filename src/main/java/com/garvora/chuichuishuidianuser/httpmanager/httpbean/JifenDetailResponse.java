/*
 * Adds one JifenDetailUpBean, stored in ccsdUserIntegral, to what BaseResponse holds; the
 * accessors read and write that single reference with no checks or copying.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.JifenDetailUpBean;

/**
 * @PackageName: com.garvora.chuichuishuidianuser.httpmanager.httpbean
 */
public class JifenDetailResponse extends BaseResponse {
    private JifenDetailUpBean ccsdUserIntegral;

    public JifenDetailUpBean getCcsdUserIntegral() {
        return ccsdUserIntegral;
    }

    public void setCcsdUserIntegral(JifenDetailUpBean ccsdUserIntegral) {
        this.ccsdUserIntegral = ccsdUserIntegral;
    }
}
