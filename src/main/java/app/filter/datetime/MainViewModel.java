package app.filter.datetime;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.meldatro.apps.charactergenerator.data.DiceData;
import com.meldatro.apps.charactergenerator.data.PlayerData;

import app.ui.base.AppViewModel;

import model.CalculationResultModel;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;

import adapter.BaseAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * 여러 화면이 함께 쓰는 상태(선택 탭, 갱신 카운터, 항목 수, 요청 JSON 등)를
 * LiveData로 보관하고, 목록에 넣을 항목을 만드는 ViewModel.
 */
public final class MainViewModel extends AppViewModel {
    /**
     * These are raw LiveData fields, so readers cast the values. For example, refreshCounter is
     * read as an Integer.
     */
    public final MutableLiveData<Integer> selectedTab;
    public final MutableLiveData<Integer> refreshCounter;
    public final MutableLiveData<Integer> itemCount;
    public final MutableLiveData<String> requestJson;
    public final MutableLiveData<String> progressVisible;
    public final MutableLiveData<Boolean> saveEnabled;

    /**
     * 공통 LiveData를 초기화합니다. 선택 탭과 갱신 카운터는 0으로 시작합니다.
     */
    public MainViewModel(@NonNull Application application) {
        super(application);

        // Only selectedTab and refreshCounter start at 0. The other fields hold no value until
        // something sets them.
        this.selectedTab = new MutableLiveData<>(0);
        this.refreshCounter = new MutableLiveData<>(0);
        this.itemCount = new MutableLiveData<>();
        this.requestJson = new MutableLiveData<>();
        this.progressVisible = new MutableLiveData<>();
        this.saveEnabled = new MutableLiveData<>();
        Logger.Companion.log("MainViewModel init");

        this.selectedTab.setValue(0);
        this.refreshCounter.setValue(0);
    }

    /**
     * refreshCounter 값을 1 올립니다. 값이 없으면 0으로 둡니다.
     */
    public final void incrementRefreshCounter() {
        MutableLiveData<Integer> counter = this.refreshCounter;
        Integer value = counter.getValue();
        // A missing value resets to 0, not 1, so the first increment after an empty value gives 0.
        counter.setValue(value != null ? value + 1 : 0);
    }

    /**
     * refreshCounter 값을 value로 설정합니다.
     */
    public final void setRefreshCounter(int value) {
        this.refreshCounter.setValue(value);
    }

    // 밖으로 노출되는 getter들
    public final LiveData<Integer> getRefreshCounter() {
        return this.refreshCounter;
    }

    public final LiveData<Integer> getItemCount() {
        return this.itemCount;
    }

    public final LiveData<String> getProgressVisible() {
        return this.progressVisible;
    }

    public final LiveData<String> getRequestJson() {
        return this.requestJson;
    }

    public final LiveData<Boolean> getSaveEnabled() {
        return this.saveEnabled;
    }

    public final LiveData<Integer> getSelectedTab() {
        return this.selectedTab;
    }

    public final void setSelectedTab(int value) {
        this.selectedTab.setValue(value);
    }

    /**
     * itemCount에 value를 넣습니다.
     */
    public final void setItemCount(int value) {
        this.itemCount.postValue(value);
    }

    /**
     * 계산 요청 JSON을 requestJson에 넣습니다.
     */
    public final void setRequestJson(@NonNull String requestCalculatorJson) {
        this.requestJson.postValue(requestCalculatorJson);
    }

    /**
     * saveEnabled에 value를 넣습니다.
     */
    public final void setSaveEnabled(boolean value) {
        this.saveEnabled.postValue(value);
    }

    /**
     * setRequestJson과 같은 일을 합니다.
     */
    public final void submitRequestJson(@NonNull String json) {
        this.setRequestJson(json);
    }

    /**
     * resultPlayerList의 DiceData를 viewType 0 항목으로 바꿔 returnList에 채웁니다.
     * select 값이 0인 항목은 selectValue로 채웁니다.
     */
    public final List buildDiceItems(@NonNull List returnList, @NonNull List resultPlayerList, int selectValue) {
        // returnList is cleared first, so passing the same list again replaces its contents rather
        // than appending to them.
        returnList.clear();
        int playerCount = resultPlayerList.size();

        for(int index = 0; index < playerCount; ++index) {
            DiceData data = (DiceData)resultPlayerList.get(index);
            // Items with select 0 are changed inside resultPlayerList itself, not in copies.
            if (data.isSelect() == 0) {
                data.setSelect(selectValue);
            }
            Object itemData = BaseAdapter.Converters.dataConverter.convert(data, 0);
            returnList.add(itemData);
        }

        return returnList;
    }

    /**
     * list의 계산 기록을 viewType 0 항목으로 바꿔 returnList에 채웁니다.
     * list가 null이면 NullPointerException이 납니다.
     */
    public final List buildHistoryItems(@NonNull Context context, @NonNull List returnList, @Nullable List list) {
        returnList.clear();

        Integer count = list != null ? list.size() : null;
        // The NullPointerException for a null list comes from unboxing the null count here.
        final int size = count;

        for (int index = 0; index < size; ++index) {
            CalculationResultModel data = (CalculationResultModel) list.get(index);
            Object itemData = BaseAdapter.Converters.dataConverter.convert(data, 0);
            returnList.add(itemData);
        }

        return returnList;
    }

    /**
     * resultPlayerList의 PlayerData를 viewType 1 항목으로 바꿔 returnList에 채웁니다.
     *
     * @param returnList 비우고 다시 채울 출력 목록
     * @param resultPlayerList 변환할 PlayerData 목록
     * @return 항목을 채운 returnList
     */
    @NotNull
    public final List buildPlayerItems(@NotNull List returnList, @NotNull List resultPlayerList) {
        returnList.clear();
        int size = resultPlayerList.size();

        for(int index = 0; index < size; ++index) {
            PlayerData data = (PlayerData)resultPlayerList.get(index);
            // Player items use viewType 1, which matches the player view holder that
            // SwipeReorderAdapter creates.
            Object itemData = BaseAdapter.Converters.dataConverter.convert(data, 1);
            returnList.add(itemData);
        }

        return returnList;
    }

    /**
     * list의 DiceData마다 팔레트 값을 순서대로 돌려 가며 색으로 넣고, 새 목록으로 돌려줍니다.
     * list가 null이면 NullPointerException이 납니다.
     */
    public final ArrayList<DiceData> assignDiceColors(@Nullable Context context, @Nullable List list) {
        // Only the list is new. Its items are the same DiceData objects, recolored in place.
        ArrayList<DiceData> result = new ArrayList<>();

        // 팔레트로 쓰는 12개의 리소스 값
        List palette = CollectionsKt.shuffled(CollectionsKt.listOf(new Integer[]{Integer.valueOf(2131100539), Integer.valueOf(2131100542), Integer.valueOf(2131100556), Integer.valueOf(2131100553), Integer.valueOf(2131099694), Integer.valueOf(2131100565), Integer.valueOf(2131100566), Integer.valueOf(2131100567), Integer.valueOf(2131100568), Integer.valueOf(2131100524), Integer.valueOf(2131100525), Integer.valueOf(2131100526)}));

        Integer count = list != null ? list.size() : null;
        // As in buildHistoryItems, unboxing a null count throws when list is null.
        int size = count;

        for(int index = 0; index < size; ++index) {
            DiceData data = (DiceData)list.get(index);
            // Colors cycle through the palette in order. With 12 entries, index 12 gets entry 0
            // and index 13 gets entry 1.
            int paletteIndex = index % palette.size();
            if (paletteIndex >= palette.size()) {
                paletteIndex = ((Number) CollectionsKt.random(palette, Random.Default)).intValue();
            }

            data.setColor(((Number)palette.get(paletteIndex)).intValue());
            result.add(data);
        }

        return result;
    }
}
