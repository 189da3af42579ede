package app.filter.datetime;

import N4.a_2;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/**
 * This forwards slider changes to the main fragment's static handler. The cast requires a Slider
 * argument.
 */
public final class SettingsSliderForwarder implements a_2 {
    public final MainFragment fragment;

    public SettingsSliderForwarder(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(@NonNull Object slider, float value, boolean fromUser) {
        MainFragment.onSliderChanged(this.fragment, (Slider) slider, value, fromUser);
    }
}
