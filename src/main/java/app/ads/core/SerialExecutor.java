/*
 * Sends each non-null task to a single-thread executor, which is created on first use and again
 * whenever the current one has been shut down; the constructor arguments are not used.
 */
package app.ads.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Executes tasks in the FIFO order.
 */
public class SerialExecutor {

    public SerialExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime) {
    }

    private ExecutorService threadPoolExecutor;

    public void execute(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        if (threadPoolExecutor == null || threadPoolExecutor.isShutdown()) {
            threadPoolExecutor = Executors.newSingleThreadExecutor();
        }
        threadPoolExecutor.execute(runnable);
    }
}
