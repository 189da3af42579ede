package app.filter.datetime;

import N4.a_2;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/**
 * This forwards slider changes to the password fragment's static handler. A non-Slider argument
 * throws ClassCastException.
 */
public final class OptionSliderForwarder implements a_2 {
    public final PasswordFragment fragment;

    public OptionSliderForwarder(PasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(@NonNull Object slider, float value, boolean fromUser) {
        PasswordFragment.forwardSliderChange(this.fragment, (Slider) slider, value, fromUser);
    }
}
