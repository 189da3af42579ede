/*
 * Binds one favorites row and turns its clicks into FavoriteViewHolder calls. The constructor
 * locates seven views, builds one BindingClickListener per clickable view, each tagged with a
 * flag, and invalidates so that the first executeBindings attaches them. A click reaches
 * handleClick with that flag, which reads the current viewHolder field and calls the matching
 * method, so a holder set later still receives clicks without the listeners being reattached. The
 * FavoritesModel is only stored; executeBindings sets no text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.charactergenerator.BR;
import com.meldatro.apps.charactergenerator.ui.viewholder.FavoriteViewHolder;

import app.callback.BindingClickListener;
import model.FavoritesModel;

public class FavoriteItemBinding extends AbstractFavoriteItemBinding implements BindingClickListener.ClickCallback {

    /**
     * Slots 4 to 6 of the bindings array come from these ids; slots 0 to 3 are the buttons and
     * footer whose tags are cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296421, 4);
        sViewsWithIds.put(2131296677, 5);
        sViewsWithIds.put(2131296636, 6);
    }

    /**
     * Bit 2 marks a new view holder and bit 4 a full invalidation; -1 sets every bit until the
     * constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1;

    // =========================
    // 생성자
    // =========================
    public FavoriteItemBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
        );
    }

    public FavoriteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to view: 4 root, 2 first button, 3 second, 1 third, 6 content, 5 name, 0 footer.
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[4],
                (ImageButton) bindings[2],
                (ImageButton) bindings[3],
                (ImageButton) bindings[1],
                (LinearLayout) bindings[6],
                (android.widget.TextView) bindings[5],
                (LinearLayout) bindings[0]
        );

        // 일반 버튼
        firstButton.setTag(null);
        secondButton.setTag(null);
        thirdButton.setTag(null);

        // 푸터 레이아웃
        footerLayout.setTag(null);

        // Stores this binding on the root view so the data binding library can find it from that
        // view.
        setRootTag(root);

        // 직접 생성한 BindingClickListener (해당 ViewHolder로 클릭 콜백 전달).
        secondButtonListener = new BindingClickListener(this, 4); // item 복사
        thirdButtonListener = new BindingClickListener(this, 2); // item 삭제
        firstButtonListener = new BindingClickListener(this, 3); // delete 다이얼로그
        footerListener = new BindingClickListener(this, 1); // item 전체 클릭

        // Setting bit 4 here makes the first executeBindings attach all four click listeners.
        invalidateAll();
    }

    // =========================
    // 클릭 리스너
    // =========================
    public final View.OnClickListener secondButtonListener; // COPY
    public final View.OnClickListener thirdButtonListener;  // DELETE
    public final View.OnClickListener firstButtonListener;  // DELETE_DIALOG
    public final View.OnClickListener footerListener;       //전체 아이템 클릭

    // =========================
    // 변수 주입
    // =========================
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for any variable id other than BR.item and BR.viewholder, telling the
        // caller this layout does not declare it.
        boolean handled = true;

        if (BR.item == variableId) {
            // Passing anything other than a FavoritesModel throws ClassCastException here.
            setItemData((FavoritesModel) value);
        } else if (BR.viewholder == variableId) {
            setViewHolder((FavoriteViewHolder) value);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * 바인딩 dirty 상태 갱신
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    // =========================
    // 데이터 세팅
    // =========================

    /**
     * FavoritesModel 설정
     */
    public void setItemData(FavoritesModel itemData) {
        // executeBindings reads no model data, so storing it changes no view.
        this.itemData = itemData;
        // 별도 dirty 처리 안 함
    }

    /**
     * ViewHolder 설정
     */
    public void setViewHolder(FavoriteViewHolder viewHolder) {
        this.viewHolder = viewHolder;

        synchronized (this) {
            // Bit 2 is not tested by executeBindings; it only keeps hasPendingBindings true until
            // the scheduled pass clears it.
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(BR.viewholder);
        super.requestRebind();
    }

    // =========================
    // 클릭 콜백 처리
    // =========================
    @Override
    public final void handleClick(int flag, View view) {
        // Flags 1 to 4 match the listeners built in the constructor, and any other flag does
        // nothing. Each case copies viewHolder to a local and skips the call when it is null, e.g.
        // a click before setViewHolder runs.
        switch (flag) {

            case 1: {
                // 즐겨찾기 아이템 전체 클릭
                FavoriteViewHolder vh = viewHolder;
                if (vh != null) {
                    vh.onItemClick(view);
                }
                break;
            }

            case 4: {
                // 즐겨찾기 아이템 복사
                FavoriteViewHolder vh = viewHolder;
                if (vh != null) {
                    vh.onCopyClicked(view);
                }
                break;
            }

            case 3: {
                // 삭제 확인 다이얼로그
                FavoriteViewHolder vh = viewHolder;
                if (vh != null) {
                    vh.showDeleteDialog(view);
                }
                break;
            }

            case 2: {
                // 실제 삭제
                FavoriteViewHolder vh = viewHolder;
                if (vh != null) {
                    vh.onDeleteClicked(view);
                }
                break;
            }
        }
    }

    // =========================
    // 바인딩 실행
    // =========================
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 4 comes only from invalidateAll, so listeners are attached after construction or a
        // full invalidation; for flags 0x2 alone the mask gives 0 and nothing runs.
        if ((dirtyFlags & 0x4L) != 0) {

            // 즐겨찾기 삭제 확인
            firstButton.setOnClickListener(firstButtonListener);

            // 즐겨찾기 아이템 복사
            secondButton.setOnClickListener(secondButtonListener);

            // 즐겨찾기 아이템 삭제
            thirdButton.setOnClickListener(thirdButtonListener);

            // 전체 아이템 클릭
            footerLayout.setOnClickListener(footerListener);
        }
    }

    // =========================
    // 바인딩 상태 확인
    // =========================
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the constructor passed 0 as
        // the local field count.
        return false;
    }
}
