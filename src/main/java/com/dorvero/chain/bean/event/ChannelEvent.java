/*
 * Immutable EventBus message whose two flags are fixed at construction; ChannelManager posts
 * (false, true) after restoring stored user channels and (true, true) after filling them from the
 * server.
 */
package com.dorvero.chain.bean.event;

public class ChannelEvent {

    boolean isLocalRefresh;
    boolean isUserRefresh;

    public ChannelEvent(boolean isLocalRefresh, boolean isUserRefresh) {
        this.isLocalRefresh = isLocalRefresh;
        this.isUserRefresh = isUserRefresh;
    }

    public boolean isLocalRefresh() {
        return isLocalRefresh;
    }

    public boolean isUserRefresh() {
        return isUserRefresh;
    }
}
