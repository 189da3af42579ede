/*
 * Static view helpers. Two attach a click on a ScrollArrowView's left layout that scrolls a
 * NestedScrollView or RecyclerView back to the top. Two set a TextView's text from a language or
 * theme code, and one recolours an ImageView's drawable according to its type. Unknown codes and
 * unsupported drawables leave the view unchanged.
 */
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

import kotlin.text.StringsKt;

public final class ViewBindings {
    /**
     * Shared instance; every method here is static, so none of them needs it.
     */
    public static final ViewBindings INSTANCE = new ViewBindings();

    public static final void bindScrollToTop(final ScrollArrowView view, final NestedScrollView scrollView) {
        // checkNotNullParameter throws on a null argument and names the parameter.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(scrollView, "scrollView");
        PairItemBinding mBinding = view.getMBinding();
        // A missing binding or left layout makes this a silent no-op. setOnClickListener replaces
        // any earlier listener, so if both bind methods target one view, the later call wins.
        if (mBinding != null) {
            View leftLayout = mBinding.leftLayout;
            if (leftLayout != null) {
                leftLayout.setOnClickListener(v -> scrollNestedToTop(scrollView, v));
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
                leftLayout.setOnClickListener(v -> scrollRecyclerToTop(recyclerView, v));
            }
        }
    }

    /**
     * Click handler installed by bindRecyclerToTop; the clicked view arrives as the second
     * argument.
     */
    public static final void scrollRecyclerToTop(RecyclerView recyclerView, View view) {
        Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
        // Scrolls to position 0 with the default offset.
        RecyclerViewExtensions.scrollToPosition(recyclerView, 0);
    }

    /**
     * Click handler installed by bindScrollToTop; it animates the scroll rather than jumping.
     */
    public static final void scrollNestedToTop(NestedScrollView scrollView, View view) {
        Intrinsics.checkNotNullParameter(scrollView, "$scrollView");
        scrollView.smoothScrollTo(0, 1);
    }

    /**
     * Sets the text from a string resource chosen by code; the first match sets it and returns.
     * Matching is case-sensitive and null-safe, so null or "EN" matches nothing and the old text
     * stays.
     */
    public static final void setLanguageLabel(TextView view, String languageCode) {
        Intrinsics.checkNotNullParameter(view, "view");
        // "default" uses the same resource id as the "default" theme in setThemeLabel.
        if (StringsKt.equals(languageCode, "default", false)) {
            view.setText(view.getContext().getString(2131820913));
            return;
        }
        if (StringsKt.equals(languageCode, "ko", false)) {
            view.setText(view.getContext().getString(2131820847));
            return;
        }
        if (StringsKt.equals(languageCode, "en", false)) {
            view.setText(view.getContext().getString(2131820816));
            return;
        }
        if (StringsKt.equals(languageCode, "de", false)) {
            view.setText(view.getContext().getString(2131820849));
            return;
        }
        if (StringsKt.equals(languageCode, "es", false)) {
            view.setText(view.getContext().getString(2131820850));
            return;
        }
        if (StringsKt.equals(languageCode, "fr", false)) {
            view.setText(view.getContext().getString(2131820851));
            return;
        }
        if (StringsKt.equals(languageCode, "in", false)) {
            view.setText(view.getContext().getString(2131820852));
            return;
        }
        if (StringsKt.equals(languageCode, "it", false)) {
            view.setText(view.getContext().getString(2131820853));
            return;
        }
        if (StringsKt.equals(languageCode, "ja", false)) {
            view.setText(view.getContext().getString(2131820854));
            return;
        }
        if (StringsKt.equals(languageCode, "pl", false)) {
            view.setText(view.getContext().getString(2131820855));
            return;
        }
        if (StringsKt.equals(languageCode, "pt", false)) {
            view.setText(view.getContext().getString(2131820856));
            return;
        }
        if (StringsKt.equals(languageCode, "ru", false)) {
            view.setText(view.getContext().getString(2131820857));
            return;
        }
        if (StringsKt.equals(languageCode, "th", false)) {
            view.setText(view.getContext().getString(2131820859));
            return;
        }
        if (StringsKt.equals(languageCode, "tr", false)) {
            view.setText(view.getContext().getString(2131820860));
            return;
        }
        if (StringsKt.equals(languageCode, "vi", false)) {
            view.setText(view.getContext().getString(2131820861));
            return;
        }
        // The zh codes use the resource-qualifier form with "-r", so "zh-CN" or plain "zh" set
        // nothing.
        if (StringsKt.equals(languageCode, "zh-rCN", false)) {
            view.setText(view.getContext().getString(2131820862));
        } else if (StringsKt.equals(languageCode, "zh-rTW", false)) {
            view.setText(view.getContext().getString(2131820863));
        }
    }

    /**
     * Uses the same matching rules as setLanguageLabel for three codes: default, light and dark.
     */
    public static final void setThemeLabel(TextView view, String themeCode) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (StringsKt.equals(themeCode, "default", false)) {
            view.setText(view.getContext().getString(2131820913));
        } else if (StringsKt.equals(themeCode, "light", false)) {
            view.setText(view.getContext().getString(2131820869));
        } else if (StringsKt.equals(themeCode, "dark", false)) {
            view.setText(view.getContext().getString(2131820808));
        }
    }

    /**
     * Recolours the drawable in place according to its type: a ShapeDrawable's paint, a
     * GradientDrawable's fill or a ColorDrawable's colour. A null drawable or any other type is
     * left as it is.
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
