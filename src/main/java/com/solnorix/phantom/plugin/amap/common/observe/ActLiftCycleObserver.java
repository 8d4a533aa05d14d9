/*
 * A process-wide broadcaster of page actions. One lazily built instance keeps a name-to-subscriber
 * map, and dispatch sends an action to a snapshot of that map. The constructor also registers an
 * account receiver once, and its logout callback becomes a dispatch of EVENT_USERLOGOUT.
 */
package com.solnorix.phantom.plugin.amap.common.observe;

import com.lorvonix.lib.account.AccountService;
import com.lorvonix.lib.account.AccountStateReceiver;
import com.solnorix.utils.AppContext;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tells the plug-in's open pages of actions that concern them all (finish, finish navigation,
 * logout, shutdown). A page subscribes under its own name and unsubscribes when it is destroyed;
 * a logout of the host's user is told as EVENT_USERLOGOUT.
 */
public class ActLiftCycleObserver {

    public enum Action {
        FINISH, FINISH_NAVI, EVENT_USERLOGOUT, EVENT_SYS_SHUTDOWN
    }

    public interface ActLifeSubscriber {
        void onAction(Action action);
    }

    /**
     * Holder idiom: the instance, and with it the account receiver, is made on the first
     * getInstance call, and the JVM's class loading makes that happen only once.
     */
    private static final class Holder {
        private static final ActLiftCycleObserver INSTANCE = new ActLiftCycleObserver();
    }

    /**
     * Keeps first-registration order; re-registering a name replaces the subscriber but keeps its
     * place.
     */
    private final Map<String, ActLifeSubscriber> subscribers = new LinkedHashMap<>();

    private ActLiftCycleObserver() {
        new AccountStateReceiver() {
            @Override
            public void onLogin(AccountService accountService, int reason) {
            }

            @Override
            public void onLogout(AccountService accountService, int reason) {
                dispatch(Action.EVENT_USERLOGOUT);
            }
        }.register(AppContext.getContext());
    }

    public static ActLiftCycleObserver getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * A page subscribes under its name; a second subscription under the same name replaces the
     * first.
     */
    public synchronized void register(String name, ActLifeSubscriber subscriber) {
        subscribers.put(name, subscriber);
    }

    public synchronized void unregister(String name) {
        subscribers.remove(name);
    }

    /**
     * Tells every subscribed page the action; a page may unsubscribe while it is told.
     */
    public void dispatch(Action action) {
        ActLifeSubscriber[] current;
        synchronized (this) {
            // The copy is taken under the lock and the calls run outside it, so a subscriber can
            // unregister or register without a ConcurrentModificationException. A subscriber
            // removed mid-dispatch still gets this action.
            current = subscribers.values().toArray(new ActLifeSubscriber[0]);
        }
        for (ActLifeSubscriber subscriber : current) {
            subscriber.onAction(action);
        }
    }
}
