/*
 * Holds a product's review section: the latest review text and a list of review entries. The list
 * is stored and returned as the same reference, and it stays null until setEvaluate is called.
 */
package com.garvora.chuichuishuidianuser.bean;

import java.util.List;

/**
 * 获取贸易商产品详情 3   宝贝评价
 */

public class ProductDetailType3Bean {
    /**
     * content : 最新内容
     * evaluate : [{"textAreatop":"评论的内容","textTel":"用户名字","textName":"评论人电话","textAreabof":"评论商家回复的内容"}]
     */

    private String content;//最新评论内容
    private List<EventListBean> evaluate;//评论列表

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<EventListBean> getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(List<EventListBean> evaluate) {
        this.evaluate = evaluate;
    }
}
