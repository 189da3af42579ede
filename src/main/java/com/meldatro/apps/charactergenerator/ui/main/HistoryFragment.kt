/*
 * Shows saved calculation results as a scrollable list with a count label, a clear-all button and
 * a pull-to-refresh spinner. Database reads and deletes run on an IO coroutine, which then
 * switches to the main thread to update the binding and the adapter. MainViewModel LiveData drives
 * the fragment: a non-empty requestJson is handed to MainActivity, and a true saveEnabled triggers
 * a recount, and each value is then reset in the view model. Loading starts from onResume, and
 * again whenever setUserVisibleHint reports the page as visible while the fragment is resumed.
 */
package com.meldatro.apps.charactergenerator.ui.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityForResultContract
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.data.CalculationData
import com.meldatro.apps.charactergenerator.room.database.DatabaseManager
import com.bumptech.glide.Glide
import com.fasterxml.jackson.core.type.TypeReference
import common.utils.AppUtils
import common.utils.JsonMapper
import app.databinding.HistoryLayoutBinding
import decoration.DividerDecoration
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.filter.datetime.CalculationResultHistoryAdapter
import app.filter.datetime.MainViewModel
import model.ListItemModel

class HistoryFragment() : BaseFragment<HistoryLayoutBinding, MainViewModel>(
    R.layout.fragment_history,
    MainViewModel::class
) {

    /**
     * Built on first access and shared by the list binding and both load paths; Glide is tied to
     * this fragment's lifecycle.
     */
    val adapter by lazy { CalculationResultHistoryAdapter(viewModel, Glide.with(this)) }

    // Activity를 실행하는 런처(startActivityForResult 대체 방식)
    private val resultLauncher =
        registerForActivityResult(StartActivityForResultContract()) { result: ActivityResult ->
            finishResult(result)
        }

    companion object {
        /**
         * Fragment 인스턴스 생성 함수
         */
        fun newInstance(): HistoryFragment {
            // The arguments bundle is attached but left empty, and initArguments reads nothing
            // from it.
            val bundle = Bundle()
            val fragment = HistoryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initPreferences() {
    }

    private fun initArguments() {

    }

    /**
     * The first pass sets isLoading and posts the load to the main looper with zero delay, so it
     * runs after onResume has returned; while the flag stays true, later passes load at once.
     */
    private fun resume() {
        if (!isLoading) {
            isLoading = true
            Handler(Looper.getMainLooper())
                .postDelayed({
                    reloadDelayed()
                }, 0)

        } else {
            loadHistory()
        }
    }

    private fun reloadDelayed() {
        loadHistory()
    }

    // UI 바인딩
    private fun bindUI() {
        // 리스트 설정
        setupViews()
    }

    // ViewModel 관찰 등록
    private fun initObserver() {
        viewModel.run {
            // LiveData replays its last value to a new observer, so each handler below resets its
            // value after acting on it.
            requestJson.observe(this@HistoryFragment) { json ->
                handleNavigation(json as String)
            }
            progressVisible.observe(this@HistoryFragment) { json ->
                parseCalculationData(json as String)
            }
            saveEnabled.observe(this@HistoryFragment) { refresh ->
                handleRefreshFlag(refresh as Boolean)
            }
        }
    }

    private fun handleNavigation(requestJson: String) {
        // Only a non-empty request inside MainActivity navigates; clearing it to "" makes a
        // replayed value a no-op.
        if (!TextUtils.isEmpty(requestJson) && activity is MainActivity) {
            (activity as MainActivity).requestCalculatorFragment(requestJson)
            viewModel.setRequestJson("")
        }
    }

    private fun parseCalculationData(json: String) {
        if (!TextUtils.isEmpty(json)) {
            try {
                val objectMapper = JsonMapper.getInstance()
                objectMapper?.let {
                    val calculationData: CalculationData =
                        it.fromJson(json, object : TypeReference<CalculationData>() {})
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun handleRefreshFlag(refresh: Boolean) {
        // Resetting the flag to false stops a replayed true from running the count query again.
        if (refresh) {
            updateHistoryCount()
            viewModel.setSaveEnabled(false)
        }
    }

    private fun setupViews() {
        binding?.historyList?.run {
            adapter = this@HistoryFragment.adapter
            layoutManager = LinearLayoutManager(context)
            // Removing earlier listeners first keeps repeated setup from stacking duplicate scroll
            // handlers.
            clearOnScrollListeners()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Scroll Y Position
                    val currentPosition =
                        (this@run.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                    // findFirstVisibleItemPosition returns -1 when no item is laid out; that value
                    // matches neither branch, so the arrow keeps its current state.
                    when {
                        currentPosition == 0 -> {
                            binding?.scrollArrow?.setVisibleArrow(View.GONE)
                        }

                        currentPosition > 0 -> {
                            binding?.scrollArrow?.setVisibleArrow(View.VISIBLE)
                        }
                    }
                }
            })

            // Divider
            val divider = DividerDecoration(1, AppUtils.dpToPixels(context, 0f))
            divider.setMargin(this, 0, AppUtils.dpToPixels(context, 50f), 0, 0)
            addItemDecoration(divider)

            // Empty View
            val data = ListItemModel(getString(R.string.ui_items_empty_text))
            data.setTextColorRes(R.color.light_gray)
            // The list shows this gray placeholder text when it has no items to display.
            recyclerEmptyData = data
        }

        binding?.refreshLayout?.run {
            setColorSchemeResources(R.color.colorAccent)
            // Pulling down only hides the spinner; it does not query the database.
            setOnRefreshListener {
                // 새로고침
                stopRefreshing()
            }
        }
    }

    /**
     * 리스트 새로고침 종료
     */
    private fun stopRefreshing() {
        binding?.refreshLayout?.isRefreshing = false
    }

    private fun finishResult(result: ActivityResult) {
        result.resultCode
    }

    override fun onResume() {
        super.onResume()

        // Guards against setUserVisibleHint calling this method when the fragment is no longer
        // attached.
        if (!isAdded)
            return

        resume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Becoming visible while already resumed reruns the resume logic, so switching pages
        // reloads the history.
        if (isVisibleToUser) {
            if (isResumed)
                onResume()
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        initPreferences()
        initArguments()

        initObserver()
        bindUI()
    }

    /**
     * 저장된 히스토리 데이터 불러오기
     */
    fun loadHistory() {
        // Each call starts its own IO coroutine; loadHistory and updateHistoryCount do not cancel
        // earlier calls.
        CoroutineScope(Dispatchers.IO).launch {
            context?.let {
                val databaseManager =
                    DatabaseManager.getInstance(it)
                val dataList = databaseManager?.getCalculationResultDao()?.getAll()
                // Runs on the IO thread, passing the adapter's own item list along with the query
                // result.
                viewModel.buildHistoryItems(it, adapter.items, dataList)
                withContext(Dispatchers.Main) {
                    // The captured context, not the fragment, gives the label: the fragment may
                    // have detached while the query ran.
                    val labelStringBuffer = StringBuffer(it.getString(R.string.history_empty_label))

                    // The count is appended only when the result is non-empty: for example, 3 rows
                    // give the label followed by "(3)", while 0 rows give the bare label and
                    // disable the clear button. A null result is not treated as empty.
                    if (dataList != null && dataList.size == 0) {

                    } else {
                        labelStringBuffer.append("(")
                        labelStringBuffer.append(dataList?.size)
                        labelStringBuffer.append(")")
                    }

                    binding?.run {
                        emptyLabel?.text = labelStringBuffer.toString()
                        clearButton?.isEnabled = !(dataList != null && dataList.size == 0)
                        refreshLayout?.isRefreshing = false
                    }

                    // The adapter is marked as loaded and fully redrawn, because the item list was
                    // changed outside its own methods.
                    adapter.setDataLoaded(true)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun showClearConfirmDialog(view: View) {
        context?.let {
            val mDialog = MaterialDialog(it)
            mDialog.message(R.string.dialog_msg_confirm)
            mDialog.cancelable(true)
            mDialog.positiveButton(android.R.string.ok) {
                // The delete and the reload run in order on this IO coroutine, and the reload then
                // launches its own coroutine to rebuild the list.
                CoroutineScope(Dispatchers.IO).launch {
                    val context = mDialog.context ?: return@launch
                    // DB에서 히스토리 모든 데이터 삭제
                    val database = DatabaseManager.getInstance(context)
                    database?.getCalculationResultDao()?.deleteAll()
                    loadHistory()
                }
            }
            mDialog.negativeButton(android.R.string.cancel)
            mDialog.show()
        }
    }

    /**
     * 히스토리 총 개수 카운트 업데이트
     */
    fun updateHistoryCount() {
        // Same label rules as loadHistory, but the list and the refresh spinner are left as they
        // are.
        CoroutineScope(Dispatchers.IO).launch {
            context?.let {
                val databaseManager =
                    DatabaseManager.getInstance(it)
                val count = databaseManager?.getCalculationResultDao()?.count()

                withContext(Dispatchers.Main) {
                    // The captured context, not the fragment, gives the label: the fragment may
                    // have detached while the query ran.
                    val labelStringBuffer = StringBuffer(it.getString(R.string.history_empty_label))

                    // Example: a count of 5 shows the label followed by "(5)" and keeps the clear
                    // button enabled; a count of 0 shows the bare label and disables the button.
                    if (count != null && count == 0) {

                    } else {
                        labelStringBuffer.append("(")
                        labelStringBuffer.append(count)
                        labelStringBuffer.append(")")
                    }

                    binding?.run {
                        emptyLabel?.text = labelStringBuffer.toString()
                        clearButton?.isEnabled = !(count != null && count == 0)
                    }
                }
            }
        }
    }
}
