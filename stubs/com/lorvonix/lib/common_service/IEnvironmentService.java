/** Stand-in for the host's environment service, reached through ApiManager. */
package com.lorvonix.lib.common_service;

/** The server environment the host app runs against. */
public interface IEnvironmentService {

    /** True for the production ("release") environment. */
    boolean isReleaseEnv();

    /** "release", "qa" or "dev". */
    String getCurrentEnv();
}
