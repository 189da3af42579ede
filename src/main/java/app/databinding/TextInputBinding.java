/*
 * Abstract base for the text input binding, holding final references to the edit field and its
 * enclosing input layout, each set once by the subclass constructor, plus an inputModel field that
 * the subclass setter fills.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ads.TextInputModel;

public abstract class TextInputBinding extends ViewDataBinding {

    public final TextInputEditText inputEdit;
    public final TextInputLayout inputLayout;

    public TextInputModel inputModel;

    public TextInputBinding(Object component, View root, int layoutId,
                               TextInputEditText inputEdit,
                               TextInputLayout inputLayout) {
        super(component, root, layoutId);
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
    }
}
