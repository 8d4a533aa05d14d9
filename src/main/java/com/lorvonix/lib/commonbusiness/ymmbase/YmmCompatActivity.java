/*
 * Routes an Activity's lifecycle callbacks, every activity-start overload and the service start,
 * stop and bind calls through a lazily created YmmCompatDelegate. Each lifecycle override lets the
 * platform superclass run first and then notifies the delegate, so the delegate sees state after
 * the framework has handled it. Launch and service calls go to the delegate instead of the
 * superclass. The delegate is built from the inner DelegateCallback alone, and that callback's
 * Internal methods are this class's way back to the real superclass implementations.
 */
package com.lorvonix.lib.commonbusiness.ymmbase;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.amh.lib.base.activity.YmmCompatCallback;
import com.amh.lib.base.activity.YmmCompatDelegate;
import com.solnorix.phantom.library.proxy.PluginInterceptActivity;
import com.lorvonix.lib.commonbusiness.ymmbase.invoke.ActivityInvoke;
import com.lorvonix.lib.commonbusiness.ymmbase.invoke.ActivityInvoker;
import com.lorvonix.lib.tracker.service.MBTracker;
import com.lorvonix.lib.tracker.service.tracker.model.LogLevel;
import com.lorvonix.lib.tracker.service.tracker.model.TrackerModuleInfo;

/**
 * 生命周期与启动逻辑转发给 YmmCompatDelegate 处理
 */
public class YmmCompatActivity extends PluginInterceptActivity implements YmmIntentConst, ActivityInvoker {
    /**
     * 将实际业务逻辑移交给 Delegate
     */
    private YmmCompatDelegate delegate;
    /**
     * A field initializer runs before any method body, so the callback already exists whenever
     * getDelegate first builds the delegate, whichever override triggers it.
     */
    private DelegateCallback callback = new DelegateCallback();

    // 不直接定义业务逻辑，直接走Delegate

    @Override
    public void setContentView(int layoutResID) {
        // The superclass inflates and attaches the layout first, and the delegate is told
        // afterwards, so it works on the already inflated view tree.
        super.setContentView(layoutResID);
        getDelegate().setContentView(layoutResID);
    }

    @Deprecated
    public void setClearFlagLightStatusBar() {
        getDelegate().setClearFlagLightStatusBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every lifecycle hook below uses the same order: framework first, then the delegate. If
        // no earlier call such as setContentView has already triggered getDelegate, the delegate
        // is created here.
        super.onCreate(savedInstanceState);
        getDelegate().onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getDelegate().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDelegate().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getDelegate().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getDelegate().onNewIntent(intent);
    }

    /**
     * onSaveInstanceState和onRestoreInstanceState配对使用的，onSaveInstanceState用于保存数据
     * onCreate中savedInstanceState不为null的情况下才会执行onRestoreInstanceState，来完成数据的恢复
     *
     * @param outState 保存数据的容器
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The delegate writes into the same outState bundle after the framework has stored its own
        // state.
        super.onSaveInstanceState(outState);
        getDelegate().onSaveInstanceState(outState);
    }

    public ReferData getRefer() {
        // Referrer data is held by the delegate; this class stores none of its own.
        return getDelegate().getRefer();
    }

    @Override
    public void onBackPressed() {
        // An exception from the platform back handling is logged at error level through the
        // tracker, tagged with the concrete subclass name, and then swallowed. That way a failure
        // here does not skip the delegate call below.
        try {
            super.onBackPressed();
        } catch (Exception ex) {
            MBTracker.create(TrackerModuleInfo.APP_MODULE)
                    .log(LogLevel.ERROR, getClass().getSimpleName() + ".onBackPressed() caught an exception")
                    .track();
        }
        getDelegate().onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        getDelegate().finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getDelegate().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startActivity(Intent intent) {
        // This normalizes to the options overload with null, so both startActivity forms share one
        // route.
        startActivity(intent, null);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        // Both branches end at the three-argument startActivityForResult with request code -1, the
        // platform value for a launch that returns no result. The null branch gets there through
        // the two-argument overload, which passes null options.
        if (options != null) {
            startActivityForResult(intent, -1, options);
        } else {
            startActivityForResult(intent, -1);
        }
    }

    @Override
    public void startActivities(Intent[] intents) {
        startActivities(intents, null);
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        // Only the callback's startActivitiesInternal reaches the superclass implementation of a
        // multi-activity launch.
        getDelegate().startActivities(intents, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode, null);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Every single-activity launch in this class converges here. The superclass is reached
        // only through startActivityForResultInternal. Calling this override again from the
        // delegate side would route straight back into the delegate.
        getDelegate().startActivityForResult(intent, requestCode, options);
    }

    @Override
    @Deprecated
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // The deprecated platform-fragment forms normalize to null options, like the other
        // overloads.
        startActivityFromFragment(fragment, intent, requestCode, null);
    }

    @Override
    @Deprecated
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        getDelegate().startActivityFromFragment(fragment, intent, requestCode, options);
    }

    /**
     * This overload for androidx fragments is forwarded the same way as the platform fragment
     * version.
     */
    public void startActivityFromFragment(androidx.fragment.app.Fragment fragment, Intent intent, int requestCode) {
        startActivityFromFragment(fragment, intent, requestCode, null);
    }

    @Override
    public void startActivityFromFragment(androidx.fragment.app.Fragment fragment, Intent intent, int requestCode, Bundle options) {
        getDelegate().startActivityFromFragment(fragment, intent, requestCode, options);
    }

    @Override
    public void startActivityFromChild(Activity child, Intent intent, int requestCode) {
        startActivityFromChild(child, intent, requestCode, null);
    }

    @Override
    public void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options) {
        getDelegate().startActivityFromChild(child, intent, requestCode, options);
    }

    @Override
    public boolean startActivityIfNeeded(Intent intent, int requestCode) {
        return startActivityIfNeeded(intent, requestCode, null);
    }

    @Override
    public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
        // This returns the boolean the delegate produces, not the superclass result directly.
        return getDelegate().startActivityIfNeeded(intent, requestCode, options);
    }

    @Override
    public ComponentName startService(Intent service) {
        // Service calls follow the launch pattern: the delegate receives the call, and the
        // matching Internal callback method is the only route to the superclass implementation.
        return getDelegate().startService(service);
    }

    @Override
    public ComponentName startForegroundService(Intent service) {
        return getDelegate().startForegroundService(service);
    }

    @Override
    public boolean stopService(Intent name) {
        return getDelegate().stopService(name);
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        return getDelegate().bindService(service, conn, flags);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        getDelegate().unbindService(conn);
    }

    public void addReferList(Intent intent) {
        // These are pure pass-throughs to the delegate; no state is kept in this class.
        getDelegate().addReferList(intent);
    }

    public void addActivityInvoke(int code, ActivityInvoke invoke) {
        getDelegate().addActivityInvoke(code, invoke);
    }

    public int createRequestCode() {
        return getDelegate().createRequestCode();
    }

    public void startActivity(ActivityInvoke invoke, Intent intent, int flag) {
        getDelegate().startActivity(invoke, intent, flag);
    }

    /**
     * The first caller among the overrides builds the delegate. It is never reassigned, so every
     * later call reuses that one instance.
     */
    private YmmCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = YmmCompatDelegate.create(callback);
        }
        return delegate;
    }

    /**
     * Gives the delegate the Activity instance and direct access to the superclass launch and
     * service methods. The qualified super calls skip this class's overrides, which would
     * otherwise send each call back into the delegate.
     */
    private class DelegateCallback implements YmmCompatCallback {
        public Activity getActivity() {
            return YmmCompatActivity.this;
        }

        public void startActivityForResultInternal(Intent intent, int requestCode, Bundle options) {
            YmmCompatActivity.super.startActivityForResult(intent, requestCode, options);
        }

        public void startActivitiesInternal(Intent[] intents, Bundle options) {
            YmmCompatActivity.super.startActivities(intents, options);
        }

        public void startActivityFromFragmentInternal(Fragment fragment, Intent intent, int requestCode, Bundle options) {
            YmmCompatActivity.super.startActivityFromFragment(fragment, intent, requestCode, options);
        }

        public void startActivityFromFragmentInternal(androidx.fragment.app.Fragment fragment, Intent intent, int requestCode, Bundle options) {
            YmmCompatActivity.super.startActivityFromFragment(fragment, intent, requestCode, options);
        }

        public void startActivityFromChildInternal(Activity child, Intent intent, int requestCode, Bundle options) {
            YmmCompatActivity.super.startActivityFromChild(child, intent, requestCode, options);
        }

        public boolean startActivityIfNeededInternal(Intent intent, int requestCode, Bundle options) {
            return YmmCompatActivity.super.startActivityIfNeeded(intent, requestCode, options);
        }

        public ComponentName startServiceInternal(Intent service) {
            return YmmCompatActivity.super.startService(service);
        }

        public ComponentName startForegroundServiceInternal(Intent service) {
            return YmmCompatActivity.super.startForegroundService(service);
        }

        public boolean stopServiceInternal(Intent name) {
            return YmmCompatActivity.super.stopService(name);
        }

        public boolean bindServiceInternal(Intent service, ServiceConnection conn, int flags) {
            return YmmCompatActivity.super.bindService(service, conn, flags);
        }

        public void unbindServiceInternal(ServiceConnection conn) {
            YmmCompatActivity.super.unbindService(conn);
        }
    }
}
