/* Stand-in for the host's application-context holder: see the class comment. */
package com.solnorix.utils;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the host's application-context holder (com.solnorix.utils.AppContext and the other
 * holder names pointed here): the plug-in's Application stores its context with setContext at
 * start, and every reader gets it back through getContext() (or get(), getAppContext(), appContext,
 * getApp()). Nothing is stored until setContext is called.
 */
public final class AppContext {

    /** The stored context, also readable as a field (Kotlin callers read it as appContext). */
    public static volatile Context appContext;

    private AppContext() {
    }

    public static void setContext(Context context) {
        appContext = context;
    }

    public static Context getContext() {
        return appContext;
    }

    public static Context get() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** The stored context as an Application: itself when it is one, else its application context. */
    public static Application getApp() {
        Context context = appContext;
        if (context == null) {
            return null;
        }
        if (context instanceof Application) {
            return (Application) context;
        }
        return (Application) context.getApplicationContext();
    }
}
