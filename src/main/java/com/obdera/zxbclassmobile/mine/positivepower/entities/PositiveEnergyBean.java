package com.obdera.zxbclassmobile.mine.positivepower.entities;

import java.util.List;

/**
 * The user's positive energy: the total, the user shown in the head row and one page of the
 * entries that earned it.
 */
public class PositiveEnergyBean {

    private int energy;
    private String iconUrl;
    private String userName;
    private List<EnergyBean> energyList;

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<EnergyBean> getEnergyList() {
        return energyList;
    }

    public void setEnergyList(List<EnergyBean> energyList) {
        this.energyList = energyList;
    }

    /**
     * One entry: what the energy was earned for, how much and when.
     */
    public static class EnergyBean {
        private String name;
        private String num;
        private String createTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
