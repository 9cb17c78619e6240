/*
 * Holds one news item shared by several lists: id, title, digest, editor, creation time, page URL,
 * an integral count and the picture URLs. It is Serializable, so a whole item can pass between
 * screens, and a String[] serializes too, so the pictures go along with it.
 */
package com.dorvero.chain.bean;

import java.io.Serializable;

/**
 * A news item (news_list, recommend_list, news). figure holds the picture URLs.
 */
public class News implements Serializable {

    /**
     * An int, so an item that was never set reads as id 0.
     */
    private int news_id;
    private String title;
    private String digest;
    private String editor;
    private String create_time;
    private String news_url;
    private int current_integral;
    /**
     * Null until set. The getter returns this same array and the setter keeps the array it is
     * given, so a caller's change to the elements shows in this object. An item without pictures
     * may have null here rather than an empty array.
     */
    private String[] figure;

    public int getNews_id() {
        return news_id;
    }

    public void setNews_id(int news_id) {
        this.news_id = news_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getNews_url() {
        return news_url;
    }

    public void setNews_url(String news_url) {
        this.news_url = news_url;
    }

    public int getCurrent_integral() {
        return current_integral;
    }

    public void setCurrent_integral(int current_integral) {
        this.current_integral = current_integral;
    }

    public String[] getFigure() {
        return figure;
    }

    public void setFigure(String[] figure) {
        this.figure = figure;
    }
}
