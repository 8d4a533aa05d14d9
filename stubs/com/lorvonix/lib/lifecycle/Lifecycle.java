/** Stand-in for the host's lifecycle library (Lifecycle): lifecycle callbacks of one activity or one fragment. */
package com.lorvonix.lib.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorvonix.lib.lifecycle.interface_.ACTIVITIES;
import com.lorvonix.lib.lifecycle.interface_.FRAGMENTS;
import com.lorvonix.lib.lifecycle.interface_.LifecycleListen;

/**
 * {@code Lifecycle.activity(a).with(callbacks).listen()} delivers the lifecycle events of that
 * activity (through the application's activity lifecycle callbacks);
 * {@code Lifecycle.fragment(f).with(callbacks).listen()} those of that fragment (through the
 * fragment lifecycle callbacks of its activity's FragmentManager, so the fragment must be
 * attached when listen() is called). Nothing arrives before listen() or after quit().
 */
public final class Lifecycle {

    private Lifecycle() {
    }

    public static ActivityTarget activity(Activity activity) {
        return new ActivityTarget(activity);
    }

    public static FragmentTarget fragment(Fragment fragment) {
        return new FragmentTarget(fragment);
    }

    public static final class ActivityTarget {
        private final Activity activity;

        private ActivityTarget(Activity activity) {
            this.activity = activity;
        }

        public LifecycleListen with(ACTIVITIES.All callbacks) {
            return new ActivityListen(activity, callbacks);
        }
    }

    public static final class FragmentTarget {
        private final Fragment fragment;

        private FragmentTarget(Fragment fragment) {
            this.fragment = fragment;
        }

        public LifecycleListen with(FRAGMENTS.All callbacks) {
            return new FragmentListen(fragment, callbacks);
        }
    }

    private static final class ActivityListen implements LifecycleListen, Application.ActivityLifecycleCallbacks {
        private final Activity activity;
        private final ACTIVITIES.All callbacks;
        private boolean listening;

        ActivityListen(Activity activity, ACTIVITIES.All callbacks) {
            this.activity = activity;
            this.callbacks = callbacks;
        }

        @Override
        public synchronized LifecycleListen listen() {
            if (!listening) {
                activity.getApplication().registerActivityLifecycleCallbacks(this);
                listening = true;
            }
            return this;
        }

        @Override
        public synchronized void quit() {
            if (listening) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                listening = false;
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            if (a == activity) {
                callbacks.onCreate(a, savedInstanceState);
            }
        }

        @Override
        public void onActivityStarted(Activity a) {
            if (a == activity) {
                callbacks.onStart(a);
            }
        }

        @Override
        public void onActivityResumed(Activity a) {
            if (a == activity) {
                callbacks.onResume(a);
            }
        }

        @Override
        public void onActivityPaused(Activity a) {
            if (a == activity) {
                callbacks.onPause(a);
            }
        }

        @Override
        public void onActivityStopped(Activity a) {
            if (a == activity) {
                callbacks.onStop(a);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            if (a == activity) {
                callbacks.onSaveInstanceState(a, outState);
            }
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a == activity) {
                callbacks.onDestroy(a);
            }
        }
    }

    private static final class FragmentListen extends FragmentManager.FragmentLifecycleCallbacks
            implements LifecycleListen {
        private final Fragment fragment;
        private final FRAGMENTS.All callbacks;
        private FragmentManager manager;

        FragmentListen(Fragment fragment, FRAGMENTS.All callbacks) {
            this.fragment = fragment;
            this.callbacks = callbacks;
        }

        @Override
        public synchronized LifecycleListen listen() {
            if (manager == null) {
                FragmentActivity host = fragment.getActivity();
                if (host == null) {
                    throw new IllegalStateException("fragment " + fragment + " is not attached to an activity");
                }
                manager = host.getSupportFragmentManager();
                manager.registerFragmentLifecycleCallbacks(this, true);
            }
            return this;
        }

        @Override
        public synchronized void quit() {
            if (manager != null) {
                manager.unregisterFragmentLifecycleCallbacks(this);
                manager = null;
            }
        }

        @Override
        public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
            if (f == fragment) {
                callbacks.onPreAttach(fm, f, context);
            }
        }

        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
            if (f == fragment) {
                callbacks.onAttach(fm, f, context);
            }
        }

        @Override
        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            if (f == fragment) {
                callbacks.onCreate(fm, f, savedInstanceState);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            if (f == fragment) {
                callbacks.onActivityCreate(fm, f, savedInstanceState);
            }
        }

        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            if (f == fragment) {
                callbacks.onViewCreate(fm, f, v, savedInstanceState);
            }
        }

        @Override
        public void onFragmentStarted(FragmentManager fm, Fragment f) {
            if (f == fragment) {
                callbacks.onStart(fm, f);
            }
        }

        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            if (f == fragment) {
                callbacks.onResume(fm, f);
            }
        }

        @Override
        public void onFragmentPaused(FragmentManager fm, Fragment f) {
            if (f == fragment) {
                callbacks.onPause(fm, f);
            }
        }

        @Override
        public void onFragmentStopped(FragmentManager fm, Fragment f) {
            if (f == fragment) {
                callbacks.onStop(fm, f);
            }
        }

        @Override
        public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
            if (f == fragment) {
                callbacks.onSaveInstanceState(fm, f, outState);
            }
        }

        @Override
        public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
            if (f == fragment) {
                callbacks.onViewDestroy(fm, f);
            }
        }

        @Override
        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            if (f == fragment) {
                callbacks.onDestroy(fm, f);
            }
        }

        @Override
        public void onFragmentDetached(FragmentManager fm, Fragment f) {
            if (f == fragment) {
                callbacks.onDetach(fm, f);
            }
        }
    }
}
