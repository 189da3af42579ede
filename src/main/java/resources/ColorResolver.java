package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/**
 * Resolves the optional drawable and colour resources of a list row; resource id 0 means none.
 */
public final class ColorResolver {

    private ColorResolver() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        // Id 0 gives null instead of a lookup, which would throw Resources.NotFoundException.
        return resId == 0 ? null : AppCompatResources.getDrawable(context, resId);
    }

    public static int getColor(Context context, int resId) {
        // Id 0 gives colour 0, which is fully transparent.
        return resId == 0 ? 0 : ContextCompat.getColor(context, resId);
    }
}
