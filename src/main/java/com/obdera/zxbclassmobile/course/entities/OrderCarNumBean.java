/*
 * Holds one int count, carnum, starting at 0, with plain accessors.
 */
package com.obdera.zxbclassmobile.course.entities;

public class OrderCarNumBean {
    private int carnum;


    public int getCarnum() {
        return carnum;
    }

    public void setCarnum(int carnum) {
        this.carnum = carnum;
    }



}
