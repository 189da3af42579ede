/*
 * Matches WorkSpecs that require storage not to be low. Through invert(), it reports them
 * constrained while the storage-not-low tracker's Boolean is false.
 */
package app.constraints;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * 存储没有过低限制控制器
 */
public class StorageNotLowController extends ConstraintController {

    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getStorageNotLowTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow();
    }

    @Override
    public boolean isConstrained(Object currentValue) {
        // The cast unboxes the Boolean, which ConstraintController supplies only when it is
        // non-null.
        return invert((Boolean)currentValue);
    }

    public boolean invert(Boolean a) {
        return !a;
    }
}
