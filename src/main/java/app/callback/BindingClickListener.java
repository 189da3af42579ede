/*
 * Turns a View click into ClickCallback.handleClick, adding the fixed source id given at
 * construction so one callback can tell several views apart.
 */
package app.callback;

public final class BindingClickListener implements android.view.View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;
    public BindingClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.handleClick(mSourceId , callbackArg_0);
    }
    public interface ClickCallback {
        void handleClick(int sourceId , android.view.View callbackArg_0);
    }
}
