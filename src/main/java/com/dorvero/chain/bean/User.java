/*
 * Holds the logged-in user's profile as delivered: id, nickname, sex code, avatar, phone, points
 * and a flag for the money password. Points are kept as a string, not as a number.
 */
package com.dorvero.chain.bean;

/**
 * The logged-in user (USER_INFO). sex 1 is male, 2 female; phone "未绑定" means unbound; pwd means the money password is set.
 */
public class User {

    private String user_id;
    private String nickname;
    /**
     * Defaults to 0 when absent, which is neither of the two codes above.
     */
    private int sex;
    private String avatar;
    /**
     * Can hold the literal 未绑定 instead of a number, so check for it before treating the value as a
     * phone number.
     */
    private String phone;
    private String integral;
    /**
     * The boolean accessor is named isPwd, so the bean property is still pwd.
     */
    private boolean pwd;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public boolean isPwd() {
        return pwd;
    }

    public void setPwd(boolean pwd) {
        this.pwd = pwd;
    }
}
