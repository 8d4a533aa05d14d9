/*
 * Shows a ViewHolder's view inside a Dialog that the subclass creates in onCreateDialog, and
 * relays the dialog's show, cancel and dismiss events to the registered listener lists. show()
 * makes a new dialog on each call that is not a no-op, detaching the view from any old parent
 * first. A single private dispatcher is installed for all three events. On dismiss it drops the
 * dialog reference and detaches the view before notifying the listeners, so a later show() starts
 * clean.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui.viewholder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class DialogHolder extends ViewHolder {
    private Dialog dialog;
    /**
     * Copy-on-write lists iterate over a snapshot, so a listener may add or remove listeners
     * inside its callback without an exception; the change applies from the next event. Adding the
     * same listener twice makes it fire twice.
     */
    private List<DialogInterface.OnShowListener> showListeners = new CopyOnWriteArrayList<>();
    private List<DialogInterface.OnCancelListener> cancelListeners = new CopyOnWriteArrayList<>();
    private List<DialogInterface.OnDismissListener> dismissListeners = new CopyOnWriteArrayList<>();
    private DialogEventDispatcher eventDispatcher = new DialogEventDispatcher();

    protected DialogHolder(View view) {
        super(view);
    }

    public void addOnShowListener(DialogInterface.OnShowListener listener) {
        showListeners.add(listener);
    }

    public void addOnCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListeners.add(listener);
    }

    public void addOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListeners.add(listener);
    }

    public void removeOnShowListener(DialogInterface.OnShowListener listener) {
        showListeners.remove(listener);
    }

    public void removeOnCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListeners.remove(listener);
    }

    public void removeOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListeners.remove(listener);
    }

    /**
     * Called from show() each time a new dialog is needed; the result must not be null, since
     * show() calls methods on it straight away.
     */
    protected abstract Dialog onCreateDialog(Context context);

    public void show() {
        // A show() while the dialog is visible is ignored, so a second dialog is never stacked.
        if (dialog != null && dialog.isShowing()) return;
        // A view can have only one parent, so it is detached here to leave it free for the new
        // dialog's content.
        if (getView().getParent() != null) {
            ((ViewGroup) getView().getParent()).removeView(getView());
        }
        dialog = onCreateDialog(getContext());
        // These calls replace any cancel, dismiss or show listener set inside onCreateDialog;
        // callers must use the add methods instead.
        dialog.setOnCancelListener(eventDispatcher);
        dialog.setOnDismissListener(eventDispatcher);
        dialog.setOnShowListener(eventDispatcher);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private class DialogEventDispatcher implements DialogInterface.OnCancelListener,
            DialogInterface.OnDismissListener, DialogInterface.OnShowListener {

        @Override
        public void onShow(DialogInterface dialog) {
            AppMethodBeat.i(503983);
            for (DialogInterface.OnShowListener listener : showListeners) {
                listener.onShow(dialog);
            }
            AppMethodBeat.o(503983);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            AppMethodBeat.i(503984);
            for (DialogInterface.OnCancelListener listener : cancelListeners) {
                listener.onCancel(dialog);
            }
            AppMethodBeat.o(503984);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            AppMethodBeat.i(503985);
            // Clearing the reference means dismiss() does nothing until the next show(), and
            // detaching the view releases it from the closed dialog's window before the listeners
            // run.
            DialogHolder.this.dialog = null;
            if (getView().getParent() != null) {
                ((ViewGroup) getView().getParent()).removeView(getView());
            }
            for (DialogInterface.OnDismissListener listener : dismissListeners) {
                listener.onDismiss(dialog);
            }
            AppMethodBeat.o(503985);
        }
    }
}
