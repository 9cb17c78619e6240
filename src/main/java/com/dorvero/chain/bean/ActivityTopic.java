/*
 * Holds one tab of the activity list, a numeric topic id and a display name, with plain accessors
 * and no checks.
 */
package com.dorvero.chain.bean;

/**
 * A tab of the activity list (ACTIVITY_TOPIC topic_list).
 */
public class ActivityTopic {

    private int topic_id;
    private String name;

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
