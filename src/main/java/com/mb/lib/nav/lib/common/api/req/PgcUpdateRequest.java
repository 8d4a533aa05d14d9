/*
 * Request body sending a driver's answer to one limit point, by its id.
 */
package com.mb.lib.nav.lib.common.api.req;

/** The driver's answer to a limit point: opType "2" left option, "3" right option. */
public class PgcUpdateRequest {
    public String id;
    public String opType;
}
