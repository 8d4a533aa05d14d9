/*
 * Adds page-lifecycle hooks to the ad view. setLifecycle registers a listener on an Activity or a
 * Fragment through the Lifecycle library and routes its events to the empty onPage hooks, which
 * subclasses override. mLifeListener holds the most recent registration. For an Activity, the
 * hooks map one to one onto create, start, resume, pause, stop and destroy, and destroy also quits
 * the listener. For a Fragment, page creation and destruction follow the fragment's view rather
 * than the fragment itself, and the listener is quit on the fragment's own onDestroy.
 */
package com.lorvonix.biz.advertisement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.lorvonix.lib.lifecycle.Lifecycle;
import com.lorvonix.lib.lifecycle.interface_.ACTIVITIES;
import com.lorvonix.lib.lifecycle.interface_.FRAGMENTS;
import com.lorvonix.lib.lifecycle.interface_.LifecycleListen;

public abstract class AbsLifeAdvertisementView extends AbsAdvertisementView {

    public AbsLifeAdvertisementView(Context context) {
        super(context);
    }

    public AbsLifeAdvertisementView(Context context,
                                    @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsLifeAdvertisementView(Context context,
                                    @Nullable AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Handle for the current registration, kept so the destroy callback can stop listening once
     * the page is finished.
     */
    private LifecycleListen mLifeListener;

    public void setLifecycle(Activity activity) {
        // The anonymous ACTIVITIES.All forwards each activity event to the matching onPage hook
        // and passes the activity as the context.
        mLifeListener = Lifecycle.activity(activity)
                .with(new ACTIVITIES.All() {
                    @Override
                    public void onCreate(Activity actInner, Bundle savedInstanceState) {
                        AppMethodBeat.i(509469);
                        onPageCreate(actInner);
                        AppMethodBeat.o(509469);
                    }

                    @Override
                    public void onStart(Activity actInner) {
                        AppMethodBeat.i(509473);
                        onPageStart(actInner);
                        AppMethodBeat.o(509473);
                    }

                    @Override
                    public void onResume(Activity actInner) {
                        AppMethodBeat.i(509472);
                        onPageResume(actInner);
                        AppMethodBeat.o(509472);
                    }

                    @Override
                    public void onPause(Activity actInner) {
                        AppMethodBeat.i(509471);
                        onPagePause(actInner);
                        AppMethodBeat.o(509471);

                    }

                    @Override
                    public void onStop(Activity actInner) {
                        AppMethodBeat.i(509474);
                        onPageStop(actInner);
                        AppMethodBeat.o(509474);

                    }

                    // Saved instance state is not forwarded, because no hook exists for it.
                    @Override
                    public void onSaveInstanceState(Activity activity, Bundle outState) {

                    }

                    @Override
                    public void onDestroy(Activity actInner) {
                        AppMethodBeat.i(509470);
                        onPageDestroy(actInner);
                        // The listener is quit only after the subclass has handled onPageDestroy,
                        // so the hook still runs for this final event and nothing arrives
                        // afterwards.
                        if (mLifeListener != null) {
                            mLifeListener.quit();
                        }
                        AppMethodBeat.o(509470);
                    }
                })
                .listen();
    }

    public void setLifecycle(Fragment fragment) {
        mLifeListener = Lifecycle.fragment(fragment)
                .with(new FRAGMENTS.All() {
                    // Attach, create, activity-create, detach and pre-attach are ignored, so the
                    // fragment's page lifecycle begins at view creation.
                    @Override
                    public void onAttach(FragmentManager fm, Fragment f, Context context) {

                    }

                    @Override
                    public void onCreate(FragmentManager fm, Fragment f, Bundle savedInstanceState) {

                    }

                    @Override
                    public void onActivityCreate(FragmentManager fm, Fragment f,
                                                 Bundle savedInstanceState) {

                    }

                    @Override
                    public void onViewCreate(FragmentManager fm, Fragment f, View v,
                                             Bundle savedInstanceState) {
                        AppMethodBeat.i(509406);
                        // The fragment's host activity is passed as the context, so hooks receive
                        // an Activity in both variants. Fragment.getActivity() returns null when
                        // the fragment is not attached at that moment.
                        onPageCreate(f.getActivity());
                        AppMethodBeat.o(509406);
                    }

                    @Override
                    public void onStart(FragmentManager fm, Fragment f) {
                        AppMethodBeat.i(509404);
                        onPageStart(f.getActivity());
                        AppMethodBeat.o(509404);
                    }

                    @Override
                    public void onResume(FragmentManager fm, Fragment f) {
                        AppMethodBeat.i(509403);
                        onPageResume(f.getActivity());
                        AppMethodBeat.o(509403);
                    }

                    @Override
                    public void onPause(FragmentManager fm, Fragment f) {
                        AppMethodBeat.i(509402);
                        onPagePause(f.getActivity());
                        AppMethodBeat.o(509402);
                    }

                    @Override
                    public void onStop(FragmentManager fm, Fragment f) {
                        AppMethodBeat.i(509405);
                        onPageStop(f.getActivity());
                        AppMethodBeat.o(509405);
                    }

                    @Override
                    public void onSaveInstanceState(FragmentManager fm, Fragment f,
                                                    Bundle outState) {

                    }

                    // Unlike the activity variant, fragment onDestroy only quits the listener.
                    // onPageDestroy is delivered from onViewDestroy, which the fragment manager
                    // dispatches before the fragment's onDestroy.
                    @Override
                    public void onDestroy(FragmentManager fm, Fragment f) {
                        AppMethodBeat.i(509401);
                        if (mLifeListener != null) {
                            mLifeListener.quit();
                        }
                        AppMethodBeat.o(509401);
                    }

                    // Page destroy is tied to the view. A fragment whose view is recreated, for
                    // example when it returns from the back stack, can therefore see onPageCreate
                    // and onPageDestroy more than once.
                    @Override
                    public void onViewDestroy(FragmentManager fm, Fragment f) {
                        AppMethodBeat.i(509407);
                        onPageDestroy(f.getActivity());
                        AppMethodBeat.o(509407);
                    }

                    @Override
                    public void onDetach(FragmentManager fm, Fragment f) {

                    }

                    @Override
                    public void onPreAttach(FragmentManager fm, Fragment f, Context context) {

                    }
                })
                .listen();
    }

    /**
     * These default hooks do nothing; subclasses override only the ones they need.
     */
    protected void onPageCreate(Context context) {

    }

    protected void onPageStart(Context context) {

    }

    protected void onPageResume(Context context) {

    }

    protected void onPagePause(Context context) {

    }

    protected void onPageStop(Context context) {

    }

    protected void onPageDestroy(Context context) {

    }

}
