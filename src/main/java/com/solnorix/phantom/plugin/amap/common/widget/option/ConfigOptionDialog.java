/*
 * A single-choice list of vehicle options for one config type. show stores the listener, the
 * current selection and the type on a new fragment and adds it. onCreateDialog builds the list and
 * pre-checks the selection. A tap reports the option and dismisses the dialog, while back or an
 * outside tap reports onCancel.
 */
package com.solnorix.phantom.plugin.amap.common.widget.option;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.solnorix.phantom.plugin.amap.util.truckutil.ConfigOptionBean;
import com.solnorix.phantom.plugin.amap.util.truckutil.TruckConfigUtil;

import java.util.List;

/**
 * 车辆配置项的单选列表（车牌类型、车轴数），选中一项即关闭
 */
public class ConfigOptionDialog extends DialogFragment {

    public interface OnOptionSelectedListener {
        void onOptionSelected(ConfigOptionBean option);

        default void onCancel() {
        }
    }

    /**
     * These are set only by show, directly on the instance and not in arguments, so a fragment
     * rebuilt by the system has them at null and 0.
     */
    private OnOptionSelectedListener listener;
    private ConfigOptionBean selected;
    private int type;

    /**
     * type: 2 车轴数，3 车牌类型；selected 为当前选中项，可为空
     */
    public static ConfigOptionDialog show(FragmentManager fragmentManager, OnOptionSelectedListener listener,
                                          ConfigOptionBean selected, int type) {
        ConfigOptionDialog dialog = new ConfigOptionDialog();
        dialog.listener = listener;
        dialog.selected = selected;
        dialog.type = type;
        dialog.show(fragmentManager, "config_option_dialog");
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TruckConfigUtil.OptionConfig config = TruckConfigUtil.getConfig(type);
        // An unknown type gives no config, and so an empty list.
        final List<ConfigOptionBean> options = config == null ? java.util.Collections.emptyList() : config.options;
        String[] names = new String[options.size()];
        int checked = -1;
        for (int i = 0; i < options.size(); i++) {
            names[i] = options.get(i).optionName;
            // Options are matched by optionValue; with duplicate values the last match is checked,
            // and -1 leaves none checked. For example, values 2, 3 and 4 with selected 3 check
            // index 1.
            if (selected != null && options.get(i).optionValue.equals(selected.optionValue)) {
                checked = i;
            }
        }
        return new AlertDialog.Builder(requireActivity())
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    if (listener != null) {
                        listener.onOptionSelected(options.get(which));
                    }
                    // AllowingStateLoss lets the dismiss run even after the activity has saved its
                    // state, instead of throwing.
                    dismissAllowingStateLoss();
                })
                .create();
    }

    @Override
    public void onCancel(@NonNull android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }
}
