/*
 * Runs Runnables at requested times through a started service. enqueue and enqueueDelayed insert
 * into one time-sorted linked list, then post drainRunnable on the main thread, which starts
 * ReportService. onHandleIntent runs every due task from the head in order. scheduleNext then
 * reposts drainRunnable for when the new head falls due. onDestroy calls scheduleNext too, so a
 * head that is still waiting keeps its timer.
 */
package com.mb.lib.nav.lib.common.refactor.report.falcon.core;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.solnorix.phantom.library.proxy.PluginInterceptIntentService;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.LogUtil;

import io.reactivex.internal.functions.ObjectHelper;

public class ReportService extends PluginInterceptIntentService {

    private static final String LOG_TAG = "myamap-" + ReportService.class.getSimpleName();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * If startService throws, the exception is printed and the tasks stay queued until
     * drainRunnable is posted again.
     */
    private static final Runnable drainRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // 启动服务
                Intent intent = new Intent(AppContext.getContext(), ReportService.class);
                AppContext.getContext().startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public static void enqueue(Runnable r) {
        // 没有延时设为0
        TaskQueue.getInstance().insert(r, 0);
        // Removing first keeps at most one pending drain on the main handler.
        mainHandler.removeCallbacks(drainRunnable);
        mainHandler.post(drainRunnable);
    }

    public static void cancel(Runnable r) {
        TaskQueue.getInstance().remove(r);
    }

    public static void enqueueDelayed(Runnable r, long delay) {
        // Stores an absolute wall-clock time, whereas enqueue uses 0, which sorts before any such
        // time.
        TaskQueue.getInstance().insert(r, System.currentTimeMillis() + delay);
        mainHandler.removeCallbacks(drainRunnable);
        mainHandler.post(drainRunnable);
    }

    public interface ScheduledRunnable extends Runnable {

    }

    public ReportService() {
        this("ReportTask");
    }

    public ReportService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LogUtil.log(LOG_TAG, "onHandleIntent");
        while (true) {
            TaskNode node = TaskQueue.getInstance().pollDue();
            // pollDue returns the head only once its time has passed, so the loop stops at the
            // first task that is not yet due.
            if (node == null) break;
            node.runnable.run();
        }
        scheduleNext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scheduleNext();
    }

    private void scheduleNext() {
        TaskNode node = TaskQueue.getInstance().peekHead();
        if (node == null) {
            return;
        }
        mainHandler.removeCallbacks(drainRunnable);
        // A time of 0 or in the past gives a zero or negative delay, which Handler runs at once.
        mainHandler.postDelayed(drainRunnable, node.time - System.currentTimeMillis());
    }

    private static class TaskQueue {
        private TaskNode head;

        static TaskQueue getInstance() {
            return TaskQueueHolder.INSTANCE;
        }

        private static class TaskQueueHolder {
            private static final TaskQueue INSTANCE = new TaskQueue();
        }

        private synchronized TaskNode pollDue() {
            TaskNode node = null;
            if (head != null && head.time <= System.currentTimeMillis()) {
                node = head;
                head = head.next;
            }
            return node;
        }

        private synchronized TaskNode peekHead() {
            return head;
        }

        private synchronized void insert(Runnable r, long time) {
            TaskNode node = new TaskNode();
            node.time = time;
            node.runnable = r;
            /*1.current head is null
            * or
            * 2.time is 0 or earlier than the head's time, so the node goes first
            * */
            if (head == null || (time == 0 || time < head.time)) {
                node.next = head;
                head = node;
                return;
            }

            TaskNode temp = head;
            while (temp.next != null && time >= temp.next.time) {
                temp = temp.next;
            }

            node.next = temp.next;
            temp.next = node;
        }

        private synchronized void remove(Runnable r) {
            if (head == null) {
                return;
            }

            // Only the first node whose runnable equals r is removed. ObjectHelper.equals also
            // matches two nulls.
            if (ObjectHelper.equals(head.runnable, r)) {
                head = head.next;
                return;
            }

            TaskNode temp = head;
            while (temp.next != null && !ObjectHelper.equals(temp.next.runnable, r)) {
                temp = temp.next;
            }
            // With no match, temp is the tail and its null next is kept.
            temp.next = temp.next == null ? null : temp.next.next;
        }
    }

    private static class TaskNode {
        private long time;
        private Runnable runnable;
        private TaskNode next;
    }

}
