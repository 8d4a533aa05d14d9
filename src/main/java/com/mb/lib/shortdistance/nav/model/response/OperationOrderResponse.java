/*
 * A single flag, false unless the page sets it.
 */
package com.mb.lib.shortdistance.nav.model.response;

/**
 * What an order operation page hands back: whether the operation was confirmed.
 */
public class OperationOrderResponse {
    public boolean confirm;
}
