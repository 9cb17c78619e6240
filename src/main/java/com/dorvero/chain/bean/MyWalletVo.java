package com.dorvero.chain.bean;

import java.io.Serializable;

/**
 * One currency of the wallet (ASSET_INFO_ASSET). valuta is a numeric string, logo an image URL.
 */
public class MyWalletVo implements Serializable {

    private int id;
    private String name;
    private String valuta;
    private String logo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValuta() {
        return valuta;
    }

    public void setValuta(String valuta) {
        this.valuta = valuta;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
