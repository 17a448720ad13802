/*
 * Holds one news item: an id, a title, detail text, up to three picture strings, creation and
 * update dates, remarks, and two code fields. Every field is a String, including the dates and the
 * display and type codes. Checks against those codes must therefore compare strings, and any date
 * needs parsing by the caller. No setter checks its input.
 */
package com.garvora.chuichuishuidianuser.bean;

public class ZixunBean {

    /**
     * id : 资讯id
     * remarks : 备注
     * createDate : 创建时间
     * updateDate : 更新时间
     * newTitle : 标题
     * newPic : 图片1
     * newPic2 : 图片2
     * newPic3 : 图片3
     * isDisplay : 0 显示 1不显示
     * newDetail : 内容
     * newType : 资讯分类
     */

    private String id;
    private String remarks;
    /**
     * Kept as raw text; no date format is enforced here.
     */
    private String createDate;
    private String updateDate;
    private String newTitle;
    private String newPic;
    /**
     * Each picture field is set on its own and stays null until its setter runs.
     */
    private String newPic2;
    private String newPic3;
    private String isDisplay;//0显示 1不显示 轮播图根据这个字段显示不显示
    private String newDetail;
    private String newType;//1资讯政策 2最新资讯  3 首页轮播图 4 行业会议 0 不显示

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getNewTitle() {
        return newTitle;
    }

    public void setNewTitle(String newTitle) {
        this.newTitle = newTitle;
    }

    public String getNewPic() {
        return newPic;
    }

    public void setNewPic(String newPic) {
        this.newPic = newPic;
    }

    public String getNewPic2() {
        return newPic2;
    }

    public void setNewPic2(String newPic2) {
        this.newPic2 = newPic2;
    }

    public String getNewPic3() {
        return newPic3;
    }

    public void setNewPic3(String newPic3) {
        this.newPic3 = newPic3;
    }

    /**
     * Returns the code as text, so a check for shown must compare with "0", not the number 0.
     */
    public String getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    public String getNewDetail() {
        return newDetail;
    }

    public void setNewDetail(String newDetail) {
        this.newDetail = newDetail;
    }

    public String getNewType() {
        return newType;
    }

    public void setNewType(String newType) {
        this.newType = newType;
    }
}
