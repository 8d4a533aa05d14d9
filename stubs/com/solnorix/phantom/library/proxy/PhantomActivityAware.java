/** Stand-in for the plug-in framework's (Phantom) activity-aware interface: an object that knows the activity it is shown in. */
package com.solnorix.phantom.library.proxy;

import android.app.Activity;

/** Implemented by objects (e.g. plug-in dialogs) that know the activity they belong to. */
public interface PhantomActivityAware {

    Activity getPhantomActivity();
}
