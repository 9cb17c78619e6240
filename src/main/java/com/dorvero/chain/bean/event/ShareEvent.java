package com.dorvero.chain.bean.event;

/**
 * The result of a WeChat share; transaction names the screen that started it.
 */
public class ShareEvent {

    boolean success;
    String transaction;

    public ShareEvent(boolean success, String transaction) {
        this.success = success;
        this.transaction = transaction;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getTransaction() {
        return transaction;
    }
}
