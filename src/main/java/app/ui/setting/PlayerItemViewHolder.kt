/*
 * Shows one read-only player row. A bind writes the PlayerData's name, resolving names that start
 * with "text_for_" through AppUtils.getStringOrEmpty, tints the selected view with the player's
 * color and hides the bottom divider on the last row. Factory.create inflates the layout, and init
 * captures the parent RecyclerView's adapter and context, which bindPlayer needs for the name
 * lookup and the last-row check.
 */
package app.ui.setting

import com.meldatro.apps.charactergenerator.custom.adapter.CustomMultiItemAdapter
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlayerItemBindingBase
import app.ui.base.BaseViewHolder
import app.util.ViewBindings
import com.meldatro.apps.charactergenerator.BR
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.data.PlayerData
import common.utils.AppUtils
import app.viewmodel.SettingViewModel

class PlayerItemViewHolder(
    parent: ViewGroup, view: View,
    binding: ViewDataBinding, listener: SettingViewModel?
) : BaseViewHolder<Any>(view), View.OnClickListener {

    private var dataBinding: PlayerItemBindingBase

    private var listener: SettingViewModel?
    var player: PlayerData? = null

    fun bindPlayer(playerData: PlayerData?) {
        player = playerData
        dataBinding!!.setVariable(BR.item, playerData)
        dataBinding!!.setVariable(BR.viewholder, this)
        dataBinding!!.executePendingBindings()
        val name = playerData?.name
        val displayText = if (name != null && name.startsWith("text_for_")) {
            AppUtils.getStringOrEmpty(context, name)
        } else {
            name
        }
        dataBinding!!.itemName.text = displayText

        ViewBindings.setDrawableColor(dataBinding!!.selectedView, Color.parseColor(playerData?.color))

        // 마지막 아이템이면 divider 숨김
        if (adapter!!.itemCount - 1 == position()) {
            // Example: with 5 items only the row at position 4 hides its divider; INVISIBLE keeps
            // the divider's space, so every row keeps the same height.
            dataBinding!!.dividerBottom.visibility = View.INVISIBLE
        } else {
            dataBinding!!.dividerBottom.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {}


    // region : 초기화
    private fun initPlaceholderA() {
    }

    private fun initPlaceholderB() {
    }
    //endregion


    //region bindViewHolder
    override fun onBindView(item: Any?) {
        bindPlayer(item as PlayerData?)
    }
    //endregion


    //region factory
    companion object Factory {
        fun create(parent: ViewGroup, listener: SettingViewModel?): PlayerItemViewHolder {
            val dataBinding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.viewholder_player_viewer,
                parent,
                false
            )
            return PlayerItemViewHolder(parent, dataBinding.root, dataBinding, listener)
        }
    }

    init {
        dataBinding = binding as PlayerItemBindingBase
        // The parent's adapter must already be set and be a CustomMultiItemAdapter, or the cast
        // fails; bindPlayer reads its itemCount through !!.
        this.adapter = (parent as RecyclerView).adapter as CustomMultiItemAdapter
        this.listener = listener
        parentGroup = parent
        context = parent.getContext()
        initPlaceholderB()
        initPlaceholderA()
    }
    //endregion
}
