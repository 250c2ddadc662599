package com.alveria.mtb.bean;

/**
 * A category tab: its name and whether it is the chosen one.
 */
public class TopTypeBean {
    private String name;
    private boolean click;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
