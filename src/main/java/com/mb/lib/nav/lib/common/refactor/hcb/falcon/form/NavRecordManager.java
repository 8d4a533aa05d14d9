/*
 * Lazily created singleton through a holder class; describe forwards to a delegate and returns
 * null while no delegate is set.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon.form;

public class NavRecordManager implements Describable {

    private Describable delegate;

    public static NavRecordManager getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public String describe() {
        return delegate != null ? delegate.describe() : null;
    }

    static final class SingletonHolder {
        static final NavRecordManager instance = new NavRecordManager();
    }
}
