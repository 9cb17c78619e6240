/*
 * Serializable holder of three private strings, days, integ and integ_7, kept as text rather than
 * numbers; each has a getter and setter and is null until set.
 */
package com.dorvero.chain.bean;

import java.io.Serializable;

public class SignVo implements Serializable{


    private String days;
    private String integ;
    private String integ_7;

    public String getInteg_7() {
        return integ_7;
    }

    public void setInteg_7(String integ_7) {
        this.integ_7 = integ_7;
    }

    public String getInteg() {
        return integ;
    }

    public void setInteg(String integ) {
        this.integ = integ;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }
}
