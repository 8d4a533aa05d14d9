/*
 * PopupWindow subclass that adds a settable name. The constructor passes the content view and its
 * width and height straight to PopupWindow.
 */
package com.fentadex.ymm.widget.dialog;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup window of the widget library: a PopupWindow that carries the name telling which popup it
 * is.
 */
public class BasePopupWindow extends PopupWindow {
    /**
     * Null until setPopupWindowName is called.
     */
    private String popupWindowName;

    public BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void setPopupWindowName(String popupWindowName) {
        this.popupWindowName = popupWindowName;
    }
}
