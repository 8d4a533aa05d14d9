/** Stand-in for the host's long-connection push service: no server connection; messages are posted in-process. */
package com.lorvonix.lib.common_service.push;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Default {@link LCPushService}. There is no long connection to a server: a message given to
 * {@link #post(String, String)} (by a test or the host stand-in) is handed, on the calling thread,
 * to every consumer registered for its operation type.
 */
public class LCPushServiceStandIn implements LCPushService {

    private final ConcurrentHashMap<String, Set<LCPushConsumer>> consumers = new ConcurrentHashMap<>();

    public LCPushServiceStandIn() {
    }

    @Override
    public void addPushConsumer(String opType, LCPushConsumer consumer) {
        if (opType == null || consumer == null) {
            return;
        }
        Set<LCPushConsumer> set = consumers.get(opType);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            Set<LCPushConsumer> existing = consumers.putIfAbsent(opType, set);
            if (existing != null) {
                set = existing;
            }
        }
        set.add(consumer);
    }

    /** Delivers one message; returns how many consumers got it. */
    public int post(String opType, String content) {
        Set<LCPushConsumer> set = opType == null ? null : consumers.get(opType);
        if (set == null) {
            return 0;
        }
        int delivered = 0;
        for (LCPushConsumer consumer : set) {
            consumer.onPushData(opType, content);
            delivered++;
        }
        return delivered;
    }
}
