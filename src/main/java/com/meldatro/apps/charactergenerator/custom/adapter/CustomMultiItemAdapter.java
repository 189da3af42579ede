package com.meldatro.apps.charactergenerator.custom.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseViewHolder;
import app.ui.setting.CharacterViewHolder;
import app.ui.setting.PlaceholderViewHolder;

/**
 * RecyclerView adapter over a list of {@link ItemData} rows (data plus view type). Subclasses
 * build the holders of their own view types; the empty row and the "more" row are built here.
 */
public class CustomMultiItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /** Row shown alone once data is loaded and the list is empty (the holder binds a ListItemModel). */
    public static final int VIEW_TYPE_EMPTY = 100;
    /** "Load more" row (the holder binds a PlaceholderModel). */
    public static final int VIEW_TYPE_PLACEHOLDER = 101;

    public interface OnItemLongClickListener {
        void onItemLongClick(BaseViewHolder<?> holder);
    }

    /**
     * Holds ItemData rows or plain objects; a plain object binds as itself with view type 0.
     */
    public final List<Object> items = new ArrayList<>();
    public boolean dataLoaded;
    public boolean selectable;
    public RequestManager glideRequests;
    public OnItemLongClickListener longClickListener;
    public ItemTouchHelper dragListener;
    public Object emptyItem;

    /** One row: the bound data and the view type that builds its holder. */
    public static final class ItemData {
        public final Object data;
        public final int viewType;

        public ItemData(Object data, int viewType) {
            this.data = data;
            this.viewType = viewType;
        }
    }

    public final List<Object> getItems() {
        return items;
    }

    public final void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public final void setGlideRequests(RequestManager glideRequests) {
        this.glideRequests = glideRequests;
    }

    public final void setEmptyItem(Object emptyItem) {
        this.emptyItem = emptyItem;
    }

    /** True while the single empty row stands in for the (empty) item list. */
    public final boolean isShowingEmpty() {
        // Needs dataLoaded so the empty row does not appear while loading, and emptyItem so there
        // is something to bind.
        return items.isEmpty() && dataLoaded && emptyItem != null;
    }

    public final void removeAt(int position) {
        if (position >= 0 && position < items.size()) {
            // Out-of-range positions are ignored. Nothing is notified; the caller must notify the
            // RecyclerView itself.
            items.remove(position);
        }
    }

    /** Rebinds the row of the given holder. */
    public final void updateItem(BaseViewHolder<?> holder, int offset) {
        // NO_POSITION (holder removed or not yet laid out) is skipped. The offset is added, e.g.
        // position 3 with offset 1 rebinds row 4.
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            notifyItemChanged(position + offset);
        }
    }

    @Override
    public int getItemCount() {
        // The empty row counts as the single item.
        return isShowingEmpty() ? 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowingEmpty()) {
            return VIEW_TYPE_EMPTY;
        }
        Object item = items.get(position);
        // Plain objects get view type 0.
        return item instanceof ItemData ? ((ItemData) item).viewType : 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_PLACEHOLDER) {
            return PlaceholderViewHolder.Factory.create(parent);
        }
        // Every other type, including VIEW_TYPE_EMPTY and 0, builds a CharacterViewHolder here;
        // subclasses override for their own types.
        return CharacterViewHolder.Factory.create(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (isShowingEmpty()) {
            // The position is ignored; the single row binds emptyItem.
            holder.onBindView(emptyItem);
            return;
        }
        Object item = items.get(position);
        holder.onBindView(item instanceof ItemData ? ((ItemData) item).data : item);
    }

    /** Swipe hook for an ItemTouchHelper callback over this adapter. */
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /** Drag hook for an ItemTouchHelper callback over this adapter. */
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // No move is accepted unless a subclass overrides this.
        return false;
    }

    /** Selection hook for an ItemTouchHelper callback over this adapter. */
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
    }
}
