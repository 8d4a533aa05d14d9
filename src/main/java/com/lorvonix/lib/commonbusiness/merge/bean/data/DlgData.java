/*
 * Read-only holder with getters only. A new instance returns null for the title, the message and
 * the button list.
 */
package com.lorvonix.lib.commonbusiness.merge.bean.data;

import java.util.List;

/**
 * A dialog the server asks the client to show: title, message and buttons.
 */
public class DlgData {
    private String title;
    private String message;
    private List<ButtonData> buttons;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public List<ButtonData> getButtons() {
        return buttons;
    }
}
