/*
 * RecyclerView row for a PlaceholderModel, inflated by the companion factory and bound through
 * data binding. The init block records the parent and context. It registers the adapter with the
 * base holder only when that adapter is a CustomMultiItemAdapter. onBindView casts the item, and
 * bindPlaceholder pushes it and the holder into the binding.
 */
package app.ui.setting

import model.PlaceholderModel
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractLoadingButtonBinding
import app.ui.base.BaseViewHolder
import com.meldatro.apps.charactergenerator.BR
import com.meldatro.apps.charactergenerator.custom.adapter.CustomMultiItemAdapter
import app.logging.Logger

class PlaceholderViewHolder(parent: ViewGroup, itemView: View, viewHolderBinding: ViewDataBinding) : BaseViewHolder<Any>(itemView), View.OnClickListener {

    var placeholderBinding: AbstractLoadingButtonBinding? = null

    companion object Factory {
        fun create(parent: ViewGroup): PlaceholderViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), 2131493025, parent, false)
            val view: View = binding.getRoot()
            return PlaceholderViewHolder(parent, view, binding)
        }
    }

    init {
        parentGroup = parent
        setContext(parent.getContext())
        // Unlike DiceViewHolder, any other adapter type does not throw here; setAdapter is just
        // skipped.
        if ((parentGroup as RecyclerView).adapter is CustomMultiItemAdapter) {
            setAdapter((parentGroup as RecyclerView).adapter as CustomMultiItemAdapter)
        } else {
            val adapter = (parentGroup as RecyclerView).adapter
        }

        placeholderBinding = viewHolderBinding as AbstractLoadingButtonBinding?

        initViews()
        initListeners()
    }

    private fun initViews() {

    }

    private fun initListeners() {

    }

    override fun onBindView(item: Any?) {
        // The cast accepts null; any non-null item that is not a PlaceholderModel throws
        // ClassCastException.
        bindPlaceholder(item as PlaceholderModel?)
    }

    fun bindPlaceholder(item: PlaceholderModel?) {
        placeholderBinding!!.setVariable(BR.item, item)
        placeholderBinding!!.setVariable(BR.viewholder, this)
        // Applies the item and holder variables at once rather than on the next frame, so a
        // recycled row never shows stale data.
        placeholderBinding!!.executePendingBindings()

        Logger.d(null)
        if (!TextUtils.isEmpty(null)) {
            null == "0"
        }
    }

    override fun onClick(v: View) {
    }

    fun onItemClick(view: View) {
    }
}
