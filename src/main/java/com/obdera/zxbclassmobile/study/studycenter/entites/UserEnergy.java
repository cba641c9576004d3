/*
 * Holds the energy total as a String, so any arithmetic on it needs parsing first.
 */
package com.obdera.zxbclassmobile.study.studycenter.entites;

/**
 * The user's energy total.
 */
public class UserEnergy {

    private String energy;

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }
}
