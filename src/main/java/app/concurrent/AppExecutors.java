/*
 * Contract exposing a main executor, a background submit call and a SerialExecutor.
 */
package app.concurrent;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutor;

public interface AppExecutors {
    Executor getMainExecutor();

    void executeInBackground(Runnable command);

    SerialExecutor getBackgroundExecutor();
}
