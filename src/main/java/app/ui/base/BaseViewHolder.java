/*
 * RecyclerView holder base whose subclasses render a typed model in onBindView, while the caller
 * supplies context, parent group and adapter through plain setters.
 */
package app.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.charactergenerator.custom.adapter.CustomMultiItemAdapter;

import java.util.Objects;

/**
 * Base class for RecyclerView holders. The context, parent group and adapter stay null until their
 * setters are called.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {


    public Context context;
    public ViewGroup parentGroup;
    public CustomMultiItemAdapter adapter;

    public BaseViewHolder(View view) {
        // A null view fails here with a NullPointerException before reaching the ViewHolder
        // constructor.
        super(Objects.requireNonNull(view));

    }

    public abstract void onBindView(T model);

    public final Context getContext() {
        return context;
    }

    public final ViewGroup getParentGroup() {
        return parentGroup;
    }

    public final int position() {
        // Returns RecyclerView.NO_POSITION (-1) when the holder is not bound to an adapter
        // position, so callers must check before indexing.
        return getBindingAdapterPosition();
    }

    public final CustomMultiItemAdapter getAdapter() {
        return adapter;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setParentGroup(ViewGroup parentGroup) {
        this.parentGroup = parentGroup;
    }

    public final void setAdapter(CustomMultiItemAdapter adapter) {
        this.adapter = adapter;
    }

}
