/*
 * Holds the title and URL of a button attached to a restriction area.
 */
package com.mb.lib.nav.lib.common.bean.restrict;

import java.io.Serializable;

public class PassButton implements Serializable {
    public String title;
    public String url;
}
