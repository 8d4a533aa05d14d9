package com.mb.lib.nav.lib.common.refactor.report.falcon.core;

import com.amh.biz.threadpool.proxy.ProxyThreadPoolExecutor;

import java.io.File;
import java.util.concurrent.ExecutorService;

public abstract class FileWriter implements Writer {

    private static ExecutorService EXECUTOR = new ProxyThreadPoolExecutor(2);

    private String dir;

    @Override
    public void init(int type) {
        dir = ReportCache.getInstance().getTypeDir(type);
        FileUtils.makeDirs(dir);
    }

    @Override
    public final void write(final String text) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // on a busy path or a write failure, move on to the next file index
                for (int i = 0; ; i++) {
                    File file = new File(dir, ReportCache.getInstance().buildFileName(i));
                    String path = file.getAbsolutePath();
                    // A busy path, or a failure to write the file, falls through to the next
                    // index; a failure to create the file ends the attempt.
                    if (ReportCache.getInstance().tryAcquire(path)) {
                        try {
                            // An existing file counts as created, so a free file of the same day
                            // and index is reused.
                            if (FileUtils.createFile(path)) {
                                writeFile(file, text);
                            } else {
                                new RuntimeException("文件创建失败").printStackTrace();
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            ReportCache.getInstance().release(path);
                        }
                    }
                }
            }
        });
    }

    protected abstract void writeFile(File file, String text);

}
