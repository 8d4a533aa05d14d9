package com.mb.lib.nav.lib.common.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 简单实现了onTick的回调间隔
 */
public abstract class CountDownTimer2 {

    // The interval in millis that the user receives callbacks
    private final long countDownInterval;
    private boolean cancelled = false;
    private final long millisInFuture;

    // The time at which timing complete， in elapsed clock
    private long stopTimeInFuture;
    /**
     * The no-arg Handler binds to the constructing thread's Looper, so the timer must be created
     * on a Looper thread, and callbacks run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Shares the lock with cancel() and start(), so a message already dequeued still sees
            // a cancel made before it acquires the lock.
            synchronized (CountDownTimer2.this) {
                if (cancelled) {
                    return;
                }
                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
                    // Near the end the last wait is the exact remainder minus onTick's own run
                    // time, so onFinish is not delayed by a full interval.
                    if (millisLeft < countDownInterval) {
                        delay = millisLeft - (SystemClock.elapsedRealtime() - lastTickStart);
                        if (delay < 0) {
                            delay = 0;
                        }
                    } else {
                        // Ticks that onTick overran are skipped, e.g. interval 1000 with onTick
                        // taking 2500ms gives -1500, then -500, then 500. countDownInterval must
                        // be positive or this loop never ends.
                        while (delay < 0) {
                            delay += countDownInterval;
                        }
                    }
                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };

    /**
     * millisInFuture       The number of millis in the future from the call
     * to {@link #start()} until the countdown is done and {@link #onFinish()}
     * is called.
     * countDownInterval    The interval along the way to receive
     * {@link #onTick(long)} callbacks.
     */
    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(1);
    }

    /**
     * Start the countdown.
     */
    public synchronized final CountDownTimer2 start() {
        cancelled = false;
        // A non-positive duration calls onFinish synchronously with no ticks.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        // The first tick is posted without delay.
        handler.sendMessage(handler.obtainMessage(1));
        return this;
    }


    /**
     * Callback fired on regular interval.
     * millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();
}
