/*
 * Response holding the latest news as a list of NewInfomationBean in news, with the BaseResponse
 * fields; the setter keeps the given list reference.
 */
package com.garvora.chuichuishuidianuser.httpmanager.newhttpbean;

import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;

import java.util.List;

/**
 * @desc 最新资讯实体类
 */
public class NewInfomationResponse extends BaseResponse {
    private List<NewInfomationBean> news;

    public List<NewInfomationBean> getNews() {
        return news;
    }

    public void setNews(List<NewInfomationBean> news) {
        this.news = news;
    }
}
