/*
 * Subclasses supply only the content view. The base removes the dialog's title and frame, switches
 * cancelling on or off, shows itself with its class name as tag, and passes dismissal on to one
 * optional listener. It is shown through the fragment manager, so the fragment lifecycle creates
 * the dialog before it asks for the content view.
 */
package com.mb.lib.shortdistance.nav.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.solnorix.phantom.library.proxy.PhantomActivityAware;

/**
 * Base of the navigation page's notice dialogs: a dialog fragment without title or frame whose
 * content comes from {@link #createContentView}; the back key closes it only when
 * {@link #allowsDismissOnBack} says so. It knows the activity it is shown in.
 */
public abstract class BaseDialogFragment extends DialogFragment implements PhantomActivityAware {

    private DialogInterface.OnDismissListener dismissListener;

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    public boolean allowsDismissOnBack() {
        return true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before the dialog gets content, and here the
        // content view is not attached yet.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // The window's default frame gives way to a transparent background, so only the
            // content view's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // On a DialogFragment this governs both back-key and outside-touch cancelling; a subclass
        // that returns false keeps the dialog until code dismisses it.
        setCancelable(allowsDismissOnBack());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    /** Shows the dialog over the given activity. */
    public void show(FragmentActivity activity) {
        // The tag is the simple class name, so two dialogs of one class share a tag.
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only one listener is kept, and a new one replaces it; it runs after the fragment's own
        // dismissal handling.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public Activity getPhantomActivity() {
        // Null while the fragment is not attached to an activity.
        return getActivity();
    }
}
