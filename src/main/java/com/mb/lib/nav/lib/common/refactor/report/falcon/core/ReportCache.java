/*
 * Process-wide registry and lock table for file-buffered reports. register maps a type to its
 * Reporter and Writer. init picks the cache root and initialises every registered writer and
 * reporter. report passes text to the type's writer. Each type stores files under
 * cacheDir/type_<n>, and writers and senders coordinate through the per-path locks in locks.
 */
package com.mb.lib.nav.lib.common.refactor.report.falcon.core;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ReportCache {

    public static final SimpleDateFormat DATE_FORMAT
            = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private Map<Integer, Reporter> reporters;

    private Map<Integer, Writer> writers;

    private Map<String, Lock> locks;

    private String cacheDir;

    private ReportCache() {
        reporters = new HashMap<>();
        writers = new HashMap<>();
        locks = new HashMap<>();
    }

    public static ReportCache getInstance() {
        return ReportCacheHolder.INSTANCE;
    }

    public void report(int type, String text) {
        if (!writers.containsKey(type)) {
            // An unregistered type throws here instead of dropping the text.
            throw new RuntimeException("请注册type(" + type + ")后，再进行上报");
        }
        writers.get(type).write(text);
    }

    public Reporter getReporter(int type) {
        return reporters.get(type);
    }

    public String getTypeDir(int type) {
        return cacheDir + File.separator + "type_" + type;
    }

    /**
     * With suffix 3 this gives the current date as yyyy-MM-dd followed by _3.txt. A new day
     * therefore gives new names, starting again at index 0.
     */
    public String buildFileName(int suffix) {
        return DATE_FORMAT.format(new Date(System.currentTimeMillis())) + "_" + suffix + ".txt";
    }

    /**
     * Non-blocking: creates the path's lock on first use and returns false at once if another
     * thread holds it. The holding thread gets true again, because ReentrantLock is reentrant.
     */
    protected synchronized boolean tryAcquire(String path) {
        Lock lock = locks.get(path);
        if (lock == null) {
            lock = new ReentrantLock();
            locks.put(path, lock);
        }
        return lock.tryLock();
    }

    protected void acquire(String path) {
        while (true) {
            Lock lock;
            synchronized (this) {
                lock = locks.get(path);
                if (lock == null) {
                    lock = new ReentrantLock();
                    locks.put(path, lock);
                }
            }
            lock.lock();
            // release may have removed this lock from the map while this thread waited. If a new
            // lock has been put there since, holding the old one excludes nobody, so it is
            // unlocked and the loop retries. A null entry is restored with the lock now held.
            synchronized (this) {
                Lock current = locks.get(path);
                if (current == null) {
                    locks.put(path, lock);
                    return;
                }
                if (current == lock) {
                    return;
                }
            }
            lock.unlock();
        }
    }

    /**
     * The caller must hold the path's lock, or unlock throws IllegalMonitorStateException. The
     * entry is removed before unlocking, so waiting acquirers recheck the map.
     */
    protected synchronized void release(String path) {
        Lock lock = locks.get(path);
        if (lock != null) {
            locks.remove(path);
        }
        if (lock != null) {
            lock.unlock();
        }
    }

    public ReportCache register(int type, Reporter reporter, Writer writer) {
        reporters.put(type, reporter);
        writers.put(type, writer);
        return this;
    }

    /**
     * Only types registered before this call get init. cacheDir is chosen once: the external cache
     * when storage is mounted, otherwise the internal cache.
     */
    public void init(Context context) {
        if (TextUtils.isEmpty(cacheDir)) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                    && context.getExternalCacheDir() != null) {
                cacheDir = context.getExternalCacheDir().getAbsolutePath();
            } else {
                cacheDir = context.getCacheDir().getAbsolutePath();
            }
        }
        FileUtils.makeDirs(cacheDir);
        for (Map.Entry<Integer, Writer> entry : writers.entrySet()) {
            entry.getValue().init(entry.getKey());
        }
        for (Map.Entry<Integer, Reporter> entry : reporters.entrySet()) {
            entry.getValue().init(entry.getKey());
        }
    }

    private static class ReportCacheHolder {
        private static final ReportCache INSTANCE = new ReportCache();
    }

}
