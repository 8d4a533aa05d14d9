/*
 * Three levels that a dialog's content colour is chosen from.
 */
package com.solnorix.dialog.model;

/**
 * How serious a dialog's content is; it picks the content colour.
 */
public enum DialogLevel {
    ALERT,
    IMPORTANT,
    WARN
}
