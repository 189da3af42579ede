/*
 * Concrete text input binding that maps the edit field and input layout by id and keeps the root
 * LinearLayout in a field of its own, since the base class has no slot for it. It accepts one
 * variable, model, and stores it as inputModel without scheduling a rebind. executeBindings only
 * clears the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.charactergenerator.BR;
import com.meldatro.apps.charactergenerator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ads.TextInputModel;

public class TextInputBindingImpl extends TextInputBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_input_layout, 1);
        sViewsWithIds.put(R.id.text_input_edit, 2);
    }

    public TextInputBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public TextInputBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (TextInputEditText) bindings[2],
                (TextInputLayout) bindings[1]);

        // Java requires the final containerLayout field to be assigned in the constructor; slot 0
        // holds the root view handed to mapBindings.
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public final LinearLayout containerLayout;

    /**
     * Although it appears after the constructor, this initializer runs right after super returns,
     * before the constructor body, so the 0x2 written by invalidateAll is the value that remains.
     */
    public long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean flag;
        if (BR.model == variableId) {
            setInputModel((TextInputModel) value);
            flag = true;
        }
        else {
            flag = false;
        }
        return flag;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    public void setInputModel(@Nullable TextInputModel inputModel) {
        this.inputModel = inputModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
