package com.lorriria.bean;

import java.io.Serializable;

/**
 * One step of a parcel's journey: when, and where it was.
 */
public class LogisticsInfoBean implements Serializable {
    private String accepttime;
    private String acceptstation;

    public String getAccepttime() {
        return accepttime;
    }

    public void setAccepttime(String accepttime) {
        this.accepttime = accepttime;
    }

    public String getAcceptstation() {
        return acceptstation;
    }

    public void setAcceptstation(String acceptstation) {
        this.acceptstation = acceptstation;
    }
}
