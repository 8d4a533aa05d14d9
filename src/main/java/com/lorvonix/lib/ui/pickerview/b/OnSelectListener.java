package com.lorvonix.lib.ui.pickerview.b;

public interface OnSelectListener {
    /**
     * Gets the selected value. AnimatedPopup passes itself here on dismissal.
     */
    void onSelect(Object s);
}
