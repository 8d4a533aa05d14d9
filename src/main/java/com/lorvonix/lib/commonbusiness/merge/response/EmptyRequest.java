package com.lorvonix.lib.commonbusiness.merge.response;

/**
 * Body of a request that carries no fields (sent as an empty JSON object).
 */
public class EmptyRequest {
}
