package com.solnorix.plugincommons.auth;

/**
 * The host service's reply wrapper; data holds the reply itself (JSON text).
 */
public class ResultMockModel {
    public String data;

    public String getData() {
        return data;
    }
}
