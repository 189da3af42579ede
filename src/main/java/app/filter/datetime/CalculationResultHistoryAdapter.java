package app.filter.datetime;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ui.base.BaseViewHolder;

import com.bumptech.glide.RequestManager;

import com.meldatro.apps.charactergenerator.ui.viewholder.CalculationResultHistoryViewHolder;

import adapter.BaseAdapter;

/**
 * 계산 기록 RecyclerView 어댑터.
 *
 * viewType 0은 이 클래스가 계산 기록 뷰홀더로 만들고,
 * 나머지 viewType은 부모 [adapter.BaseAdapter]에 맡깁니다.
 *
 * @param glideRequests 부모 어댑터에 넘기는 Glide 요청 매니저
 */
public final class CalculationResultHistoryAdapter extends BaseAdapter {
    public static final CalculationHistoryCompanion companion = new CalculationHistoryCompanion();
    public MainViewModel viewModel;

    /**
     * The view model is kept only to hand to the view holders this class builds for viewType 0.
     */
    public CalculationResultHistoryAdapter(MainViewModel viewModel, @NonNull RequestManager glideRequests){
        setGlideRequests(glideRequests);
        this.viewModel = viewModel;
    }

    /**
     * 계산 기록 viewType(0)만 직접 생성하고, 나머지는 부모에 맡깁니다.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 0){
            // Other viewTypes never receive the view model.
            return CalculationResultHistoryViewHolder.Companion.create(parent, viewModel);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * It holds no state; the static instance exists only as a handle.
     */
    public static final class CalculationHistoryCompanion {
        public CalculationHistoryCompanion() {
        }
    }
}
