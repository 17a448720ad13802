package com.garvora.chuichuishuidianuser.bean;

/**
 * The user agreement as HTML.
 */
public class UserAgreement {
    private String content;

    public String getContent() {
        return content;
    }
}
