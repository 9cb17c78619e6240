package com.dorvero.chain.bean.event;

/**
 * Asks HomeFragment to show the page at index.
 */
public class ChannelSelectEvent {

    int index;

    public ChannelSelectEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
