package app.filter.datetime;

import N4.a_2;

import androidx.annotation.NonNull;

import com.meldatro.apps.charactergenerator.ui.main.MainTabFragment;
import com.google.android.material.slider.Slider;

/**
 * This forwards slider changes to the main tab fragment's static handler. The slider argument must
 * be a Slider, or the cast throws.
 */
public final class MainOptionSliderForwarder implements a_2 {
    public final MainTabFragment fragment;

    public MainOptionSliderForwarder(MainTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(@NonNull Object slider, float value, boolean fromUser) {
        MainTabFragment.onSliderChange(this.fragment, (Slider) slider, value, fromUser);
    }
}
