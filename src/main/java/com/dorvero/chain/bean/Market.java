/*
 * Holds one market alert: a title, content, a creation time as text and an int flash type. It only
 * stores what it is given.
 */
package com.dorvero.chain.bean;

/**
 * A market alert (alerts_list). flash_type: 1 good, 2 bad, 3 normal.
 */
public class Market {

    private String title;
    private String content;
    private String create_time;
    /**
     * Defaults to 0 when absent, which is none of the three kinds listed above.
     */
    private int flash_type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getFlash_type() {
        return flash_type;
    }

    public void setFlash_type(int flash_type) {
        this.flash_type = flash_type;
    }
}
