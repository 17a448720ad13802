/*
 * Carries the state of one image being uploaded: an id string, a local cache path, the OSS path
 * and name, and two flags. The flags isload and empty are plain booleans that stay false until
 * set, and the setters check nothing, so callers must keep the fields consistent with each other.
 */
package com.garvora.chuichuishuidianuser.bean;

public class ImageUploadBean {
    //图片的id
    private String source;
    //区别是否传过
    private boolean isload;
    //本地缓存地址
   private String imagepath;
    //oss地址
   private String alipath;
    //oss名字
   private String aliname;
   //判断是否为空
   private boolean empty;

    /**
     * The getter repeats "is" because the field itself is named isload.
     */
    public boolean isIsload() {
        return isload;
    }

    public void setIsload(boolean isload) {
        this.isload = isload;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getAlipath() {
        return alipath;
    }

    public void setAlipath(String alipath) {
        this.alipath = alipath;
    }

    public String getAliname() {
        return aliname;
    }

    public void setAliname(String aliname) {
        this.aliname = aliname;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
