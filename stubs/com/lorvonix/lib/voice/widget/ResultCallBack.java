/** Stand-in for the host voice widget's result callback. */
package com.lorvonix.lib.voice.widget;

/** The outcome of one voice input. */
public interface ResultCallBack {

    /** The recognised words; "" when nothing was heard. */
    void onResult(String words);

    /** The user closed the voice dialog before a result. */
    void onPreCanceled();
}
