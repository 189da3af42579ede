/*
 * Matches WorkSpecs that require a battery that is not low. It reports them constrained while the
 * battery-not-low tracker's Boolean is false, so true lets the work run.
 */
package app.constraints;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * 电池没有过低限制控制器
 */
public class BatteryNotLowController extends ConstraintController {
    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getBatteryNotLowTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow();
    }

    @Override
    public boolean isConstrained(Object currentValue) {
        return invert((Boolean)currentValue);
    }

    /**
     * This is plain negation: true from the tracker gives false, which means not constrained.
     */
    public boolean invert(Boolean value) {
        return !value;
    }
}
