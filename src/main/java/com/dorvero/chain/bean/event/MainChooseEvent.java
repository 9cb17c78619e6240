/*
 * Message carrying either an index or a sign flag. Each constructor sets one field and leaves the
 * other at its default, 0 or false, so new MainChooseEvent(true) has index 0.
 */
package com.dorvero.chain.bean.event;

public class MainChooseEvent {

    int index;
    boolean issign;

    public boolean isIssign() {
        return issign;
    }

    public void setIssign(boolean issign) {
        this.issign = issign;
    }

    public MainChooseEvent(boolean sign) {
        this.issign = sign;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public MainChooseEvent(int index) {
        this.index = index;
    }
}
