/*
 * Serializable pair of private ints, share_num and point, each with a getter and setter and 0
 * until set.
 */
package com.dorvero.chain.bean;

import java.io.Serializable;

public class ShareRewardVo  implements Serializable{


    private int share_num;
    private int point;

    public int getPoint() {
        return this.point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getShare_num() {
        return this.share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }
}
