/** Stand-in for the host base library's compat-activity delegate (YmmCompatDelegate): the refer list of pages, request codes and result handlers (ActivityInvoke) of a compat activity. */
package com.amh.lib.base.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;

import com.lorvonix.lib.commonbusiness.ymmbase.ReferData;
import com.lorvonix.lib.commonbusiness.ymmbase.invoke.ActivityInvoke;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Does the work that a compat activity (YmmCompatActivity) hands over, after the framework did its
 * part:
 * <ul>
 * <li>Refer list: the class names of the activities that led to this one, oldest first, read from
 * the starting intent (or the saved state). Each activity started from here carries this list plus
 * this activity ({@link #addReferList}); {@link #getRefer()} gives it as a ReferData.</li>
 * <li>Result handlers: {@link #startActivity(ActivityInvoke, Intent, int)} and
 * {@link #addActivityInvoke} keep an ActivityInvoke per request code; the result of that request
 * goes to it once ({@code onActivityResult(requestCode, resultCode, data)}).
 * {@link #createRequestCode()} gives a request code from 1 to 0xffff that no kept handler uses.</li>
 * <li>Launches and services go on to the framework through the {@link YmmCompatCallback}.</li>
 * </ul>
 * The other lifecycle events need nothing from the delegate.
 */
public class YmmCompatDelegate {

    /** Intent extra (and saved-state key) of the refer list. */
    public static final String EXTRA_REFER_LIST = "com.amh.lib.base.activity.REFER_LIST";

    private final YmmCompatCallback callback;
    private final SparseArray<ActivityInvoke> invokes = new SparseArray<>();
    private ArrayList<String> referList = new ArrayList<>();
    private int requestCodeCounter;

    protected YmmCompatDelegate(YmmCompatCallback callback) {
        this.callback = callback;
    }

    public static YmmCompatDelegate create(YmmCompatCallback callback) {
        return new YmmCompatDelegate(callback);
    }

    private Activity activity() {
        return callback.getActivity();
    }

    public void setContentView(int layoutResID) {
    }

    /** Clears the light-status-bar flag, so that the status bar draws light icons again. */
    @Deprecated
    public void setClearFlagLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity().getWindow();
            if (window != null) {
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        ArrayList<String> list = null;
        if (savedInstanceState != null) {
            list = savedInstanceState.getStringArrayList(EXTRA_REFER_LIST);
        }
        if (list == null) {
            Intent intent = activity().getIntent();
            if (intent != null) {
                try {
                    list = intent.getStringArrayListExtra(EXTRA_REFER_LIST);
                } catch (RuntimeException e) {
                    // an intent whose extras can't be read carries no refer list
                    list = null;
                }
            }
        }
        referList = list != null ? new ArrayList<>(list) : new ArrayList<String>();
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        invokes.clear();
    }

    public void onNewIntent(Intent intent) {
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putStringArrayList(EXTRA_REFER_LIST, new ArrayList<>(referList));
        }
    }

    public ReferData getRefer() {
        return new ReferData(Collections.unmodifiableList(new ArrayList<>(referList)));
    }

    public void onBackPressed() {
    }

    public void finish() {
    }

    /** Hands the result to the ActivityInvoke kept for its request code, if any (once). */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityInvoke invoke = invokes.get(requestCode);
        if (invoke != null) {
            invokes.remove(requestCode);
            invoke.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void startActivities(Intent[] intents, Bundle options) {
        if (intents != null) {
            for (Intent intent : intents) {
                addReferList(intent);
            }
        }
        callback.startActivitiesInternal(intents, options);
    }

    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        addReferList(intent);
        callback.startActivityForResultInternal(intent, requestCode, options);
    }

    @SuppressWarnings("deprecation")
    public void startActivityFromFragment(android.app.Fragment fragment, Intent intent, int requestCode, Bundle options) {
        addReferList(intent);
        callback.startActivityFromFragmentInternal(fragment, intent, requestCode, options);
    }

    public void startActivityFromFragment(androidx.fragment.app.Fragment fragment, Intent intent, int requestCode, Bundle options) {
        addReferList(intent);
        callback.startActivityFromFragmentInternal(fragment, intent, requestCode, options);
    }

    public void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options) {
        addReferList(intent);
        callback.startActivityFromChildInternal(child, intent, requestCode, options);
    }

    public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
        addReferList(intent);
        return callback.startActivityIfNeededInternal(intent, requestCode, options);
    }

    public ComponentName startService(Intent service) {
        return callback.startServiceInternal(service);
    }

    public ComponentName startForegroundService(Intent service) {
        return callback.startForegroundServiceInternal(service);
    }

    public boolean stopService(Intent name) {
        return callback.stopServiceInternal(name);
    }

    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        return callback.bindServiceInternal(service, conn, flags);
    }

    public void unbindService(ServiceConnection conn) {
        callback.unbindServiceInternal(conn);
    }

    /** Puts this activity's refer list, with this activity added last, into the intent. */
    public void addReferList(Intent intent) {
        if (intent == null) {
            return;
        }
        ArrayList<String> list = new ArrayList<>(referList);
        list.add(activity().getClass().getName());
        intent.putStringArrayListExtra(EXTRA_REFER_LIST, list);
    }

    public void addActivityInvoke(int requestCode, ActivityInvoke invoke) {
        if (invoke == null) {
            invokes.remove(requestCode);
        } else {
            invokes.put(requestCode, invoke);
        }
    }

    public int createRequestCode() {
        for (int tries = 0; tries < 0xffff; tries++) {
            int code = (++requestCodeCounter) & 0xffff;
            if (code != 0 && invokes.indexOfKey(code) < 0) {
                return code;
            }
        }
        throw new IllegalStateException("every request code is in use");
    }

    /** Keeps the invoke for the request code and starts the intent for its result. */
    public void startActivity(ActivityInvoke invoke, Intent intent, int requestCode) {
        addActivityInvoke(requestCode, invoke);
        startActivityForResult(intent, requestCode, null);
    }
}
