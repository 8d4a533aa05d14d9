/*
 * An immutable record of one dialog event: the id names the dialog, and the type says which
 * button, close mark or dismissal fired.
 */
package com.solnorix.dialog.compact;

/**
 * What happened to the dialog with the given id: a button (left, center, right or single), the
 * close mark, or its dismissal.
 */
public class Event {
    public final String dialogId;
    public final TYPE type;

    public enum TYPE {
        LEFT, CENTER, RIGHT, SINGLE, CLOSE, DISMISS
    }

    public Event(String dialogId, TYPE type) {
        this.dialogId = dialogId;
        this.type = type;
    }
}
