/*
 * RecyclerView row showing a ListItemModel through data binding; it hides the title or subtitle
 * view when that text is empty. The factory inflates the binding. The init block wires the parent,
 * the context and, when the RecyclerView's adapter is a CustomMultiItemAdapter, that adapter into
 * the base holder. onBindView then casts each item and delegates to bindCharacter.
 */
package app.ui.setting

import model.ListItemModel
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding
import app.ui.base.BaseViewHolder
import com.meldatro.apps.charactergenerator.BR
import com.meldatro.apps.charactergenerator.custom.adapter.CustomMultiItemAdapter

class CharacterViewHolder(parent: ViewGroup, itemView: View, viewHolderBinding: ViewDataBinding) : BaseViewHolder<Any>(itemView), View.OnClickListener {

    var listItemBinding: ListItemBinding? = null

    companion object Factory {
        fun create(parent: ViewGroup): CharacterViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), 2131493023, parent, false)
            val view: View = binding.getRoot()
            return CharacterViewHolder(parent, view, binding)
        }
    }

    init {
        parentGroup = parent
        setContext(parent.getContext())
        // With any other adapter type nothing throws; setAdapter is simply skipped.
        if ((parentGroup as RecyclerView).adapter is CustomMultiItemAdapter) {
            setAdapter((parentGroup as RecyclerView).adapter as CustomMultiItemAdapter)
        } else {
            val adapter = (parentGroup as RecyclerView).adapter
        }
        listItemBinding = viewHolderBinding as ListItemBinding?

        initViews()
        initListeners()
    }

    private fun initViews() {

    }

    private fun initListeners() {

    }

    override fun onBindView(item: Any?) {
        // A null item is accepted, but a non-null item of another type throws ClassCastException.
        bindCharacter(item as ListItemModel?)
    }

    fun bindCharacter(item: ListItemModel?) {
        listItemBinding!!.setVariable(BR.item, item)
        listItemBinding!!.executePendingBindings()
        // TextUtils.isEmpty treats null as empty, so a null item or null text yields GONE. For
        // example, subtitle "" hides the view while "x" shows it. Each view is set on every bind,
        // so recycled rows never keep a stale visibility.
        if (!TextUtils.isEmpty(item?.subtitle)) {
            listItemBinding!!.subtitleView.visibility = View.VISIBLE
        } else {
            listItemBinding!!.subtitleView.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(item?.title)) {
            listItemBinding!!.titleView.visibility = View.VISIBLE
        } else {
            listItemBinding!!.titleView.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
    }
}
