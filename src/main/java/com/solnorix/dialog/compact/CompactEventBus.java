/*
 * Process-wide publish/subscribe hub: dialog code dispatches Events, and every registered
 * subscriber receives each one synchronously on the calling thread.
 */
package com.solnorix.dialog.compact;

import java.util.concurrent.CopyOnWriteArraySet;

public class CompactEventBus {
    /**
     * Copy-on-write set: dispatch walks a snapshot, so a subscriber may unsubscribe inside onEvent
     * without error. Adding an equal subscriber twice keeps one copy.
     */
    private CopyOnWriteArraySet<EventSubscriber> subscribers;

    public CompactEventBus() {
        subscribers = new CopyOnWriteArraySet<>();
    }

    public static CompactEventBus getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void subscribe(EventSubscriber subscriber) {
        subscribers.add(subscriber);
    }

    public final void unsubscribe(EventSubscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void dispatch(Event event) {
        if (subscribers == null || event == null) {
            return;
        }
        for (EventSubscriber eventSubscriber : subscribers) {
            eventSubscriber.onEvent(event);
        }
    }

    private static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which happens on the first getInstance()
         * call.
         */
        public static CompactEventBus INSTANCE = new CompactEventBus();
    }

    public interface EventSubscriber<Event> {
        void onEvent(Event event);
    }

}
