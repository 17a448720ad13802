package com.garvora.chuichuishuidianuser.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Top row of the home list: the banner slides and the news shown beside them.
 */
public class BannerBeans {
    private ArrayList<ADInfo> list;
    private List<NewsBean> news;

    public ArrayList<ADInfo> getList() {
        return list;
    }

    public void setList(ArrayList<ADInfo> list) {
        this.list = list;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }
}
