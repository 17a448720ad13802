/*
 * Read-only news item: id, title, picture and creation date, with the date kept as an unparsed
 * string.
 */
package com.garvora.chuichuishuidianuser.bean;

public class NewsBean {
    private String id;
    private String newTitle;
    private String newPic;
    private String createDate;

    public String getId() {
        return id;
    }

    public String getNewTitle() {
        return newTitle;
    }

    public String getNewPic() {
        return newPic;
    }

    public String getCreateDate() {
        return createDate;
    }
}
