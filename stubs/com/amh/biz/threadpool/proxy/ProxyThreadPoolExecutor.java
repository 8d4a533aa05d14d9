/** Stand-in for the host's managed thread pool (ProxyThreadPoolExecutor): a fixed-size ThreadPoolExecutor. */
package com.amh.biz.threadpool.proxy;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A pool of at most {@code nThreads} threads with an unbounded queue. Threads are made on demand
 * and end after a minute without work, so an idle pool holds no thread.
 */
public class ProxyThreadPoolExecutor extends ThreadPoolExecutor {

    private static final AtomicInteger POOL_NUMBER = new AtomicInteger();

    public ProxyThreadPoolExecutor(int nThreads) {
        super(nThreads, nThreads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory("ProxyThreadPool-" + POOL_NUMBER.incrementAndGet()));
        allowCoreThreadTimeOut(true);
    }

    private static final class NamedThreadFactory implements ThreadFactory {
        private final String prefix;
        private final AtomicInteger count = new AtomicInteger();

        NamedThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, prefix + "-" + count.incrementAndGet());
        }
    }
}
