package touch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives the swipe, move and selection events of a reorderable list.
 */
public interface SwipeReorderListener {
    /**
     * direction is the swipe direction flag reported for the row.
     */
    void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction);

    /**
     * Returning true reports the move as done.
     */
    boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target);

    /**
     * viewHolder may be null, as when the action ends.
     */
    void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState);
}
