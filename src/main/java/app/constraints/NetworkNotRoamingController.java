/*
 * Matches WorkSpecs that need a NOT_ROAMING network and judges each NetworkState from the
 * network-state tracker. Below API 24 only the connection counts, and every check logs a debug
 * line under TAG.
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
 * 非漫游网络的限制控制器
 */
public class NetworkNotRoamingController extends ConstraintController {
    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(Object currentValue) {
        return isNotRoamingState((NetworkState)currentValue);
    }

    /**
     * Example: a connected roaming network on API 24 or later gives false || true = true, so the
     * work is constrained. On API 23 it gives false, so NOT_ROAMING work is released while
     * roaming.
     */
    public boolean isNotRoamingState(NetworkState state) {
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().debug(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            return !state.isConnected();
        } else {
            // From API 24 both isConnected() and isNotRoaming() must hold for the state to be unconstrained.
            return !state.isConnected() || !state.isNotRoaming();
        }
    }
}
