package com.dorvero.chain.bean.event;

/**
 * Posted after the user info is stored; reload asks the screens to show it again.
 */
public class UserinfoEvent {

    boolean reload;

    public UserinfoEvent(boolean reload) {
        this.reload = reload;
    }

    public boolean isReload() {
        return reload;
    }
}
