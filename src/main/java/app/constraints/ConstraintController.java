package app.constraints;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 限制控制器
 */
public abstract class ConstraintController implements ConstraintListener {
    public OnConstraintUpdatedCallback listener;
    public Object currentValue;
    /**
     * Holds the id field of each matching WorkSpec. Callbacks receive this same list instance, so a
     * later replace or reset changes what a callback already holds.
     */
    public final List matchingWorkSpecIds = new ArrayList();
    public ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * 记录包含此约束的 WorkSpec，并据此在跟踪器上注册或注销
     *
     * @param workSpecs 要检查的 workSpecs
     */
    public void replace(Iterable workSpecs) {
        // The list is rebuilt on every call, and duplicate matches in workSpecs stay as separate
        // entries.
        matchingWorkSpecIds.clear();
        Iterator iterator = workSpecs.iterator();

        while(iterator.hasNext()) {
            WorkSpec w = (WorkSpec)iterator.next();
            if (this.hasConstraint(w)) {
                matchingWorkSpecIds.add(w.id);
            }
        }

        // An empty match set goes to removeListener(); any match goes to addListener().
        if (matchingWorkSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }

        // Reports the last known value at once, so the listener reflects the new set without
        // waiting for a change.
        this.notifyListener(this.listener, this.currentValue);
    }

    /**
     * 删除对所有可约束workspec 的引用。
     */
    public void reset() {
        // removeListener() is skipped when nothing was matched, so repeated resets call it at most once.
        if (!matchingWorkSpecIds.isEmpty()) {
            matchingWorkSpecIds.clear();
            tracker.removeListener(this);
        }
    }

    /**
     * 设置接收约束变化的侦听器，并立即通知当前状态
     */
    public void setListener(OnConstraintUpdatedCallback listener) {
        // Setting the same listener again sends no duplicate notification.
        if (this.listener != listener) {
            this.listener = listener;
            this.notifyListener(listener, this.currentValue);
        }
    }

    @Override
    public void onConstraintChanged(Object currentValue) {
        this.currentValue = currentValue;
        this.notifyListener(this.listener, currentValue);
    }

    /**
     * 检查给定的Workspec是否被限制
     *
     * @return true if the WorkSpec is scheduled but constrained,
     * false if the WorkSpec is either unconstrained or not scheduled.
     */
    public boolean isWorkSpecConstrained(String workSpecId) {
        // Unlike notifyListener, a null value makes this return false.
        return this.currentValue != null && this.isConstrained(this.currentValue) && matchingWorkSpecIds.contains(workSpecId);
    }

    public final void notifyListener(OnConstraintUpdatedCallback listener, Object value) {
        // No callback is made when nothing matches or no listener is set. A null value is reported
        // as not met, so isConstrained never receives null from here.
        if (!matchingWorkSpecIds.isEmpty() && listener != null) {
            if (value != null && !this.isConstrained(value)) {
                // 没有限制
                listener.onConstraintMet(matchingWorkSpecIds);
            } else {
                listener.onConstraintNotMet(matchingWorkSpecIds);
            }

        }
    }

    /**
     * 检查workspec中是否包含此约束
     */
    public abstract boolean hasConstraint(WorkSpec workSpec);

    /**
     * 检查给定的当前值是否构成限制
     */
    public abstract boolean isConstrained(Object currentValue);

    public interface OnConstraintUpdatedCallback {
        void onConstraintMet(List workSpecIds);

        void onConstraintNotMet(List workSpecIds);
    }
}
