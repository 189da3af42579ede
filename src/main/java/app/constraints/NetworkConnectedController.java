/*
 * Ties WorkSpecs whose required network type is CONNECTED to the network-state tracker.
 * ConstraintController passes each non-null NetworkState to isConnectedState(), and a true result
 * keeps the matched work constrained.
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
 * 网络连接的限制控制器
 */
public class NetworkConnectedController extends ConstraintController {

    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstrained(Object currentValue) {
        return isConnectedState((NetworkState)currentValue);
    }

    /**
     * Example at API 26 or later: a connected but unvalidated network gives !true || !false =
     * true, so matched work stays constrained until validation.
     */
    public boolean isConnectedState(NetworkState state) {
        // From API 26 the state must pass both isConnected() and isValidated() to be unconstrained; earlier releases
        // check isConnected() alone.
        return Build.VERSION.SDK_INT >= 26 ? !state.isConnected() || !state.isValidated() : !state.isConnected();
    }
}
