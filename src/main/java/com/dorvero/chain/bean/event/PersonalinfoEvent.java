/*
 * Mutable message carrying one success flag, set at construction and changeable through
 * setissuccess.
 */
package com.dorvero.chain.bean.event;

public class PersonalinfoEvent {

    boolean issuccess;



    public PersonalinfoEvent(boolean success) {
        this.issuccess = success;

    }

    public boolean issuccess() {
        return issuccess;
    }

    public void setissuccess(boolean success) {
        this.issuccess = success;
    }
}
