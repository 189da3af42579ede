/*
 * Tracks WorkSpecs that ask for a METERED network against the network-state tracker. A
 * NetworkState counts as constrained unless it is connected and, from API 26, also metered. On
 * older releases each check logs a debug note under TAG.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * 定额流量的限制控制器
 */
public class NetworkMeteredController extends ConstraintController {
    public static final String TAG;

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(Object currentValue) {
        return isMeteredState((NetworkState)currentValue);
    }

    /**
     * Example: on API 26 or later a connected unmetered network yields false || true = true, so
     * METERED work waits. On API 25 the same state yields false, and the work is released.
     */
    public boolean isMeteredState(NetworkState state) {
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !state.isConnected();
        } else {
            // From API 26 both isConnected() and isMetered() must hold to be unconstrained; below that, only isConnected()
            // decides.
            return !state.isConnected() || !state.isMetered();
        }
    }

    static {
        TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");
    }
}
