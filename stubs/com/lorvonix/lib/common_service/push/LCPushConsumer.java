/** Stand-in for the host's long-connection push consumer. */
package com.lorvonix.lib.common_service.push;

/** Receives the push messages of the operation type it was registered for. */
public interface LCPushConsumer {
    void onPushData(String opType, String content);
}
