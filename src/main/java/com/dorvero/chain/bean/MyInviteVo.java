/*
 * Holds the invite page's data. point, share_url, person and img_url are all kept as strings, so
 * the screen can show them as received without parsing.
 */
package com.dorvero.chain.bean;

/**
 * The invite page data (INVITATION_SHARE_GET).
 */
public class MyInviteVo {

    /**
     * A string, not a number, so a caller that needs arithmetic must parse it and deal with a null
     * or non-numeric value.
     */
    private String point;
    private String share_url;
    private String person;
    private String img_url;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
