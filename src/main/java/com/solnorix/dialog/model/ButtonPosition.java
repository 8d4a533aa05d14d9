/*
 * Two values only: the positive button stands either left or right.
 */
package com.solnorix.dialog.model;

/**
 * Where a dialog's positive (highlighted) button stands.
 */
public enum ButtonPosition {
    LEFT,
    RIGHT
}
