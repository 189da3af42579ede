package app.filter.datetime;

import N4.a_2;

import androidx.annotation.NonNull;

import com.meldatro.apps.charactergenerator.ui.main.ListGeneratorFragment;
import com.google.android.material.slider.Slider;

/**
 * This forwards slider changes to the list fragment's static handler. Any argument that is not a
 * Slider fails the cast with ClassCastException.
 */
public final class ListGeneratorSliderForwarder implements a_2 {
    public final ListGeneratorFragment fragment;

    public ListGeneratorSliderForwarder(ListGeneratorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(@NonNull Object slider, float value, boolean fromUser) {
        ListGeneratorFragment.onSliderValueChanged(this.fragment, (Slider) slider, value, fromUser);
    }
}
