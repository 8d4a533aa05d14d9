/*
 * One hook with no arguments, so the receiver cannot tell a tap from a timeout.
 */
package com.mb.lib.shortdistance.nav.listener;

/**
 * Told when the user confirms a notice (or its countdown runs out).
 */
public interface ConfirmListener {
    void onConfirm();
}
