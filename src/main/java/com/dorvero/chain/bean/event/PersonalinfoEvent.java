package com.dorvero.chain.bean.event;

public class PersonalinfoEvent {

    boolean issuccess;



    /**
     * The argument becomes the flag returned by issuccess().
     */
    public PersonalinfoEvent(boolean should) {
        this.issuccess = should;

    }

    public boolean issuccess() {
        return issuccess;
    }

    public void setissuccess(boolean should) {
        this.issuccess = should;
    }
}
