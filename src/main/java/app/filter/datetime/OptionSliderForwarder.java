/*
 * Bridges a Material Slider to PasswordFragment, passing each change event to onLengthChanged
 * unchanged.
 */
package app.filter.datetime;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/**
 * This forwards slider changes to the password fragment's handler.
 */
public final class OptionSliderForwarder implements Slider.OnChangeListener {
    public final PasswordFragment fragment;

    public OptionSliderForwarder(PasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        // The float value is forwarded without rounding, and changes set in code are forwarded
        // too.
        this.fragment.onLengthChanged(slider, value, fromUser);
    }
}
