/** Stand-in for the plug-in framework's (Phantom) service handle (IService): calls a registered service's remote methods by name. */
package com.solnorix.phantom.communication;

/** A registered service, as callers see it. */
public interface IService {

    /**
     * Calls the {@link RemoteMethod} of this name whose parameters take the arguments and gives
     * its result (null for void). Throws IllegalArgumentException when there is no such method,
     * and the method's own exception (wrapped when checked) when it fails.
     */
    Object call(String methodName, Object[] args);
}
