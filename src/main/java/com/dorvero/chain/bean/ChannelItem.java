/*
 * Serializable channel record with public fields plus accessors; ChannelManager parses it from
 * JSON, writes it back to JSON and sorts it through compareTo.
 */
package com.dorvero.chain.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class ChannelItem implements Serializable,Comparable<ChannelItem> {

    public Integer topic_id;
    public String name;
    public Integer orderId;
    public Integer selected;
    public int topic_type;
    public int sort;
    private String icon;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public ChannelItem() {}

    public ChannelItem(int topic_id, String name,int orderId,
                       int selected,int topic_type) {
        this.topic_id = topic_id;
        this.name = name;
        this.orderId = orderId;
        this.selected = selected;
        this.topic_type = topic_type;
    }

    public int getTopic_type() {
        return topic_type;
    }

    public void setTopic_type(int topic_type) {
        this.topic_type = topic_type;
    }

    /**
     * getId and getOrderId unbox Integer fields, so they throw NullPointerException when topic_id
     * or orderId is null, as after the no-arg constructor.
     */
    public int getId() {
        return topic_id;
    }

    public String getName() {
        return name;
    }

    public int getOrderId() {
        return orderId;
    }

    /**
     * Unlike the other getters, this returns the Integer as is, so it may be null.
     */
    public Integer getSelected() {
        return selected;
    }

    public void setId(int id) {
        this.topic_id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setSelected(Integer selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // orderId, topic_type, sort and icon are left out of the text.
        return "ChannelItem [id=" + topic_id + ", name=" + name + ", selected=" + selected + "]";
    }

    // Higher topic_type first, then ascending sort
    @Override
    public int compareTo(@NonNull ChannelItem channelItem) {
        // Example: (type 1, sort 5), (type 2, sort 9), (type 1, sort 3) sort to (2, 9), (1, 3),
        // (1, 5); the type difference decides first, and only equal types fall back to sort.
        if(channelItem.getTopic_type() - getTopic_type()==0){
            return getSort() - channelItem.getSort();
        }else {
            return channelItem.getTopic_type() - getTopic_type();
        }
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
