/*
 * Request body for one page's settings, by page name, source and user id.
 */
package com.mb.lib.nav.lib.common.api.req;

/** Asks for a page's operation settings. */
public class PgcSettingRequest {
    public String pageName;
    public String source;
    public String ymmUserId;
}
