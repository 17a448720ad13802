/*
 * Read-only: every field has a getter and none has a setter.
 */
package com.garvora.chuichuishuidianuser.bean;

/**
 * One product evaluation and the user who wrote it.
 */
public class EventListBean {
    private UserInfoBean user;
    private String createDate;
    private String evaluateComment;
    /**
     * The level is a string, so parse it before any numeric comparison.
     */
    private String evaluateLevel;

    public UserInfoBean getUser() {
        return user;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEvaluateComment() {
        return evaluateComment;
    }

    public String getEvaluateLevel() {
        return evaluateLevel;
    }
}
