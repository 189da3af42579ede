/*
 * Binds one saved calculation result into a RecyclerView row and handles the row's delete, tap and
 * share actions. create inflates the row layout with data binding and builds the holder. Its init
 * casts the parent to a RecyclerView and takes its CustomMultiItemAdapter, so it must be created
 * for such a list. onBindView stores the model, pushes it and the holder into the binding, then
 * parses resultJson into a CalculationData that feeds both the row text and onShareClicked.
 * Deleting removes the database row on the IO dispatcher, then updates the adapter and the
 * MainViewModel on the main thread.
 */
package com.meldatro.apps.charactergenerator.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewHolder
import com.afollestad.materialdialogs.MaterialDialog
import com.meldatro.apps.charactergenerator.BR
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.charactergenerator.data.CalculationData
import com.meldatro.apps.charactergenerator.room.database.DatabaseManager
import com.fasterxml.jackson.core.type.TypeReference
import common.utils.AppUtils
import common.utils.JsonMapper
import app.databinding.CalculationResultBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.CalculationResultModel
import app.filter.datetime.MainViewModel

class CalculationResultHistoryViewHolder(
    parent: ViewGroup,
    view: View,
    binding: ViewDataBinding,
    private var callback: MainViewModel?
) :
    BaseViewHolder<CalculationResultModel>(view), View.OnClickListener {

    /**
     * Throws ClassCastException if the inflated layout's binding is not a
     * CalculationResultBinding.
     */
    private var resultBinding: CalculationResultBinding = binding as CalculationResultBinding
    private var item: CalculationResultModel? = null

    private var calculationData: CalculationData? = null

    init {
        this.parentGroup = parent
        context = parent.context
        this.adapter =
            (parentGroup as RecyclerView).adapter as CustomMultiItemAdapter
        initObservers()
        initListeners()
    }

    fun initObservers() {}


    fun initListeners() {
    }

    override fun onBindView(model: CalculationResultModel?) {
        this.item = model
        // The layout variables item and viewholder are set, and executePendingBindings applies
        // them right away, so a recycled row shows the new model before it is drawn.
        resultBinding.setVariable(BR.item, model)
        resultBinding.setVariable(BR.viewholder, this)
        resultBinding.executePendingBindings()

        try {
            // If parsing throws, the assignment below is skipped and calculationData keeps the
            // value from the item this holder bound before.
            val parsedData: CalculationData? =
                JsonMapper.getInstance()?.fromJson(
                    model?.resultJson,
                    object : TypeReference<CalculationData?>() {
                    })
            this.calculationData = parsedData
            resultBinding.apply {
                result_label.text = calculationData?.input
                result_text.text = calculationData?.result
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Outside the try block, so !! throws when the model or its timestamp is null; the pattern
        // puts an AM/PM marker before a 12-hour time.
        resultBinding.result_date.text =
            AppUtils.formatDate(model?.timestamp!!.time, "yyyy-MM-dd a hh:mm:ss")

    }

    fun showDeleteDialog(view: View) {
        context?.let {
            val dialog = MaterialDialog(it)
                .title(R.string.dialog_delete_title)
                .cancelable(true)
                .positiveButton(android.R.string.ok, click = {
                    CoroutineScope(Dispatchers.IO).launch {
                        val calculationDao =
                            DatabaseManager.getInstance(context)?.getCalculationResultDao()
                        calculationDao?.delete(item!!)

                        // UI 업데이트는 Main 스레드에서 수행해야 합니다.
                        withContext(Dispatchers.Main) {
                            adapter?.apply {
                                // removeAt and notifyItemRemoved both use the holder's current
                                // adapter position, so the data removal and the removal animation
                                // target the same row.
                                removeAt(bindingAdapterPosition)
                                notifyItemRemoved(bindingAdapterPosition)
                            }
                            // Turns saving back on in the view model after a history entry has
                            // been deleted.
                            callback?.setSaveEnabled(true)
                        }
                    }
                })
                .negativeButton(android.R.string.cancel)
            dialog.show()
        }

    }


    fun onItemClick(view: View) {
        // Sends the stored raw JSON back to the view model; !! throws if no model is bound or its
        // resultJson is null.
        callback?.submitRequestJson(item?.resultJson!!)
    }

    fun onShareClicked(view: View) {
        context?.let {
            val title = it.getString(R.string.str_share)
            // Uses the data parsed in the last onBindView; if it is null, the share text passed
            // along is null.
            AppUtils.shareText(it, title, calculationData?.getCalculationResultShareText())
        }
    }


    override fun onClick(view: View) {

    }


    companion object {

        fun create(parent: ViewGroup, callback: MainViewModel?): CalculationResultHistoryViewHolder {

            // attachToParent is false because RecyclerView adds the row itself; the parent is
            // still passed so the row's layout params come from it.
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.viewholder_calculation_result_history,
                parent,
                false
            )
            val view = binding.root
            return CalculationResultHistoryViewHolder(parent, view, binding, callback)
        }

    }
}
