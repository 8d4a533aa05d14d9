/** Stand-in for the experience (feedback) library's result callback. */
package com.lorvonix.lib.experience.service;

/** Told once when the experience view is closed. */
public interface OnExperienceResultCallback {

    /** The feedback was submitted. */
    void onSubmit(Result result);

    /** The view was closed without submitting. */
    void onCancel(Result result);
}
