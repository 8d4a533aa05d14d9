/*
 * A bottom sheet of two text rows, filled with the load and unload names. Tapping a row dismisses
 * the dialog and then reports its Type. A cancel reports DISMISS through the cancel listener set
 * in the constructor. The listener is read only when an event fires, so setting it through the
 * chaining setter any time before then is enough.
 */
package com.mb.lib.nav.lib.common.dialog.nav.ordernavi;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.dialog.nav.BaseDialog2;

/**
 * Asks which address of an order to drive to: the load address or the unload address. A choice
 * closes the dialog and reports LOAD or UNLOAD; closing it by back or a touch outside (allowed only
 * when it is cancelable) reports DISMISS.
 */
public class SelectDestinationDialog extends BaseDialog2 {

    public enum Type {
        LOAD, UNLOAD, DISMISS
    }

    public interface OnSelectListener {
        void onSelect(Type type);
    }

    private final String loadName;
    private final String unloadName;
    private OnSelectListener listener;

    public SelectDestinationDialog(Context context, String loadName, String unloadName, boolean cancelable) {
        super(context, R.style.DialogTheme);
        this.loadName = loadName;
        this.unloadName = unloadName;
        setCancelable(cancelable);
        // Cancel fires on back, on an outside touch or on an explicit cancel, but not on dismiss.
        // A row tap therefore never also reports DISMISS.
        setOnCancelListener(dialog -> dispatch(Type.DISMISS));
    }

    public SelectDestinationDialog setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_comm_dialog_select_destination);
        // Without a window the layout stays as the theme gives it.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        TextView load = findViewById(R.id.tv_select_load);
        TextView unload = findViewById(R.id.tv_select_unload);
        load.setText(loadName);
        unload.setText(unloadName);
        load.setOnClickListener(v -> choose(Type.LOAD));
        unload.setOnClickListener(v -> choose(Type.UNLOAD));
    }

    private void choose(Type type) {
        // Dismissed before the listener runs, so whatever the listener opens appears with this
        // dialog already going away.
        dismiss();
        dispatch(type);
    }

    private void dispatch(Type type) {
        // Without a listener, every choice and cancel is dropped silently.
        if (listener != null) {
            listener.onSelect(type);
        }
    }
}
