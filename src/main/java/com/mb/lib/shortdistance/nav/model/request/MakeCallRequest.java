/*
 * Holds just the order id, given once at construction and not checked.
 */
package com.mb.lib.shortdistance.nav.model.request;

/**
 * Asks who to call for an order.
 */
public class MakeCallRequest {
    public String orderId;

    public MakeCallRequest(String orderId) {
        this.orderId = orderId;
    }
}
