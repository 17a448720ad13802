/*
 * Holds one banner entry: a single image string, read and written through its getter and setter.
 */
package com.garvora.chuichuishuidianuser.bean;

public class BannersBean {

    /**
     * 广告图
     */
    private String bannerPic;

    public String getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }
}
