/*
 * Matches WorkSpecs that need an UNMETERED network, and from API 30 also those that need
 * TEMPORARILY_UNMETERED. It keeps them constrained until the tracked NetworkState is connected and
 * not metered.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * 不定额流量的限制控制器
 */
public class NetworkUnmeteredController extends ConstraintController {
    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        // TEMPORARILY_UNMETERED is matched only at API 30 or later. Below that, such a WorkSpec is
        // never added to matchingWorkSpecIds by this controller.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED ||
                (Build.VERSION.SDK_INT >= 30 && workSpec.constraints.getRequiredNetworkType() == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    public boolean isConstrained(Object currentValue) {
        return isUnmeteredState((NetworkState)currentValue);
    }

    public boolean isUnmeteredState(NetworkState state) {
        // The state counts as constrained when isConnected() is false or when isMetered() is true.
        return !state.isConnected() || state.isMetered();
    }
}
