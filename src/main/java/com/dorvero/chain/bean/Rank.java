package com.dorvero.chain.bean;

/**
 * A row of a ranking list (bourse_list, media_list).
 */
public class Rank {

    private String name;
    private String volume;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
