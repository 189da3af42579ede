/*
 * Bridges a Material Slider to ListGeneratorFragment, which receives only the new value for its
 * number label.
 */
package app.filter.datetime;

import androidx.annotation.NonNull;

import com.meldatro.apps.charactergenerator.ui.main.ListGeneratorFragment;
import com.google.android.material.slider.Slider;

/**
 * This forwards slider changes to the list fragment's number label.
 */
public final class ListGeneratorSliderForwarder implements Slider.OnChangeListener {
    public final ListGeneratorFragment fragment;

    public ListGeneratorSliderForwarder(ListGeneratorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        // The slider and fromUser are dropped, so values set in code are passed on just like user
        // drags.
        this.fragment.updateNumberLabel(value);
    }
}
