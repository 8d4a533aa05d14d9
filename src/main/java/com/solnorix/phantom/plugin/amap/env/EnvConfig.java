/*
 * A mutable static flag, true by default, so the release hosts apply before EnvInitializer runs.
 */
package com.solnorix.phantom.plugin.amap.env;

/**
 * The plug-in's server environment: the primary (release) hosts unless EnvInitializer was given a
 * test environment.
 */
public class EnvConfig {
    public static boolean usePrimaryHost = true;
}
