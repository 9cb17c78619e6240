package com.dorvero.chain.bean;

/**
 * A way to earn credit points (INTEG_SHOW integ_data). imgid is the icon the app picks by id.
 */
public class MyCreditPointVo {

    private int id;
    private int imgid;
    private String title;
    private String desc;
    private String point;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImgid() {
        return imgid;
    }

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
