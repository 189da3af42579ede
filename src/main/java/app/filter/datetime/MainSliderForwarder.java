/*
 * Bridges a Material Slider to CharacterGeneratorFragment, forwarding each change event to
 * onSliderValueChanged.
 */
package app.filter.datetime;

import androidx.annotation.NonNull;

import com.meldatro.apps.charactergenerator.ui.main.CharacterGeneratorFragment;
import com.google.android.material.slider.Slider;

/**
 * This passes slider changes to the fragment's handler.
 */
public final class MainSliderForwarder implements Slider.OnChangeListener {
    /**
     * Held strongly, so the fragment stays reachable for as long as the slider keeps this
     * listener.
     */
    public final CharacterGeneratorFragment fragment;

    public MainSliderForwarder(CharacterGeneratorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        this.fragment.onSliderValueChanged(slider, value, fromUser);
    }
}
