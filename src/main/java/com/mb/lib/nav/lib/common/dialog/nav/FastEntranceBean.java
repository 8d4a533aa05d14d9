/*
 * A plain Serializable holder, handed back through FastEntranceDialog's listener when its button
 * is tapped.
 */
package com.mb.lib.nav.lib.common.dialog.nav;

import java.io.Serializable;

/** One button of the fast entrance: its text and the page it opens. */
public class FastEntranceBean implements Serializable {
    public String entranceText;
    public String schemeUrl;
}
