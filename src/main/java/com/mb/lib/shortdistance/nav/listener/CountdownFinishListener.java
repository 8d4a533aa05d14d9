/*
 * Fires in the same way for both endings, with no argument saying which one happened.
 */
package com.mb.lib.shortdistance.nav.listener;

/**
 * Told when a countdown dialog has run out or been closed by its button.
 */
public interface CountdownFinishListener {
    void onFinish();
}
