/*
 * Holds the phone login reply. A nested AccessBean carries the access token, the refresh token and
 * an expiry number, and an int flag marks a first login. access stays null until it is set, and
 * is_registe defaults to 0.
 */
package com.dorvero.chain.bean;

/**
 * The phone login reply: the tokens, and is_registe 1 on a first login.
 */
public class LoginVo {

    private AccessBean access;
    /**
     * Stored as an int, so when the key is absent it reads as 0, not as a first login.
     */
    private int is_registe;

    public AccessBean getAccess() {
        return access;
    }

    public void setAccess(AccessBean access) {
        this.access = access;
    }

    public int getIs_registe() {
        return is_registe;
    }

    public void setIs_registe(int is_registe) {
        this.is_registe = is_registe;
    }

    /**
     * Static nested class holding the token pair, so it can be built without an enclosing LoginVo.
     */
    public static class AccessBean {

        private String access_token;
        private String refresh_token;
        private int expires_in;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public int getExpires_in() {
            return expires_in;
        }

        public void setExpires_in(int expires_in) {
            this.expires_in = expires_in;
        }
    }
}
