/*
 * serviceId arrives as text here, while FalconParam keeps it as a number.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.model;

/** The track service the server assigns: its id and the terminal's name. */
public class FalconConfigEntity {
    public String serviceId;
    public String terminalName;
}
