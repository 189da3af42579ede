package app.concurrent;

import java.util.concurrent.Executor;

import k1.k_2;

/**
 * Splits work between the main thread and one shared background executor.
 */
public interface AppExecutors {
    Executor getMainExecutor();

    void executeInBackground(Runnable command);

    k_2 getBackgroundExecutor();
}
