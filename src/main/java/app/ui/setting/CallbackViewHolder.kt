/*
 * RecyclerView row showing a card whose root layout holds a NativeAdContainer, with an optional
 * string bound through data binding. The companion factory inflates the binding and hands it to
 * the constructor. The init block registers parent, context and adapter with the base holder,
 * casts the binding and builds the ad view. Later binds only update the bound variables, so the ad
 * view is built once per holder rather than once per bind.
 */
package app.ui.setting

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractCardBinding
import app.ui.base.BaseViewHolder
import com.meldatro.apps.charactergenerator.BR
import com.meldatro.apps.charactergenerator.custom.adapter.CustomMultiItemAdapter
import ads.NativeAdContainer
import callback.DataCallback

class CallbackViewHolder(parent: ViewGroup, itemView: View, viewHolderBinding: ViewDataBinding) : BaseViewHolder<Any>(itemView), View.OnClickListener {

    var cardBinding: AbstractCardBinding? = null

    companion object Factory {
        fun create(parent: ViewGroup): CallbackViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), 2131493026, parent, false)
            val view: View = binding.getRoot()
            return CallbackViewHolder(parent, view, binding)
        }
    }

    init {
        parentGroup = parent
        context = parent.getContext()
        // Precondition: the parent must be a RecyclerView whose adapter is a
        // CustomMultiItemAdapter, or these casts throw ClassCastException.
        setAdapter((parentGroup as RecyclerView).adapter as CustomMultiItemAdapter)

        cardBinding = viewHolderBinding as AbstractCardBinding?

        initViews()
        initListeners()

        // Runs once per holder, so a recycled holder keeps the same ad container across binds.
        addDataView()
    }

    private fun initViews() {

    }

    private fun initListeners() {

    }

    override fun onBindView(item: Any?) {
        bindText(item as String?)
    }

    fun addDataView() {
        // Clearing first keeps the layout at a single container even if this method is called
        // again.
        cardBinding!!.rootLayout.removeAllViews()

        val nativeAdContainer = NativeAdContainer(context!!)
        nativeAdContainer.dataCallbackEvent = object : DataCallback {
            override fun onData(map: HashMap<*, *>?) {
            }
        }

        val adParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        adParams.gravity = Gravity.TOP
        cardBinding!!.rootLayout.addView(nativeAdContainer, adParams)
        cardBinding!!.cardView.visibility = View.VISIBLE
    }

    fun bindText(item: String?) {
        // A null item is passed through as is. executePendingBindings applies both variables now,
        // so a recycled row does not briefly show the previous string.
        cardBinding!!.setVariable(BR.item, item)
        cardBinding!!.setVariable(BR.viewholder, this)
        cardBinding!!.executePendingBindings()
    }

    override fun onClick(v: View) {
    }
}
