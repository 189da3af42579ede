/*
 * Picks a chosen number of entries at random from a player list, then shows them as joined text
 * and in a result list. The list is a JSON array saved in preferences, with a bundled raw resource
 * as the fallback. getPlayersInfo parses it on an IO coroutine and posts only its size to the view
 * model. The itemCount observer then parses it again on the main thread and passes it to
 * setPlayers, which sizes the slider. A draw fills results and resultPlayers, copies them into
 * calculationData and stores its JSON through DatabaseManager's DAO.
 */
package com.meldatro.apps.charactergenerator.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.data.CalculationData
import com.meldatro.apps.charactergenerator.data.PlayerData
import com.meldatro.apps.charactergenerator.room.database.DatabaseManager
import com.meldatro.apps.charactergenerator.ui.favorites.FavoritesActivity
import com.bumptech.glide.Glide
import com.fasterxml.jackson.core.type.TypeReference
import common.utils.AppUtils
import common.utils.JsonMapper
import app.databinding.FragmentListGeneratorBinding
import model.CalculationResultModel
import app.filter.datetime.MainViewModel
import app.filter.datetime.SwipeReorderAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger
import model.ListItemModel
import java.util.Random

class ListGeneratorFragment :
    BaseFragment<FragmentListGeneratorBinding, MainViewModel>(
        R.layout.fragment_list_generator,
        MainViewModel::class
    ), CompoundButton.OnCheckedChangeListener {

    /**
     * Two separate adapters share one view model: one for the player list and one for draw
     * results. JvmName renames the lazy getters so they don't clash on the JVM with the explicit
     * getPlayerAdapter and getResultAdapter functions.
     */
    @get:JvmName("playerAdapterLazy") private val playerAdapter by lazy { SwipeReorderAdapter(viewModel, Glide.with(this)) }
    @get:JvmName("resultAdapterLazy") private val resultAdapter by lazy { SwipeReorderAdapter(viewModel, Glide.with(this)) }

    private fun getPlayerAdapter() = playerAdapter
    fun getResultAdapter() = resultAdapter

    private var players = listOf<PlayerData>()
    /**
     * results holds display names, localized where needed, in draw order; resultPlayers holds the
     * matching PlayerData at the same index. Both are cleared and refilled in place and never
     * reassigned.
     */
    var results = mutableListOf<String>()
    var resultPlayers = mutableListOf<PlayerData>()
    var calculationData = CalculationData()

    /**
     * The launcher is registered as a property initializer, during fragment construction, which is
     * when the Activity Result API allows registration. Any OK result triggers the reset, whether
     * or not the GAME_ROULETTE_INFO extra is present.
     */
    private val favoritesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            Logger.log("requestFavoritesActivity Activity.RESULT_OK")

            val dataIntent: Intent? = result.data
            if (dataIntent != null && dataIntent.hasExtra("GAME_ROULETTE_INFO")) {
                val jsonGameRouletteInfo = dataIntent.getStringExtra("GAME_ROULETTE_INFO")
                AppUtils.saveStringPref(
                    context,
                    "DEFAULT_GAME_PLAYER_JSON",
                    jsonGameRouletteInfo
                )
                Logger.log("jsonGameRouletteInfo : $jsonGameRouletteInfo")
            }

            // resetResults calls getPlayersInfo, so a newly saved list reaches setPlayers through
            // the itemCount observer.
            resetResults()
        }
    }

    /**
     * The checkbox listener is attached before setupViews restores the saved state. Restoring true
     * therefore fires onCheckedChanged, which copies the flag into calculationData.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        setupPlaceholder()
        setupRepetitionCheckBox()
        initObserver()
        setupViews()
    }

    private fun setupPlaceholder() {
    }

    private fun setupRepetitionCheckBox() {
        binding?.repetitionCheckBox?.setOnCheckedChangeListener(this)
    }

    private fun setupRecyclerViews() {
        // 결과 리스트 Adapter 연결
        binding?.resultRecycler?.run {
            // resultAdapter is the one generateResults fills with the drawn players.
            adapter = getResultAdapter()
            layoutManager = LinearLayoutManager(context)
            setupRecyclerScrollListener()
            recyclerEmptyData = (
                ListItemModel(getString(R.string.list_empty_message_results)).apply {
                    setEmptyIconRes(2131099780)
                }
            )
        }
        // 플레이어 리스트 Adapter 연결
        binding?.playerRecycler?.run {
            adapter = getPlayerAdapter()
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Earlier listeners are cleared first, so calling this again does not stack duplicates on the
     * result list.
     */
    private fun setupRecyclerScrollListener() {
        binding?.resultRecycler?.let { view ->
            view.clearOnScrollListeners()
            view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val lm = view.layoutManager as LinearLayoutManager
                    lm.findFirstVisibleItemPosition()
                }
            })
        }
    }

    private fun setupSlider() {
        // Every slider change, including the value set in code by setPlayers, goes through
        // updateNumberLabel and is saved as the requested result count.
        binding?.numberSlider?.addOnChangeListener { _, value, _ -> updateNumberLabel(value) }
        binding?.numberSlider?.setLabelFormatter { value: Float -> value.toInt().toString() }
    }

    private fun initObserver() {
        // The posted count only triggers the reload; the list itself is read and parsed again from
        // preferences.
        viewModel.itemCount.observe(this) { count ->
            loadPlayersFromPrefs(count as Int)
        }
    }

    private fun loadPlayersFromPrefs(count: Int) {
        // When no list has been saved, the bundled default_items resource is used as the
        // preference default.
        val jsonDefaultPlayers = AppUtils.readRawResource(requireContext(), R.raw.default_items)
        val jsonPlayers = AppUtils.getStringPref(requireContext(), "DEFAULT_GAME_PLAYER_JSON", jsonDefaultPlayers)
        // The anonymous TypeReference subclass keeps the generic ArrayList<PlayerData> type
        // available to Jackson at runtime.
        val playerList: ArrayList<PlayerData>? = JsonMapper.getInstance()?.readValue(jsonPlayers, object : TypeReference<ArrayList<PlayerData>>() {})
        Logger.log("playerList : $playerList")
        setPlayers(playerList!!)
    }

    fun setPlayers(playerList: List<PlayerData>) {
        players = playerList
        viewModel.buildPlayerItems(playerAdapter.items, players)
        playerAdapter.setSelectable(true)
        playerAdapter.notifyDataSetChanged()
        val hasPlayers = players.isNotEmpty()
        if (hasPlayers) {
            // valueTo is raised to the list size before value is set, so the restored count fits
            // within the slider range.
            binding?.numberSlider?.valueTo = players.size.toFloat()
            binding?.numberSlider?.isEnabled = true
            // A stale saved count is clamped. With 5 players and a saved 8, 8 > 5, so the
            // preference is reset to 1 and read back as 1; a saved 3 is kept.
            val savedValue = AppUtils.getIntPref(requireContext(), "LIST_NUMBER_OF_RESULTS_VALUE", 1)
            if (savedValue > players.size) {
                AppUtils.saveIntPref(requireContext(), "LIST_NUMBER_OF_RESULTS_VALUE", 1)
            }
            val progressValue = AppUtils.getIntPref(requireContext(), "LIST_NUMBER_OF_RESULTS_VALUE", 1)
            binding?.numberSlider?.value = progressValue.toFloat()
            // The label reads as the common_default_number text, then " : 3", the same form
            // updateNumberLabel writes.
            val numberText = StringBuffer().append(getString(R.string.common_default_number)).append(" : ").append(progressValue).toString()
            binding?.numberLabel?.text = numberText
        } else {
            binding?.numberSlider?.isEnabled = false
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume can also be called directly from setUserVisibleHint, so it first checks that
        // the fragment is still added.
        if (!isAdded) return
        refreshPlayersIfNeeded()
    }

    private fun refreshPlayersIfNeeded() {
        if (!isLoading()) {
            setLoading(true)
            Handler(Looper.getMainLooper()).postDelayed({
            }, 0)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The resume path runs again when the fragment becomes visible while it is already
        // resumed.
        if (isVisibleToUser && isResumed) {
            onResume()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The button is compared by reference with the bound checkbox; other buttons have no
        // effect. The preference written here is what setupViews restores on the next start.
        when (buttonView) {
            binding?.repetitionCheckBox -> {
                calculationData.listRepetitions = isChecked
                AppUtils.saveBooleanPref(requireContext(), "ITEM_LIST_REPETITIONS_VALUE", isChecked)
            }
        }
    }

    /**
     * toInt truncates the slider's Float, so 3.0 becomes 3 for both the label and the saved count.
     */
    fun updateNumberLabel(value: Float) {
        val percent = 1 - (value / 100)
        Logger.log("value : %f, percent : %f", value, percent)
        val numberText = StringBuffer().apply {
            append(getString(R.string.common_default_number)).append(" : ").append(value.toInt())
        }.toString()
        binding?.numberLabel?.text = numberText
        AppUtils.saveIntPref(requireContext(), "LIST_NUMBER_OF_RESULTS_VALUE", value.toInt())
    }

    private fun setupViews() {
        setupNestedScrollListener()
        setupRecyclerViews()

        val itemRepetitions = AppUtils.getBooleanPref(requireContext(), "ITEM_LIST_REPETITIONS_VALUE", false)

        binding?.repetitionCheckBox?.isChecked = itemRepetitions
        setupSlider()
        getPlayersInfo()
    }

    private fun setupNestedScrollListener() {
        // The arrow shows once scrollY passes 300: at 301 it is visible, and at 300 or less it is
        // gone.
        binding?.scrollView?.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY > 300) {
                binding?.scrollArrow?.setVisibleArrow(View.VISIBLE)
            } else {
                binding?.scrollArrow?.setVisibleArrow(View.GONE)
            }
        }
    }

    fun getPlayersInfo() {
        // Taken before the launch, so a fragment that detaches meanwhile does not make it throw.
        val context = requireContext()
        CoroutineScope(Dispatchers.IO).launch {
            val jsonDefaultPlayers = AppUtils.readRawResource(context, R.raw.default_items)
            val jsonPlayers = AppUtils.getStringPref(context, "DEFAULT_GAME_PLAYER_JSON", jsonDefaultPlayers)
            val playerList: ArrayList<PlayerData>? = JsonMapper.getInstance()?.readValue(jsonPlayers, object : TypeReference<ArrayList<PlayerData>>() {})
            withContext(Dispatchers.Main) {
                // The coroutine switches to the main thread before updating the view model, so the
                // itemCount observer and the views it touches run there.
                viewModel.setItemCount(playerList!!.size)
            }
        }
    }

    /**
     * The shown text and both shared lists are cleared, and the result adapter's items are rebuilt
     * from the now-empty resultPlayers. getPlayersInfo runs asynchronously, so itemList copies
     * players as they are before the reload completes.
     */
    private fun resetResults() {
        binding?.resultText?.text = ""
        getPlayersInfo()

        results.clear()
        resultPlayers.clear()

        viewModel.buildPlayerItems(resultAdapter.items, resultPlayers)

        resultAdapter.notifyDataSetChanged()

        calculationData.results = results
        calculationData.itemList = players.toMutableList()
        calculationData.resultItemList = resultPlayers
    }

    private fun generateResults() {
        // With no players there is nothing to draw from; the previous results stay.
        if (players.isEmpty()) return
        results.clear()
        resultPlayers.clear()

        // requiredResults is the slider value. With 5 players and a value of 3, repetition off
        // keeps drawing until 3 distinct players are held; repetition on keeps every draw, so a
        // player may appear more than once.
        binding.let { b ->
            val requiredResults = b?.numberSlider?.value?.toInt()!!
            // With repetition off this loop only ends once enough distinct players are drawn; the
            // slider max equals players.size, so the count never exceeds the number of players.
            while (resultPlayers.size < requiredResults) {
                val player = players[Random().nextInt(players.size)]
                var playerName = player.name
                // "text_for_" 로 시작하는 경우 multi-language 로 변환해 준다.
                if (playerName != null && playerName.startsWith("text_for_")) {
                    playerName = AppUtils.getLocalizedString(context, playerName)
                }
                // The checkbox is read live here, not from calculationData.listRepetitions. The
                // name and the player are added together, so the two lists stay index-aligned.
                if (b?.repetitionCheckBox?.isChecked!! || !resultPlayers.contains(player)) {
                    results.add(playerName!!)
                    resultPlayers.add(player)
                }
            }
            viewModel.buildPlayerItems(resultAdapter.items, resultPlayers)
            resultAdapter.notifyDataSetChanged()

            // The shared lists are assigned by reference, so the next clear() in resetResults or
            // generateResults also empties what calculationData holds; the JSON is therefore
            // written here, before the launch.
            calculationData.results = results
            calculationData.itemList = players.toMutableList()
            calculationData.resultItemList = resultPlayers
            // startCalculationResult runs on the main thread with the filled data, before
            // toJsonString serializes it.
            calculationData.startCalculationResult(requireContext())

            val context = requireContext()
            val resultJson = calculationData.toJsonString()
            CoroutineScope(Dispatchers.IO).launch {
                val entity = CalculationResultModel()
                Logger.log("resultJson : $resultJson")
                entity.resultJson = resultJson

                // Insert the entity in the background
                DatabaseManager.getInstance(context)?.getCalculationResultDao()?.insert(entity)

                withContext(Dispatchers.Main) {
                }
            }
        }
    }

    fun onCopyClick(v: View) {
        val textToCopy = binding?.resultText?.text.toString()
        if (!TextUtils.isEmpty(textToCopy)) {
            AppUtils.copyToClipboard(context, textToCopy)
            AppUtils.showShortToast(context, getString(R.string.text_copied_to_clipboard_message))
        }
    }

    /**
     * generateResults fills results synchronously before the join, so A, B and C become "A, B, C".
     * With no players, the previous results are joined and shown again.
     */
    fun onGenerateClick(view: View) {
        generateResults()
        val result = java.lang.String.join(", ", results)
        binding?.resultText?.text = result
    }

    fun onFavoritesClick(v: View) {
        val intent = Intent(context, FavoritesActivity::class.java)
        favoritesLauncher.launch(intent)
    }

    /**
     * Scrolling to y 1 brings scrollY below the 300 threshold, so the scroll listener hides the
     * arrow.
     */
    fun scrollToTop() {
        binding?.scrollView?.smoothScrollTo(0, 1)
    }

    companion object
}
