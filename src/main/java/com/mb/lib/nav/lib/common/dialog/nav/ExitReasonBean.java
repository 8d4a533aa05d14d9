/*
 * A plain mutable holder; ExitReasonAdapter only reads it.
 */
package com.mb.lib.nav.lib.common.dialog.nav;

/**
 * One exit reason of ExitReasonDialog: its text, whether it is chosen, and the text typed for the
 * last reason (the free one).
 */
public class ExitReasonBean {
    public String exitReason;
    public boolean selected;
    /**
     * Null until text is typed; the adapter counts null like empty text.
     */
    public String inputReason;
}
