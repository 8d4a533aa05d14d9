/** Stand-in for the host's lifecycle library fragment callbacks (FRAGMENTS). */
package com.lorvonix.lib.lifecycle.interface_;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Callbacks of one androidx fragment's lifecycle. */
public final class FRAGMENTS {

    private FRAGMENTS() {
    }

    /** Every fragment lifecycle event, as FragmentManager reports them. */
    public interface All {
        void onPreAttach(FragmentManager fm, Fragment f, Context context);

        void onAttach(FragmentManager fm, Fragment f, Context context);

        void onCreate(FragmentManager fm, Fragment f, Bundle savedInstanceState);

        void onActivityCreate(FragmentManager fm, Fragment f, Bundle savedInstanceState);

        void onViewCreate(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState);

        void onStart(FragmentManager fm, Fragment f);

        void onResume(FragmentManager fm, Fragment f);

        void onPause(FragmentManager fm, Fragment f);

        void onStop(FragmentManager fm, Fragment f);

        void onSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState);

        void onViewDestroy(FragmentManager fm, Fragment f);

        void onDestroy(FragmentManager fm, Fragment f);

        void onDetach(FragmentManager fm, Fragment f);
    }
}
