/*
 * Plain data holder for one event of the activity list, with a getter and setter per field so a
 * bean mapper or the app can fill and read it. It has no logic, checks or defaults beyond Java's
 * own, so strings start null and ints start at 0.
 */
package com.dorvero.chain.bean;

/**
 * An event of the activity list (ACTIVITY_LIST activity_list).
 */
public class Activity {

    private String title;
    private String address;
    private int finished;
    /**
     * Names keep the reply's snake_case form, and the accessors follow them, so the bean property
     * a mapper sees is joined_member.
     */
    private int joined_member;
    private int amount;
    private String activity_poster;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public int getJoined_member() {
        return joined_member;
    }

    public void setJoined_member(int joined_member) {
        this.joined_member = joined_member;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getActivity_poster() {
        return activity_poster;
    }

    public void setActivity_poster(String activity_poster) {
        this.activity_poster = activity_poster;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
