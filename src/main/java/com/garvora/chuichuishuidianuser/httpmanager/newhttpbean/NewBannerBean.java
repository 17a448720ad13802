/*
 * Id, picture, text and title of one banner, all read-only strings that read null when the reply
 * omits them.
 */
package com.garvora.chuichuishuidianuser.httpmanager.newhttpbean;

public class NewBannerBean {
    private String id;
    private String bannerPic;
    private String bannerText;
    private String bannerTitle;

    public String getId() {
        return id;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public String getBannerText() {
        return bannerText;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }
}
