package com.solnorix.plugincommons.auth;

/**
 * The host's login session: the session id (sid) and its token (st).
 */
public class ResultSessionModel {
    private long sid;
    private String st;

    public long getSid() {
        return sid;
    }

    public String getSt() {
        return st;
    }
}
