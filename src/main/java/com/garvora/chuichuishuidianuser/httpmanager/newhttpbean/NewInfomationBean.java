/*
 * Plain data holder for one news entry: an id, a title, up to three picture values, a display
 * flag, a type, and create and update dates. Each is kept as a String with a matching getter and
 * setter. No field is checked or converted, so callers parse the dates and the display flag
 * themselves, and any field is null until it is set.
 */
package com.garvora.chuichuishuidianuser.httpmanager.newhttpbean;

public class NewInfomationBean {
    private String id;
    private String createDate;
    private String updateDate;
    private String newTitle;
    private String newPic;
    /**
     * newPic2 and newPic3 are independent of newPic, so any of the three may be null while the
     * others are set.
     */
    private String newPic2;
    private String newPic3;
    private String isDisplay;
    private String newType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    public String getNewType() {
        return newType;
    }

    public void setNewType(String newType) {
        this.newType = newType;
    }
}
