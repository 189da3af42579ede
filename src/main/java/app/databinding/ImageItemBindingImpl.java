/*
 * Concrete image item binding that only locates its views: slot 0, the container, is found by its
 * tag, while the image and title come from the id table at slots 1 and 2. With no variables or
 * expressions, executeBindings only clears the dirty mask, so the mask alternates between 0x1 and
 * 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.charactergenerator.R;

public class ImageItemBindingImpl extends ImageItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageview, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    /**
     * This initializer runs after the super constructor returns and before the constructor body;
     * invalidateAll then replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;

    public ImageItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public ImageItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (RelativeLayout) bindings[0],
                (AppCompatImageView) bindings[1],
                (TextView) bindings[2]);

        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
