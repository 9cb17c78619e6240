package com.dorvero.chain.bean;

/**
 * The AUTHORIZE_TOKEN reply: the token handed to game pages.
 */
public class AuthrizeVO {

    private String auth_token;

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }
}
