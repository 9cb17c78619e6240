package com.dorvero.chain.bean;

/**
 * A banner of the home or activity carousel (banner_list): a news item when in_site is 1, else a web page.
 */
public class Banner {

    private int in_site;
    private int new_id;
    private String ad_url;
    private String pic;
    private String title;

    public int getIn_site() {
        return in_site;
    }

    public void setIn_site(int in_site) {
        this.in_site = in_site;
    }

    public int getNew_id() {
        return new_id;
    }

    public void setNew_id(int new_id) {
        this.new_id = new_id;
    }

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
