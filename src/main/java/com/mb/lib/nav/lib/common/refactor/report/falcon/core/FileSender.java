/*
 * Sends one report type's buffered files in the background and deletes the ones that were sent.
 * init takes the type's directory from ReportCache and creates it. send queues a task on a
 * two-thread pool shared by all instances. For each file in the directory, that task blocks on
 * ReportCache's path lock, calls the subclass's sendFile, deletes the file when sendFile returns
 * true and then releases the lock.
 */
package com.mb.lib.nav.lib.common.refactor.report.falcon.core;

import com.amh.biz.threadpool.proxy.ProxyThreadPoolExecutor;
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.falcon.FalconReportEntity;
import com.solnorix.utils.LogUtil;

import java.io.File;
import java.util.concurrent.ExecutorService;

/**
 * Reports are written to files first; when exporting, each file is read and then deleted, unless
 * sending it failed.
 */

public abstract class FileSender implements Reporter {

    private static ExecutorService EXECUTOR = new ProxyThreadPoolExecutor(2);

    protected int type;

    protected String dir;

    private FalconReportEntity entity;

    @Override
    public final void init(int type) {
        this.type = type;
        this.dir = ReportCache.getInstance().getTypeDir(type);
        FileUtils.makeDirs(dir);
    }

    @Override
    public final void send(final FalconReportEntity entity) {
        this.entity = entity;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // init must run first: otherwise dir is null and new File(null) throws. listFiles
                // returns null when the directory is missing or unreadable, and nothing is sent.
                File[] files = new File(dir).listFiles();
                if (files == null) {
                    LogUtil.log("myamap-FileSender", "send list null");
                    return;
                }
                for (File file : files) {
                    String path = file.getAbsolutePath();
                    // Waits while a writer holds this path, so a file is not sent in the middle of
                    // a write.
                    ReportCache.getInstance().acquire(path);
                    if (sendFile(file, entity)) {
                        file.delete();
                    }
                    ReportCache.getInstance().release(path);
                    // Logs true when the file is gone and false when sending failed and the file
                    // was kept.
                    LogUtil.log("myamap-FileSender", "delete file = " + !file.exists());
                }
            }
        });
    }

    /**
     * Returns false when sending failed; the file is then kept for the next send.
     */
    protected abstract boolean sendFile(File file, FalconReportEntity entity);

}
