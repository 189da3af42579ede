/*
 * Binds one saved favorite into a RecyclerView row and routes the row's copy, delete, tap and
 * long-press actions. create inflates the row with data binding. init takes the RecyclerView's
 * CustomMultiItemAdapter and attaches a long-click listener to secondButton. onBindView sets the
 * layout variables, then fills nameText, resolving names that begin with R00 through AppUtils;
 * onCopyClicked later copies whatever nameText holds. onDeleteClicked hands deletion to the
 * FavoriteItemListener. The confirmation dialog removes the row from the database on the IO
 * dispatcher, then removes it from the adapter on the main thread.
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
import com.meldatro.apps.charactergenerator.data.PlayerData
import com.meldatro.apps.charactergenerator.room.database.DatabaseManager
import com.fasterxml.jackson.core.type.TypeReference
import common.utils.AppUtils
import common.utils.JsonMapper
import app.databinding.AbstractFavoriteItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.FavoriteItemListener
import model.FavoritesModel

class FavoriteViewHolder(
    parent: ViewGroup,
    view: View,
    binding: ViewDataBinding,
    private var listener: FavoriteItemListener?
) :
    BaseViewHolder<FavoritesModel>(view), View.OnClickListener, View.OnLongClickListener {

    /**
     * Throws ClassCastException if the inflated layout's binding is not an
     * AbstractFavoriteItemBinding.
     */
    private var favoriteBinding: AbstractFavoriteItemBinding =
        binding as AbstractFavoriteItemBinding
    private var item: FavoritesModel? = null

    init {
        this.parentGroup = parent
        context = parent.context
        // Throws unless the parent is a RecyclerView whose adapter is already a
        // CustomMultiItemAdapter.
        this.adapter =
            (parentGroup as RecyclerView).adapter as CustomMultiItemAdapter
        initListeners()
        registerLongClick()
    }

    private fun registerLongClick() {
        // Only secondButton gets this listener, and onLongClick acts only when the view is that
        // button.
        favoriteBinding.secondButton.setOnLongClickListener(this)
    }

    private fun initListeners() {
    }

    override fun onBindView(model: FavoritesModel?) {
        this.item = model
        favoriteBinding.apply {
            setVariable(BR.item, model)
            setVariable(BR.viewholder, this@FavoriteViewHolder)
            // executePendingBindings applies the variables at once, so a recycled row shows the
            // new model before nameText is set below.
            executePendingBindings()
        }

        // Names starting with "R00" are resolved through AppUtils
        val name: String? = model?.name
        val categoryName = if (name != null && name.startsWith("R00")) {
            // Such names are passed to AppUtils.getStringOrEmpty with the context; any other name,
            // including null, is shown unchanged.
            AppUtils.getStringOrEmpty(context, name)
        } else {
            name
        }
        favoriteBinding.nameText.text = categoryName

        try {
            // getInstance may return null, in which case parsing is skipped; exceptions from
            // fromJson are caught and printed, so a malformed resultJson does not stop binding.
            val mapper = JsonMapper.getInstance()
            if (mapper != null) {
                val playerList: ArrayList<PlayerData>? =
                    mapper.fromJson(model?.resultJson, object : TypeReference<ArrayList<PlayerData>>() {
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showDeleteDialog(view: View) {
        context?.let {
            val dialog = MaterialDialog(it)
                .title(R.string.dialog_delete_title)
                .cancelable(true)
                .positiveButton(android.R.string.ok, click = {
                    CoroutineScope(Dispatchers.IO).launch {
                        // The delete runs on the IO dispatcher to keep database work off the main
                        // thread; item!! throws inside the coroutine if no model was bound.
                        val favoritesDao =
                            DatabaseManager.getInstance(context)?.getFavoritesDao()
                        favoritesDao?.delete(item!!)

                        // UI 업데이트는 Main 스레드에서 수행해야 합니다.
                        withContext(Dispatchers.Main) {
                            // The position is read once and reused, so removeAt and
                            // notifyItemRemoved refer to the same index.
                            val position = bindingAdapterPosition
                            adapter?.removeAt(position)
                            adapter?.notifyItemRemoved(position)
                        }
                    }
                })
                .negativeButton(android.R.string.cancel)
            dialog.show()
        }
    }

    fun onCopyClicked(view: View) {
        // Copies the displayed text, so a name starting with R00 is copied in its resolved form
        // rather than as stored.
        AppUtils.copyToClipboard(context, favoriteBinding.nameText.text.toString())
        AppUtils.showShortToast(context, context?.getString(R.string.copyok))
    }

    fun onDeleteClicked(view: View) {
        // Unlike showDeleteDialog, this leaves both the database delete and the row removal to the
        // listener; !! throws if no model is bound.
        listener?.onDelete(item!!)
    }

    fun onItemClick(view: View) {
        // !! throws if no model is bound or its resultJson is null.
        listener?.onItemClick(item?.resultJson!!)
    }

    override fun onLongClick(view: View?): Boolean {
        if (view == favoriteBinding.secondButton) {
            // Forwards the long press to the adapter's longClickListener together with this
            // holder.
            adapter?.longClickListener?.onItemLongClick(this)
        }
        // Returning false reports the long click as not consumed, so the view's default long-press
        // handling still runs.
        return false
    }

    override fun onClick(view: View) {
    }


    companion object {

        fun create(
            parent: ViewGroup,
            listener: FavoriteItemListener?
        ): FavoriteViewHolder {
            // attachToParent is false because RecyclerView attaches the row itself; the parent
            // supplies the layout params.
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.viewholder_favorite,
                parent,
                false
            )
            val view = binding.root

            return FavoriteViewHolder(parent, view, binding, listener)
        }

    }

}
