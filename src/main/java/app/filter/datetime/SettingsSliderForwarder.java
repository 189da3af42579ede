/*
 * Bridges a Material Slider to MainFragment, handing each change event to applySliderValue.
 */
package app.filter.datetime;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/**
 * This forwards slider changes to the main fragment's handler.
 */
public final class SettingsSliderForwarder implements Slider.OnChangeListener {
    /**
     * Final and set once, so one forwarder serves exactly one fragment instance.
     */
    public final MainFragment fragment;

    public SettingsSliderForwarder(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        this.fragment.applySliderValue(slider, value, fromUser);
    }
}
