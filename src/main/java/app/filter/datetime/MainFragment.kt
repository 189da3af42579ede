/*
 * Rolls a row of dice, shows them in a four-column grid, and reports the values, their total and
 * their average. A slider sets the dice count, which is saved as a preference; changing it
 * restarts the game only while the view model's refresh counter is zero. rollDice fills two
 * parallel lists, resultValues for the numbers and resultDiceList for the items, and
 * updateDiceList turns them into adapter items. A generate click posts a summary that sets the
 * counter to the dice count; the counter observer then refreshes the labels again with no delay.
 */
package app.filter.datetime

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerLayoutBinding
import app.ui.base.BaseFragment
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.data.DiceData
import com.bumptech.glide.Glide
import com.google.android.material.slider.Slider
import common.utils.AppUtils
import decoration.GridSpacingItemDecoration
import com.afollestad.materialdialogs.MaterialDialog
import io.github.serpro69.kfaker.faker
import app.logging.Logger

class MainFragment : BaseFragment<RecyclerLayoutBinding, MainViewModel>(
    R.layout.fragment_dice_roll_generator, MainViewModel::class) {

    val adapter: SwipeReorderAdapter by lazy { SwipeReorderAdapter(viewModel, Glide.with(this)) }

    // 생성된 숫자들
    private var resultValues: MutableList<Int> = ArrayList()
    // 게임 결과값
    private var resultDiceList: ArrayList<DiceData> = arrayListOf()

    /**
     * 다이스 리스트 업뎃
     */
    fun updateDiceList(isSelect: Int = 0) {
        if (isSelect == 0) {
            resultDiceList = viewModel.assignDiceColors(context, resultDiceList)
        }
        viewModel.buildDiceItems(adapter.getItems(), resultDiceList, isSelect)
        adapter.notifyDataSetChanged()
    }

    /**
     * Posts the label update to the main looper after delayMillis. For values 3, 5 and 2 with the
     * slider at 3, it shows "3, 5, 2", a total of 10 and an average of 10 / 3.
     */
    fun scheduleResultUpdate(delayMillis: Long = 600L) {
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.countLabel?.text = resultValues.joinToString(", ")
            val resultText = StringBuffer().append(getString(R.string.number_total)).append(" : ").append(AppUtils.formatThousands(resultValues.sum()))
            binding?.titleLabel?.text = resultText.toString()
            val avgText = StringBuffer().append(getString(R.string.number_avg)).append(" : ").append(AppUtils.formatDecimal(resultValues.sum().toDouble() / binding?.lengthSlider?.value?.toInt()!!))
            binding?.headerLabel?.text = avgText.toString()

            // Only the default 600 ms call sets the counter. The 0 ms call made by
            // observeGameCount skips it, so the observer is not fed the same count again.
            if (delayMillis == 600L) {
                viewModel.setRefreshCounter(resultDiceList.size)
            }

        }, delayMillis)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        activity

        initListeners()
        initCallbacks()

        observeGameCount()
        setupSlider()
    }

    private fun initListeners() {

    }

    private fun initCallbacks() {

    }

    override fun onResume() {
        super.onResume()

        if (!isAdded) return

        // The isLoading flag lets only the first resume start a game. Posting with zero delay runs
        // resetGame after the current main-thread message.
        if (!isLoading) {
            isLoading = true
            Handler(Looper.getMainLooper()).postDelayed({
                resetGame()
            }, 0)
        }
    }

    /**
     * 다시 시작
     */
    fun resetGame() {
        Logger.log("gameReset")

        // The counter goes back to 0 before rolling, which tells applySliderValue and onResetClick
        // that no result is on screen.
        viewModel.setSelectedTab(0)
        viewModel.setRefreshCounter(0)

        rollDice()
        updateDiceList()

        // header 내부 label 업데이트
        binding?.countLabel?.text = ""
        val resultText = StringBuffer().append(getString(R.string.number_total)).append(" : ").append("")
        binding?.titleLabel?.text = resultText.toString()
        val avgText = StringBuffer().append(getString(R.string.number_avg)).append(" : ").append("")
        binding?.headerLabel?.text = avgText.toString()
    }

    /**
     * 주사위 굴리기
     */
    private fun rollDice() {
        // Both lists are cleared together, so each value keeps the same index as its DiceData
        // item.
        resultValues.clear()
        resultDiceList.clear()

        // The slider value sets how many dice are rolled, so a value of 12 gives 12 entries in
        // each list.
        val maxNumber = binding?.lengthSlider?.value?.toInt()!!
        Logger.log("generator numberOfDice : $maxNumber")
        val diceFaker = faker { }

        while (resultValues.size < maxNumber) {
            // The faker's nextInt(min, max) includes both bounds, so each value is a face from 1 to 6.
            val number = diceFaker.random.nextInt(1, 6)
            resultValues.add(number)

            resultDiceList.add(DiceData().apply {
                this.number = number
            })
        }
    }

    /**
     * 슬라이더 초기 세팅
     */
    private fun setupSlider() {
        setupScrollListener()
        setupRecyclerView()

        // The listener is attached before the stored value is applied. As a result, setValue goes
        // through applySliderValue and can start the first game.
        binding?.lengthSlider?.addOnChangeListener(SettingsSliderForwarder(this))
        binding?.lengthSlider?.setLabelFormatter { sliderValue ->
            StringBuffer().append(sliderValue.toInt()).toString()
        }

        // If nothing is stored yet, the slider starts at 12 dice.
        val sliderValue = AppUtils.getIntPref(context, "NUMBER_OF_DICE_VALUE", 12)
        binding?.lengthSlider?.setValue(sliderValue.toFloat())
    }

    fun applySliderValue(slider: Slider, value: Float, fromUser: Boolean) {
        Logger.log("value : %f, percent : %f", value, (1.0f - (value / 100.0f)))
        val resultText = StringBuffer().append(getString(R.string.number_count)).append(" : ").append(value.toInt())
        binding?.valueLabel?.text = resultText.toString()

        AppUtils.saveIntPref(context, "NUMBER_OF_DICE_VALUE", value.toInt())
        // A count change restarts the game only while no result is showing. After a roll, it is
        // saved but waits for the next reset.
        if (viewModel.refreshCounter.value!! == 0) {
            resetGame()
        }
    }

    private fun observeGameCount() {
        // The observer is tied to the fragment's lifecycle. It acts only when the counter equals
        // the number of dice, which is the value scheduleResultUpdate sets after a roll.
        viewModel.refreshCounter.observe(this) { gameCount ->
            Logger.log("게임 카운트 : $gameCount")
            if (gameCount != 0) {
                if (gameCount == resultDiceList.size) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        Logger.log("게임끝")
                        scheduleResultUpdate(0L)
                    }, 0)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.resultList?.let { recyclerView ->
            recyclerView.setHasFixedSize(false)
            recyclerView.adapter = adapter

            // 그리드 레이아웃 매니저 (4개 컬럼)
            val layoutManager = GridLayoutManager(recyclerView.context, 4, RecyclerView.VERTICAL, false)
            recyclerView.layoutManager = layoutManager

            // 그리드 헤더 설정
            layoutManager.spanSizeLookup = HeaderSpanLookup(recyclerView)

            // 스크롤 리스너 재설정
            resetScrollListeners()

            // 아이템 간격 설정
            val spaceDecoration = GridSpacingItemDecoration(
                4,
                AppUtils.dpToPixels(recyclerView.context, 10f)
            )
            spaceDecoration.applyPadding(
                recyclerView,
                AppUtils.dpToPixels(recyclerView.context, 10f),
                AppUtils.dpToPixels(recyclerView.context, 10f),
                AppUtils.dpToPixels(recyclerView.context, 10f),
                AppUtils.dpToPixels(recyclerView.context, 10f)
            )
            recyclerView.addItemDecoration(spaceDecoration)
        }
    }

    private class HeaderSpanLookup(private val view: RecyclerView) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Items of view type 2 fill all four columns, like a header row. Every other item
            // takes one cell.
            return if (0 < view.adapter!!.itemCount && (view.adapter as SwipeReorderAdapter).getItemViewType(position) == 2) {
                4
            } else 1
        }
    }

    private class RecyclerScrollListener(private val view: RecyclerView) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            (view.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }


    /**
     * 스크롤 리스너 설정
     */
    private fun setupScrollListener() {
        // The arrow is shown once the content has scrolled past 300 pixels and hidden again at or
        // above that point.
        binding?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 300) {
                binding?.scrollArrow?.setVisibleArrow(View.VISIBLE)
            } else {
                binding?.scrollArrow?.setVisibleArrow(View.GONE)
            }
        })
    }
    fun resetScrollListeners() {
        binding?.resultList?.let { recyclerView ->
            recyclerView.clearOnScrollListeners()
            recyclerView.addOnScrollListener(RecyclerScrollListener(recyclerView))
        }
    }
    fun scrollToTop() {
        binding?.scrollView?.smoothScrollTo(0, 1)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the fragment becomes visible in a pager, onResume is called by hand. It is still
        // guarded by isLoading.
        if (isVisibleToUser && userVisibleHint) {
            onResume()
        }
    }

    fun onGenerateClick(view: View) {
        Logger.log("onClickGenerator")
        Logger.log("resultDiceList.size : ${resultDiceList.size}")
        Logger.log("viewModel.refreshCounter.value : ${viewModel.refreshCounter.value}")

        // Once every die has been counted, the counter equals the list size and a fresh roll is
        // needed. If the roll is still in progress, the current dice are kept.
        if (resultDiceList.size <= viewModel.refreshCounter.value!!) {
            resetGame()
        }
        // Mode 2 skips recoloring, so the existing dice are rebuilt as they are.
        updateDiceList(2)

        scheduleResultUpdate()
    }

    fun onResetClick(view: View) {
        val counter = viewModel.refreshCounter.value
        // A confirmation dialog appears when a result may be on screen, meaning the counter is
        // non-zero or unset. With a zero counter, the game resets straight away.
        if (counter == null || counter != 0) {
            MaterialDialog(requireContext())
                .message(R.string.dialog_reset)
                .cancelable(true)
                .positiveButton(android.R.string.ok) {
                    resetGame()
                    AppUtils.getBooleanPref(it.context, "remove_ads", false)
                }
                .negativeButton(android.R.string.cancel)
                .show()
        } else {
            resetGame()
            AppUtils.getBooleanPref(context, "remove_ads", false)
        }


    }

    fun onCopyResult(view: View) {
        val textToCopy = binding?.countLabel?.text.toString()
        // After a reset, countLabel is empty, so nothing is copied and no toast is shown.
        if (TextUtils.isEmpty(textToCopy).not()) {
            AppUtils.copyToClipboard(context, textToCopy)
            AppUtils.showShortToast(context, getString(R.string.copied))
        }
    }

    /**
     * Passes every slider change, whether from the user or from code, on to applySliderValue.
     */
    private class SettingsSliderForwarder(private val fragment: MainFragment) : Slider.OnChangeListener {
        override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
            fragment.applySliderValue(slider, value, fromUser)
        }
    }

    companion object
}
