package app.filter.datetime;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder;

import app.ui.setting.CallbackViewHolder;
import app.ui.setting.DiceViewHolder;
import app.ui.setting.PlayerItemViewHolder;

import java.util.Collections;

import touch.SwipeReorderListener;
import adapter.BaseAdapter;
import app.logging.Logger;

import com.bumptech.glide.RequestManager;

/**
 * 순서 변경/삭제/선택 변경 이벤트를 목록에 반영하고 [SwipeReorderListener]에도 전달하는 어댑터.
 *
 * viewType 0~2는 이 클래스가 만들고, 나머지 viewType은 부모 [adapter.BaseAdapter]에 맡깁니다.
 *
 * @param viewModel 주사위 뷰홀더에 넘기는 메인 뷰모델
 * @param glideRequests 부모 어댑터에 넘기는 Glide 요청 매니저
 */
public final class SwipeReorderAdapter extends BaseAdapter {
    public static final SwipeAdapterCompanion companion = new SwipeAdapterCompanion();
    /**
     * This is optional. When it is null, touch events only update the adapter's own items.
     */
    public SwipeReorderListener touchListener;
    public MainViewModel viewModel;

    public SwipeReorderAdapter(MainViewModel viewModel, @NonNull RequestManager glideRequests){
        setGlideRequests(glideRequests);
        this.viewModel = viewModel;
    }

    /**
     * viewType 0~2만 직접 생성하고, 나머지는 부모에 맡깁니다.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return DiceViewHolder.Factory.create(parent, viewModel);

            case 1:
                // Player view holders get no view model, unlike the dice holders for viewType 0.
                return PlayerItemViewHolder.Factory.create(parent, null);

            case 2:
                return CallbackViewHolder.Factory.create(parent);

            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Adapter 데이터에서는 삭제를 반영하고, 호출자에게는 같은 삭제 이벤트를 전달합니다.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        Logger.Companion.log("onItemSwiped");

        // The listener is told before the item is removed, so it still sees the item at its old
        // position.
        SwipeReorderListener listener = this.touchListener;
        if (listener != null) {
            listener.onSwiped(viewHolder, direction);
        }

        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();

        // A holder already detached from the adapter reports NO_POSITION. Removing at that index
        // would throw, so the list is left as it is.
        if(bindingAdapterPosition != RecyclerView.NO_POSITION){
            this.getItems().remove(bindingAdapterPosition);
            notifyItemRemoved(bindingAdapterPosition);
        }
    }

    /**
     * 이동 순서를 Adapter와 외부 콜백에 동시에 반영합니다.
     *
     * @param recyclerView 드래그 이벤트가 발생한 RecyclerView
     * @param viewHolder 드래그 출발 ViewHolder
     * @param target 드래그가 도착한 ViewHolder
     * @return 항상 false
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        Logger.Companion.log("onItemMoved");

        SwipeReorderListener listener = this.touchListener;
        if (listener != null) {
            listener.onMove(recyclerView, viewHolder, target);
        }

        int fromIndex = viewHolder.getBindingAdapterPosition();
        int toIndex = target.getBindingAdapterPosition();
        // The item moves one slot at a time so the items in between shift by one. For example,
        // moving from 1 to 4 swaps (1,2), (2,3) and (3,4).
        if (fromIndex < toIndex) {
            for(int i = fromIndex; i < toIndex; ++i) {
                Collections.swap(this.getItems(), i, i + 1);
            }
        } else {
            int step = fromIndex;
            // Moving toward the start swaps down until toIndex+1 and then stops. For example,
            // moving from 4 to 1 swaps (4,3), (3,2) and (2,1). Equal indices swap nothing.
            if (toIndex + 1 <= fromIndex) {
                while(true) {
                    Collections.swap(this.getItems(), step, step - 1);
                    if (step == toIndex + 1) {
                        break;
                    }

                    --step;
                }
            }
        }

        this.notifyItemMoved(fromIndex, toIndex);
        // This returns false whatever happened, so callers cannot read the return value as the
        // result of the move.
        return false;
    }

    /**
     * 선택 상태 변화를 리스너에 전달합니다.
     */
    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        Logger.Companion.log("onSelectedChanged");
        SwipeReorderListener listener = this.touchListener;
        if (listener != null) {
            listener.onSelectedChanged(viewHolder, actionState);
        }
    }

    public static final class SwipeAdapterCompanion {
        public SwipeAdapterCompanion() {
        }
    }
}
