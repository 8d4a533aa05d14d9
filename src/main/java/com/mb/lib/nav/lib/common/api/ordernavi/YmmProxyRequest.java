/*
 * Request body carrying a target path and its encoded parameter string, to be forwarded.
 */
package com.mb.lib.nav.lib.common.api.ordernavi;

/**
 * A request that the nav server forwards to another service: its path and its parameters,
 * URL-encoded.
 */
public class YmmProxyRequest {
    public String ymmPath;
    public String ymmParameterStr;
}
