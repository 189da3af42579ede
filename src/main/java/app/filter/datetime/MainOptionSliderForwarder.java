/*
 * Bridges a Material Slider to MainTabFragment by passing each change event to its onSliderChange
 * handler unchanged.
 */
package app.filter.datetime;

import androidx.annotation.NonNull;

import com.meldatro.apps.charactergenerator.ui.main.MainTabFragment;
import com.google.android.material.slider.Slider;

/**
 * This forwards slider changes to the main tab fragment's handler.
 */
public final class MainOptionSliderForwarder implements Slider.OnChangeListener {
    public final MainTabFragment fragment;

    public MainOptionSliderForwarder(MainTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        // All three arguments pass through, including fromUser, which is false for values set in
        // code.
        this.fragment.onSliderChange(slider, value, fromUser);
    }
}
