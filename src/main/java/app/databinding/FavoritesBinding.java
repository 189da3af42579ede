/*
 * Binds the favorites screen and routes its four clickable views to FavoritesActivity. The
 * constructor locates twelve views, two of them row layouts declared here rather than in the
 * parent. It builds a flagged BindingClickListener for each clickable view and invalidates. The
 * first executeBindings attaches those listeners and passes the scroll arrow and RecyclerView to
 * ViewBindings.bindRecyclerToTop. Afterwards each click reaches handleClick, which calls the
 * activity stored at that moment; the adapter is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.ViewBindings;
import com.meldatro.apps.charactergenerator.BR;
import com.meldatro.apps.charactergenerator.custom.toolbar.CustomToolbar;
import com.meldatro.apps.charactergenerator.ui.favorites.FavoritesActivity;
import com.meldatro.apps.charactergenerator.view.ScrollArrowView;

import app.callback.BindingClickListener;
import favorites.FavoritesAdapter;

/**
 * 즐겨찾기 화면 DataBinding 구현체.
 * - 액티비티 및 어댑터 연결
 * - 클릭 이벤트 콜백 처리
 */
public class FavoritesBinding extends AbstractFavoritesBinding implements BindingClickListener.ClickCallback {

    // 플래그 및 설정 변수
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 6 to 11; slots 0 to 5 are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296424, 6);
        sViewsWithIds.put(2131296865, 7);
        sViewsWithIds.put(2131296768, 8);
        sViewsWithIds.put(2131296916, 9);
        sViewsWithIds.put(2131296917, 10);
        sViewsWithIds.put(2131296327, 11);
    }

    /**
     * Bit 1 marks a new activity and bit 4 a full invalidation; -1 holds every bit until
     * invalidateAll in the constructor replaces it with 4.
     */
    public long dirtyFlags = -1;

    /** 생성자 */
    public FavoritesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    /** 전달된 뷰 바인딩 적용 */
    public FavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[11],      // 기본 레이아웃 틀
                (AppCompatButton) bindings[1],      // 초기화 버튼
                (CoordinatorLayout) bindings[6],    // 코디네이터 레이아웃
                (ImageButton) bindings[2],          // 설정 버튼
                (RecyclerView) bindings[8],         // 즐겨찾기 목록 리사이클러 뷰
                (ConstraintLayout) bindings[0],     // 즐겨찾기 없음 레이아웃
                (ScrollArrowView) bindings[5],      // 스크롤 화살표
                (SwipeRefreshLayout) bindings[7],   // 스와이프
                (CustomToolbar) bindings[9],        // 상단 고정 메뉴바
                (TextView) bindings[10]             // 즐겨찾기 타이틀
        );

        this.resetButton.setTag(null);
        // Slots 3 and 4 are not among the parent's views, so they are cast and stored in this
        // class's own fields.
        this.firstLayout = (LinearLayout) bindings[3];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[4];
        this.secondLayout.setTag(null);
        this.settingButton.setTag(null);
        this.emptyLayout.setTag(null);
        this.scrollArrow.setTag(null);

        // After the root tag is set, four listeners are built: flag 3 for the first row layout, 4
        // for the second, 1 for the reset button and 2 for the setting button. handleClick
        // switches on these same numbers.
        setRootTag(root);

        // 클릭 리스너 객체 생성
        this.firstLayoutListener = new BindingClickListener(this, 3);
        this.secondLayoutListener = new BindingClickListener(this, 4);
        this.resetListener = new BindingClickListener(this, 1);
        this.settingButtonListener = new BindingClickListener(this, 2);

        invalidateAll();
    }

    // =============================
    // 필드
    // =============================
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final View.OnClickListener firstLayoutListener;
    public final View.OnClickListener secondLayoutListener;
    public final View.OnClickListener resetListener;
    public final View.OnClickListener settingButtonListener;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than BR.activity and 7, so the caller knows the variable
        // is not declared here.
        boolean variableSet = true;

        if (BR.activity == variableId) {
            setActivity((FavoritesActivity) variable);
        } else if (7 == variableId) {
            // The value is cast to FavoritesAdapter, so a non-null value of another type throws
            // ClassCastException.
            setAdapter((FavoritesAdapter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /** 액티비티 객체 바인딩 */
    public void setActivity(FavoritesActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 1 is not in executeBindings' mask; handleClick reads activity on each click, so
            // listeners need no reattaching.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    /** 어댑터 객체 바인딩 */
    public void setAdapter(FavoritesAdapter adapter) {
        // Stored without a dirty bit; executeBindings never reads adapter, so no view changes
        // here.
        this.adapter = adapter;
        // 어댑터는 별도 dirty 처리 불필요
    }

    // =============================
    // 클릭 콜백 처리
    // =============================
    @Override
    public final void handleClick(int flag, View view) {
        // Flag 1 calls onClickAllDelete, 2 onClickOk, 3 onClickGameSetting and 4
        // onClickRouletteReset. Each case reads activity into a local and skips the call when it
        // is null, and any other flag does nothing.
        switch (flag) {
            case 1: {
                FavoritesActivity act = activity;
                if (act != null) act.onClickAllDelete(view);
                break;
            }
            case 2: {
                FavoritesActivity act = activity;
                if (act != null) act.onClickOk(view);
                break;
            }
            case 3: {
                FavoritesActivity act = activity;
                if (act != null) act.onClickGameSetting(view);
                break;
            }
            case 4: {
                FavoritesActivity act = activity;
                if (act != null) act.onClickRouletteReset(view);
                break;
            }
        }
    }

    // =============================
    // 실제 바인딩 실행
    // =============================
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Runs only after invalidateAll sets bit 4, so listeners are attached and
        // bindRecyclerToTop is called once per full invalidation, not on setActivity, which sets
        // bit 1 only.
        if ((dirtyFlags & 0x4L) != 0) {
            // 전체 삭제
            this.resetButton.setOnClickListener(resetListener);

            // 게임 설정
            this.firstLayout.setOnClickListener(firstLayoutListener);

            // 룰렛 초기화
            this.secondLayout.setOnClickListener(secondLayoutListener);

            // 확인
            this.settingButton.setOnClickListener(settingButtonListener);

            // 스크롤 화살표
            ViewBindings.bindRecyclerToTop(this.scrollArrow, this.recyclerView);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count passed to the parent was
        // 0.
        return false;
    }
}
