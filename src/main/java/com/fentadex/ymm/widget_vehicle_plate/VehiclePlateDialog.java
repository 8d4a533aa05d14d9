/*
 * Opens a bottom dialog in which the InputVehiclePlate slots take characters from a PrefixLayout
 * or a SuffixLayout keyboard, both stacked in one frame. Both keyboards send taps to one
 * TagCallback, which adds the tag as a character or deletes one. The plate view then reports the
 * index of its last filled slot, and that callback shows one keyboard and picks the suffix
 * keyboard's filter. Confirm and cancel both end the dialog and tell the listener.
 */
package com.fentadex.ymm.widget_vehicle_plate;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.fentadex.ymm.widget_vehicle_plate.callback.TagCallback;
import com.fentadex.ymm.widget_vehicle_plate.view.InputVehiclePlate;
import com.fentadex.ymm.widget_vehicle_plate.view.PrefixLayout;
import com.fentadex.ymm.widget_vehicle_plate.view.SuffixLayout;

/**
 * Bottom dialog for typing a plate: the plate slots, and below them the province keyboard for the
 * first character or the letter and digit keyboard for the others (a letter second, no "O", and a
 * suffix such as 挂 or 学 only last). Confirm hands the plate (without blanks) to the listener.
 */
public class VehiclePlateDialog {
    private final OnPlateInputListener listener;
    /**
     * Last filled slot index as the plate view reported it; -1 means nothing is filled yet.
     */
    private int filledIndex = -1;

    public VehiclePlateDialog(OnPlateInputListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity, String plate) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        // Inflated without a parent; setContentView below gives it one.
        View content = LayoutInflater.from(activity).inflate(R.layout.widget_input_truck_plate_dialog, null);
        final InputVehiclePlate input = content.findViewById(R.id.input_vehicle_plate);
        final PrefixLayout prefix = new PrefixLayout(activity);
        final SuffixLayout suffix = new SuffixLayout(activity);
        FrameLayout keyboard = content.findViewById(R.id.plate_keyboard);
        keyboard.addView(prefix);
        keyboard.addView(suffix);

        TagCallback keys = new TagCallback() {
            @Override
            public void onTagClick(String tag) {
                // Every tag except "delete" is typed as a character.
                if (!"delete".equals(tag)) {
                    input.addChar(tag);
                } else if (filledIndex >= 0) {
                    input.deleteChar();
                }
            }
        };
        prefix.setOnClickBack(keys);
        suffix.setOnClickBack(keys);
        input.setInputCallBack(index -> {
            filledIndex = index;
            // next is the slot to be typed. The prefix keyboard shows only for slot 0, and the
            // suffix keyboard for every later slot.
            int next = index + 1;
            prefix.setVisibility(next == 0 ? View.VISIBLE : View.GONE);
            suffix.setVisibility(next == 0 ? View.GONE : View.VISIBLE);
            // After the first character the index is 0 and next is 1, so applyDigitFilter applies.
            // Once slot 5 is filled, next is 6 or more and applyOnlyOFilter applies. Slots 2 to 5
            // use resetFilter.
            if (next == 1) {
                suffix.applyDigitFilter();
            } else if (next >= 6) {
                suffix.applyOnlyOFilter();
            } else {
                suffix.resetFilter();
            }
        });
        // Set after the callback is registered, so if filling in the given plate reports an index,
        // the keyboards already follow it.
        input.setDefaultValue(plate);

        content.findViewById(R.id.plate_confirm).setOnClickListener(v -> {
            // dismiss does not fire the cancel listener, so a confirm reaches only onPlateInput.
            dialog.dismiss();
            // Spaces in the entered value are removed before the listener sees the plate.
            listener.onPlateInput(input.getInputValue().replace(" ", ""));
        });
        content.findViewById(R.id.plate_cancel).setOnClickListener(v -> dialog.cancel());
        // Fires for the cancel button and for any other cancel of the dialog, such as the back
        // key.
        dialog.setOnCancelListener(d -> listener.onCancel());
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width at the bottom, with the height taken from the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
