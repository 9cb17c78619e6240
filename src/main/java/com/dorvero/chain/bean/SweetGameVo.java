package com.dorvero.chain.bean;

/**
 * A game of the game list: cover picture, page URL and title.
 */
public class SweetGameVo {

    private String pic;
    private String ad_url;
    private String title;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
