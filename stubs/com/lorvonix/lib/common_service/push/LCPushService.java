/** Stand-in for the host's long-connection push service, reached through ApiManager. */
package com.lorvonix.lib.common_service.push;

/** The host's push channel: consumers register for an operation type. */
public interface LCPushService {

    /** Registers consumer for messages of opType; registering the same consumer again changes nothing. */
    void addPushConsumer(String opType, LCPushConsumer consumer);
}
