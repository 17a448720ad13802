/*
 * Adds one ZixunBean, named news, to BaseResponse, readable and writable through its getter and
 * setter.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.ZixunBean;

public class QueryZixunResponse extends BaseResponse {
    private ZixunBean news;

    public ZixunBean getNews() {
        return news;
    }

    public void setNews(ZixunBean news) {
        this.news = news;
    }
}
