package app.filter.datetime;

import N4.a_2;

import androidx.annotation.NonNull;

import com.meldatro.apps.charactergenerator.ui.main.CharacterGeneratorFragment;
import com.google.android.material.slider.Slider;

/**
 * This passes slider changes to the fragment's static handler. The slider argument must be a
 * Slider, or the cast throws ClassCastException.
 */
public final class MainSliderForwarder implements a_2 {
    public final CharacterGeneratorFragment fragment;

    public MainSliderForwarder(CharacterGeneratorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(@NonNull Object slider, float value, boolean fromUser) {
        CharacterGeneratorFragment.forwardSliderChange(this.fragment, (Slider) slider, value, fromUser);
    }
}
