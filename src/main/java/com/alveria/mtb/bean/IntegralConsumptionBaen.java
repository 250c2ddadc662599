package com.alveria.mtb.bean;

/**
 * One change of a device's points: when, why, and by how many.
 */
public class IntegralConsumptionBaen {
    private String time;
    private String title;
    private int num;

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getNum() {
        return num;
    }
}
