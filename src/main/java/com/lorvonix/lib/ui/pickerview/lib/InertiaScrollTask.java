/*
 * Drives an inertial scroll of a WheelView as a repeating TimerTask. Each run moves the wheel's
 * totalScrollY by a tenth of the distance still left, at least one unit in that direction, and
 * posts message 1000 to the wheel's handler. Once one unit or less remains it calls cancelFuture
 * and posts 3000 instead. It also stops that way when isForeground is false and the step would
 * reach the first or last item's offset.
 */
package com.lorvonix.lib.ui.pickerview.lib;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.TimerTask;

final class InertiaScrollTask extends TimerTask {
    final WheelView wheel;
    int totalDistance;
    int step;
    int remainingDistance;

    InertiaScrollTask(WheelView wheel, int totalDistance) {
        this.wheel = wheel;
        this.totalDistance = totalDistance;
        // Integer.MAX_VALUE marks that no run has happened yet; the first run copies totalDistance
        // in.
        remainingDistance = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run() {
        AppMethodBeat.i(504091);
        if (remainingDistance == Integer.MAX_VALUE) {
            remainingDistance = totalDistance;
        }

        // 这里控制气势大小
        step = (int) (remainingDistance * 0.1f);

        // The cast truncates toward zero, so the step is 0 whenever |remaining| < 10 (e.g. -5 *
        // 0.1 = -0.5 becomes 0); forcing ±1 lets the scroll still finish. From 100, the steps go
        // 10, 9, 8 and so on.
        if (step == 0) {
            if (remainingDistance < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        if (Math.abs(remainingDistance) <= 1) {
            wheel.cancelFuture();
            // 3000: stop scrolling
            wheel.handler.sendEmptyMessage(3000);
        } else {
            wheel.totalScrollY += step;

            if (!wheel.isForeground) {
                float itemHeight = wheel.itemHeight;
                float top = -wheel.initPosition * itemHeight;
                float bottom = (wheel.getItemsCount() - 1 - wheel.initPosition) * itemHeight;
                //若移动到循环边界，则停止滚动
                if (wheel.totalScrollY <= top || wheel.totalScrollY >= bottom) {
                    wheel.totalScrollY -= step;

                    wheel.cancelFuture();
                    wheel.handler.sendEmptyMessage(3000);
                    AppMethodBeat.o(504091);
                    return;
                }
            }

            // 1000: redraw the wheel
            wheel.handler.sendEmptyMessage(1000);

            remainingDistance -= step;
        }
        AppMethodBeat.o(504091);
    }
}
