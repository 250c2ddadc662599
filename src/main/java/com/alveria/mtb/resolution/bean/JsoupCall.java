package com.alveria.mtb.resolution.bean;

/**
 * Receives a parser's result (a List of CosPlayBean, or a CosContext).
 */
public interface JsoupCall {
    void Call(Object o);
}
