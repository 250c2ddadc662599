package com.alveria.mtb.bean;

/**
 * An EventBus message: a key and its payload.
 */
public class EvtMsg {
    private String key;
    private Object object;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
