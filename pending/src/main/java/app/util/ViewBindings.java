package app.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PairItemBinding;
import app.extensions.RecyclerViewExtensions;

import com.meldatro.apps.charactergenerator.view.ScrollArrowView;

import kotlin.jvm.internal.Intrinsics;

import m8.o_2;

/**
 * Binding adapters for views; INSTANCE is kept alongside static methods that need no state.
 */
public final class ViewBindings {
    public static final ViewBindings INSTANCE = new ViewBindings();

    /**
     * Only the left layout of the arrow view gets a click listener; with no binding or no left
     * layout nothing is bound.
     */
    public static final void bindScrollToTop(final ScrollArrowView view, final NestedScrollView scrollView) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(scrollView, "scrollView");
        PairItemBinding mBinding = view.getMBinding();
        if (mBinding != null) {
            View leftLayout = mBinding.leftLayout;
            if (leftLayout != null) {
                leftLayout.setOnClickListener(view2 -> scrollNestedToTop(scrollView, view2));
            }
        }
    }

    public static final void bindRecyclerToTop(final ScrollArrowView view, final RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        PairItemBinding mBinding = view.getMBinding();
        if (mBinding != null) {
            View leftLayout = mBinding.leftLayout;
            if (leftLayout != null) {
                leftLayout.setOnClickListener(view2 -> scrollRecyclerToTop(recyclerView, view2));
            }
        }
    }

    public static final void scrollRecyclerToTop(RecyclerView recyclerView, View view) {
        Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
        // Scrolls to position 0; the trailing arguments select the default for the omitted
        // parameter.
        RecyclerViewExtensions.scrollToPosition$default(recyclerView, 0, 0, 2, null);
    }

    public static final void scrollNestedToTop(NestedScrollView scrollView, View view) {
        Intrinsics.checkNotNullParameter(scrollView, "$scrollView");
        scrollView.W(0, 1);
    }

    /**
     * Sets a label for a language code. An unknown code or null leaves the existing text
     * unchanged. Codes are compared in order and the first match returns.
     */
    public static final void setLanguageLabel(TextView view, String languageCode) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The "default" label is shared with setThemeLabel.
        if (o_2.p(languageCode, "default", false, 2, null)) {
            view.setText(view.getContext().getString(2131820913));
            return;
        }
        if (o_2.p(languageCode, "ko", false, 2, null)) {
            view.setText(view.getContext().getString(2131820847));
            return;
        }
        if (o_2.p(languageCode, "en", false, 2, null)) {
            view.setText(view.getContext().getString(2131820816));
            return;
        }
        if (o_2.p(languageCode, "de", false, 2, null)) {
            view.setText(view.getContext().getString(2131820849));
            return;
        }
        if (o_2.p(languageCode, "es", false, 2, null)) {
            view.setText(view.getContext().getString(2131820850));
            return;
        }
        if (o_2.p(languageCode, "fr", false, 2, null)) {
            view.setText(view.getContext().getString(2131820851));
            return;
        }
        if (o_2.p(languageCode, "in", false, 2, null)) {
            view.setText(view.getContext().getString(2131820852));
            return;
        }
        if (o_2.p(languageCode, "it", false, 2, null)) {
            view.setText(view.getContext().getString(2131820853));
            return;
        }
        if (o_2.p(languageCode, "ja", false, 2, null)) {
            view.setText(view.getContext().getString(2131820854));
            return;
        }
        if (o_2.p(languageCode, "pl", false, 2, null)) {
            view.setText(view.getContext().getString(2131820855));
            return;
        }
        if (o_2.p(languageCode, "pt", false, 2, null)) {
            view.setText(view.getContext().getString(2131820856));
            return;
        }
        if (o_2.p(languageCode, "ru", false, 2, null)) {
            view.setText(view.getContext().getString(2131820857));
            return;
        }
        if (o_2.p(languageCode, "th", false, 2, null)) {
            view.setText(view.getContext().getString(2131820859));
            return;
        }
        if (o_2.p(languageCode, "tr", false, 2, null)) {
            view.setText(view.getContext().getString(2131820860));
            return;
        }
        if (o_2.p(languageCode, "vi", false, 2, null)) {
            view.setText(view.getContext().getString(2131820861));
            return;
        }
        // Chinese variants use the resource-qualifier form with a region, so plain "zh" matches
        // neither.
        if (o_2.p(languageCode, "zh-rCN", false, 2, null)) {
            view.setText(view.getContext().getString(2131820862));
        } else if (o_2.p(languageCode, "zh-rTW", false, 2, null)) {
            view.setText(view.getContext().getString(2131820863));
        }
    }

    /**
     * Sets a label for a theme code; any other code leaves the text unchanged.
     */
    public static final void setThemeLabel(TextView view, String themeCode) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (o_2.p(themeCode, "default", false, 2, null)) {
            view.setText(view.getContext().getString(2131820913));
        } else if (o_2.p(themeCode, "light", false, 2, null)) {
            view.setText(view.getContext().getString(2131820869));
        } else if (o_2.p(themeCode, "dark", false, 2, null)) {
            view.setText(view.getContext().getString(2131820808));
        }
    }

    /**
     * Recolours the drawable in place for the three supported types; other types and a missing
     * drawable are left alone.
     */
    public static final void setDrawableColor(ImageView view, int color) {
        Intrinsics.checkNotNullParameter(view, "view");
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            if (drawable instanceof ShapeDrawable) {
                ((ShapeDrawable) drawable).getPaint().setColor(color);
                return;
            }
            if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(color);
            } else if (drawable instanceof ColorDrawable) {
                ((ColorDrawable) drawable).setColor(color);
            }
        }
    }
}
