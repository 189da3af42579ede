/*
 * Runs main-executor commands by posting them to a Handler bound to the main Looper, and runs
 * background commands through a SerialExecutor built over the executor passed to the constructor.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutor;

public class MainThreadAppExecutors implements AppExecutors {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            postToMainThread(command);
        }
    };
    public final SerialExecutor backgroundExecutor;


    public MainThreadAppExecutors(Executor executor) {
        // Background commands run one at a time, in submission order, on the supplied executor.
        this.backgroundExecutor = new SerialExecutor(executor);
    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public void executeInBackground(Runnable command) {
        backgroundExecutor.execute(command);
    }

    @Override
    public SerialExecutor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public void postToMainThread(Runnable command) {
        // Posting queues the command even when the caller is already on the main thread.
        mainHandler.post(command);
    }
}
