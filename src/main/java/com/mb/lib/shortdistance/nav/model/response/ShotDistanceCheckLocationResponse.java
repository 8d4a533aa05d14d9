/*
 * preProcessType is an integer code, and schemeUrl matters only for the value that opens a scheme
 * first.
 */
package com.mb.lib.shortdistance.nav.model.response;

import com.mb.lib.network.response.BaseResponse;

/**
 * The check before a waybill operation: 1 send the operation, 2 open the scheme first.
 */
public class ShotDistanceCheckLocationResponse extends BaseResponse {
    public int preProcessType;
    public String schemeUrl;
}
