/*
 * Holds a two-button alert's title and button texts; any text left out stays null.
 */
package com.mb.lib.nav.lib.common.config;

import java.io.Serializable;

/** Texts of a two-button alert (exit navigation ...), also read from remote config JSON. */
public class NavgationAlertConfig implements Serializable {
    public String title;
    public String leftButtonText;
    public String rightButtonText;
}
