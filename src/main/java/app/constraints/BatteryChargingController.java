/*
 * Maps the battery-charging tracker's Boolean onto ConstraintController. WorkSpecs that require
 * charging are matched, and they count as constrained while the tracked value is false.
 */
package app.constraints;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * 当前正在充电的限制控制器
 */
public class BatteryChargingController extends ConstraintController {
    public BatteryChargingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getBatteryChargingTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging();
    }

    // 如果 BatteryChargingController的状态为True，则返回false
    @Override
    public boolean isConstrained(Object currentValue) {
        // ConstraintController calls this only with a non-null value, so the Boolean unboxing in
        // invert() never sees null on that path.
        return invert((Boolean)currentValue);
    }

    public boolean invert(Boolean a) {
        return !a;
    }
}
