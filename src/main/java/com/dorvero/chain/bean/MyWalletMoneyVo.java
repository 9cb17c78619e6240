/*
 * Holds one record of a wallet currency: operation type, time, state and amount, all as strings.
 * It implements Serializable, so a record can be put into an Intent or Bundle, and every field is
 * a String, so the whole object serializes.
 */
package com.dorvero.chain.bean;

import java.io.Serializable;

/**
 * One record of a wallet currency (ASSET_CURRENCY_RECORD). name is set by the app from the wallet.
 */
public class MyWalletMoneyVo implements Serializable {

    private String operation_type;
    private String create_time;
    private String state;
    /**
     * Amount kept as text, so no rounding happens here.
     */
    private String valuta;
    /**
     * Stays null until the app copies the wallet's name in.
     */
    private String name;

    public String getOperation_type() {
        return operation_type;
    }

    public void setOperation_type(String operation_type) {
        this.operation_type = operation_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getValuta() {
        return valuta;
    }

    public void setValuta(String valuta) {
        this.valuta = valuta;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
