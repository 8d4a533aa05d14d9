/*
 * Two strings set together at construction; they match the bizToken and deltaUrl fields of the
 * waybill operation request.
 */
package com.mb.lib.shortdistance.nav.model.request;

/**
 * The identity check's result that a repeated waybill operation carries.
 */
public class OcrFileBean {
    public String bizToken;
    public String deltaUrl;

    public OcrFileBean(String bizToken, String deltaUrl) {
        this.bizToken = bizToken;
        this.deltaUrl = deltaUrl;
    }
}
