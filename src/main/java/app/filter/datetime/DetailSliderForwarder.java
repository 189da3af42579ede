/*
 * Bridges a Material Slider to DateTimeFilterFragment through a static forwarding method.
 */
package app.filter.datetime;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/**
 * This sends slider changes to the fragment's result-count handler.
 */
public final class DetailSliderForwarder implements Slider.OnChangeListener {
    public final DateTimeFilterFragment fragment;

    public DetailSliderForwarder(DateTimeFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        // The handler is static, so the held fragment is passed explicitly as its first argument.
        DateTimeFilterFragment.forwardResultCountChanged(this.fragment, slider, value, fromUser);
    }
}
