/*
 * Both messages have one shape, so the receiver picks currentOrderMessage or
 * nonCurrentOrderMessage by order and then reads title, text and voiceText alike.
 */
package com.mb.lib.shortdistance.nav.model.response;

/**
 * The long-connection push that an order was cancelled during navigation: the order and what to
 * show and say when it is the navigated order or another one.
 */
public class LCPushResponse {
    public String orderId;
    public OrderMessage currentOrderMessage;
    public OrderMessage nonCurrentOrderMessage;

    public static class OrderMessage {
        public String title;
        public String text;
        public String voiceText;
    }
}
