/*
 * Gives the view the line height defined in its text appearance style, but only when a theme flag
 * allows it and no line height is set on the view or its default style. The constructor wraps the
 * context in a Material theme overlay. It then runs applyStyleFromAttributes, which checks the
 * flag, looks for a view-level line height, resolves the textAppearance id and passes it to
 * applyLineHeight. setTextAppearance reruns only that last step. Each reader recycles its
 * TypedArray before returning, and -1 marks an attribute that was not found.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class AutoStyledTextView extends AppCompatTextView {

    public AutoStyledTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoStyledTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // super must get the wrapped context, because getContext() then returns it and every theme
        // lookup in applyStyleFromAttributes sees the overlay.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        applyStyleFromAttributes(attrs, defStyleAttr, 0);
    }

    public static boolean isStyleEnabled(Context context) {
        // When the theme does not define the attribute, the default true is returned, so the
        // behaviour is on unless a theme turns it off.
        return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
    }

    public static int resolveStyleResource(Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        int styleResId = array.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
        array.recycle();
        return styleResId;
    }

    // Returns the first non-negative value among the given attributes, or -1.
    public static int readFirstAttribute(Context context, TypedArray array, int... attributeIds) {
        int value = -1;
        // Stops at the first id whose value is 0 or more, so earlier ids win: with
        // android:lineHeight unset (-1) and lineHeight at 20px, the result is 20.
        for (int i = 0; i < attributeIds.length && value < 0; i++) {
            value = MaterialResources.getDimensionPixelSize(context, array, attributeIds[i], -1);
        }
        return value;
    }

    public static boolean hasLineHeightOverride(Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        int overrideLineHeight = readFirstAttribute(context, array, R.styleable.MaterialTextView_android_lineHeight, R.styleable.MaterialTextView_lineHeight);
        array.recycle();
        return overrideLineHeight != -1;
    }

    public final void applyLineHeight(Resources.Theme theme, int styleResId) {
        TypedArray array = theme.obtainStyledAttributes(styleResId, R.styleable.MaterialTextAppearance);
        int lineHeight = readFirstAttribute(getContext(), array, R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
        array.recycle();
        // A negative value means neither attribute is in the style, so the current line height
        // stays; 0 is still applied.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    public final void applyStyleFromAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (!isStyleEnabled(context)) {
            return;
        }

        Resources.Theme theme = context.getTheme();
        if (hasLineHeightOverride(context, theme, attrs, defStyleAttr, defStyleRes)) {
            return;
        }

        int styleResId = resolveStyleResource(theme, attrs, defStyleAttr, defStyleRes);
        if (styleResId != -1) {
            applyLineHeight(theme, styleResId);
        }
    }

    @Override
    public void setTextAppearance(Context context, int styleResId) {
        super.setTextAppearance(context, styleResId);

        // There is no view-level check here, so with the flag on, a line height from the new
        // appearance replaces the current one.
        if (isStyleEnabled(context)) {
            applyLineHeight(context.getTheme(), styleResId);
        }
    }
}
