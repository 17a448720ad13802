package com.garvora.chuichuishuidianuser.bean;

/**
 * One slide of an ImageCycleView: a network image url, or a drawable resourceId when the url is
 * not a web address.
 */
public class ADInfo {
    private String id;
    private String url;
    private String content;
    private String title;
    private int resourceId;

    public ADInfo(String id, String url, String content, String title) {
        this.id = id;
        this.url = url;
        this.content = content;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
