package app.resources2;

import com.meldatro.apps.charactergenerator.R;

public abstract class ResourceIds {
    /**
     * Single static name for R.id.pay_view, so other classes need not reference R directly.
     */
    public static final int resourceId = R.id.pay_view;
}
