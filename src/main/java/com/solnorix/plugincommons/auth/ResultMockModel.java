/*
 * Plain reply holder; getData returns the raw JSON text for the caller to parse, or null while it
 * is unset.
 */
package com.solnorix.plugincommons.auth;

import java.io.Serializable;

/** The host service's reply wrapper: status, message and the data as JSON text. */
public class ResultMockModel implements Serializable {
    public int status;
    public String msg;
    public String data;

    public String getData() {
        return data;
    }
}
