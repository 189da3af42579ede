package app.filter.datetime;

import N4.a_2;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/**
 * This sends slider changes to the fragment's result-count handler. The slider argument must be a
 * Slider, or the cast throws.
 */
public final class DetailSliderForwarder implements a_2 {
    public final DateTimeFilterFragment fragment;

    public DetailSliderForwarder(DateTimeFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(@NonNull Object slider, float value, boolean fromUser) {
        DateTimeFilterFragment.forwardResultCountChanged(this.fragment, (Slider) slider, value, fromUser);
    }
}
