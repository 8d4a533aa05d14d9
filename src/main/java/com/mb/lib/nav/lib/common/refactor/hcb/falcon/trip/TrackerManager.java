/*
 * Process-wide singleton whose getName forwards to a delegate NameProvider and returns null while
 * that delegate is null.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon.trip;

public class TrackerManager implements NameProvider {

    /**
     * Holder idiom: the JVM initialises INSTANCE lazily and thread-safely on the first getInstance
     * call.
     */
    static final class SingletonHolder {
        static final TrackerManager INSTANCE = new TrackerManager();
    }

    private NameProvider delegate;

    public static TrackerManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public String getName() {
        return delegate != null ? delegate.getName() : null;
    }
}
