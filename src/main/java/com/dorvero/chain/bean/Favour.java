/*
 * Serializable record of five values: an int id, a creation time, a title, a subhead and an array
 * of figure strings, each reached through a getter and setter.
 */
package com.dorvero.chain.bean;

import java.io.Serializable;

public class Favour implements Serializable{

    int new_id;
    String create_time;
    String new_title;
    String[] new_figure;
    String new_subhead;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getNew_title() {
        return new_title;
    }

    public void setNew_title(String new_title) {
        this.new_title = new_title;
    }

    /**
     * Returns the stored array itself, so changes made through it alter this object.
     */
    public String[] getNew_figure() {
        return new_figure;
    }

    public void setNew_figure(String[] new_figure) {
        this.new_figure = new_figure;
    }

    public String getNew_subhead() {
        return new_subhead;
    }

    public void setNew_subhead(String new_subhead) {
        this.new_subhead = new_subhead;
    }

    public int getNew_id() {
        return new_id;
    }

    public void setNew_id(int new_id) {
        this.new_id = new_id;
    }
}
