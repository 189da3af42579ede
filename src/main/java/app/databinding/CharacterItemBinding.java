package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import common.utils.AppUtils;
import model.ListItemModel;
import resources.ColorResolver;

import com.meldatro.apps.charactergenerator.BR;

/**
 * Binding for a character list item; one model variable (id 3) drives icon, paddings, title and
 * subtitle, all rebuilt together whenever any dirty bit is set.
 */
public class CharacterItemBinding extends ListItemBinding {

    // 변경 추적
    public long dirtyFlags = -1;
    /**
     * Null means no views are looked up by resource id; all four views come from their binding
     * tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public CharacterItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped from the layout's binding tags; the indices below must match that
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // 뷰 바인딩
    public CharacterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],    // iconView
                (LinearLayout) bindings[0], // rootLayout
                (TextView) bindings[3],     // titleView
                (TextView) bindings[2]      // subtitleView
        );

        // Tags are cleared after mapping so the views no longer carry binding markers.
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
    
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before a model is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
    
        // Any id other than 3 returns false so the caller can try another binding.
        if (BR.item == variableId) {
            setCharacterData((ListItemModel) variable);
        } else {
            variableSet = false;
        }
    
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means full invalidation; bit 0x1 means the model changed.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * 데이터 설정
     * @param model 캐릭터 데이터 모델
     */
    public void setCharacterData(ListItemModel model) {
        this.itemModel = model;

        synchronized(this) {
            // Or-ed in so a pending full invalidation is not lost.
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * 데이터 바인딩 실행
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock so a change arriving during binding
            // schedules a new pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 변수들을 초기화
        ListItemModel model = this.itemModel;
        List<Integer> paddings = null;
        String subtitle = null;
        String title = null;
        Drawable drawableValue = null;

        // 텍스트 색상 변수들
        int subtitleColor = 0;
        int titleColor = 0;
        
        // 패딩 값을 저장할 변수들
        int paddingStartPx = 0;
        int paddingEndPx = 0;
        int paddingBottomPx = 0;
        int paddingTopPx = 0;

        // 리소스 ID
        int iconResId = 0;
        int subtitleColorRes = 0;
        int titleColorRes = 0;

        // 변경된 경우 데이터 처리
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every value stays 0 or null, so views get resource id 0, color 0
            // and zero padding.
            if (model != null) {
                // 데이터 변수 재설정
                iconResId = model.getIconResId();                   // 아이콘 리소스 ID 가져오기
                paddings = model.getPaddings();                     // 패딩 값 리스트 가져오기

                subtitle = model.getSubtitle();                     // 서브타이틀 텍스트 가져오기
                subtitleColorRes = model.getSubtitleColorRes();     // 서브타이틀 색상 리소스 가져오기

                titleColorRes = model.getTitleColorRes();           // 타이틀 색상 리소스 가져오기
                title = model.getTitle();                           // 타이틀 텍스트 가져오기
            }
        
            // 1. 아이콘 설정
            drawableValue = ColorResolver.getDrawable(getRoot().getContext(), iconResId);        // 아이콘 드로어블 가져오기
            
            // 2. 색상 설정 - 변수에 저장만 함
            subtitleColor = ColorResolver.getColor(getRoot().getContext(), subtitleColorRes);    // 서브타이틀 색상 가져오기
            titleColor = ColorResolver.getColor(getRoot().getContext(), titleColorRes);          // 타이틀 색상 가져오기
        
            // 3. 패딩 값을 한 번만 가져옵니다.
            Integer paddingStart = null;
            Integer paddingEnd = null;
            Integer paddingBottom = null;
            Integer paddingTop = null;
            // 패딩 리스트가 존재할 경우
            if (paddings != null) {
                // The list order is top, start, end, bottom: index 0 is top, 1 start, 2 end, 3
                // bottom. A list shorter than four entries throws here.
                paddingStart = paddings.get(1);     // 시작 패딩 값 가져오기
                paddingEnd = paddings.get(2);       // 끝 패딩 값 가져오기
                paddingBottom = paddings.get(3);    // 하단 패딩 값 가져오기
                paddingTop = paddings.get(0);       // 상단 패딩 값 가져오기
            }

            // 패딩 값을 한 번만 변환하여 사용
            int startValue = ViewDataBinding.safeUnbox(paddingStart);
            int endValue = ViewDataBinding.safeUnbox(paddingEnd);
            int bottomValue = ViewDataBinding.safeUnbox(paddingBottom);
            int topValue = ViewDataBinding.safeUnbox(paddingTop);
        
            // 모든 패딩 값을 각각 별도의 변수에 저장
            paddingStartPx = AppUtils.dpToPixels(getRoot().getContext(), (float) startValue);
            paddingEndPx = AppUtils.dpToPixels(getRoot().getContext(), (float) endValue);
            paddingBottomPx = AppUtils.dpToPixels(getRoot().getContext(), (float) bottomValue);
            paddingTopPx = AppUtils.dpToPixels(getRoot().getContext(), (float) topValue);
        }

        // 변경된 경우만 UI 업데이트 실행
        if ((dirtyFlags & 0x3L) != 0) {
            // UI 모두 설정
            // 1. 아이콘 설정
            ImageViewBindingAdapter.setImageDrawable(this.iconView, drawableValue);
        
            // 2. 패딩 적용
            ViewBindingAdapter.setPaddingTop(rootLayout, paddingTopPx);
        
            // 3. 각 방향별 패딩 적용
            ViewBindingAdapter.setPaddingStart(rootLayout, paddingStartPx);
            ViewBindingAdapter.setPaddingEnd(rootLayout, paddingEndPx);
            ViewBindingAdapter.setPaddingBottom(rootLayout, paddingBottomPx);
        
            // 5. 텍스트 설정
            TextViewBindingAdapter.setText(this.titleView, title);
            // Color is set after the text so both are applied in the same pass.
            this.titleView.setTextColor(titleColor);

            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setTextColor(subtitleColor);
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
        return false;
    }

}
