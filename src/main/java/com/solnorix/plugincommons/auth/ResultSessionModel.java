/*
 * Read-only from outside: the fields are private with getters and no setters; sid starts at 0 and
 * st at null.
 */
package com.solnorix.plugincommons.auth;

import java.io.Serializable;

/** The host's login session: session id and token. */
public class ResultSessionModel implements Serializable {
    private long sid;
    private String st;

    public long getSid() {
        return sid;
    }

    public String getSt() {
        return st;
    }
}
