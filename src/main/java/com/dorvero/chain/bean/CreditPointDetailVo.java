/*
 * Holds one points record, the amount as a double and its creation time as text.
 * CreditPointDetailAct fills a list of these from each page's "record" array.
 */
package com.dorvero.chain.bean;

/**
 * One record of the credit point history.
 */
public class CreditPointDetailVo {

    private double valuta;
    private String create_time;

    public double getValuta() {
        return valuta;
    }

    public void setValuta(double valuta) {
        this.valuta = valuta;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
