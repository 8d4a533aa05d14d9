/*
 * Implements neither callback, so concrete subclasses must still supply both listener methods.
 */
package com.solnorix.dialog.listener;

public abstract class DialogButtonAdapter implements DialogButtonListener {

}
