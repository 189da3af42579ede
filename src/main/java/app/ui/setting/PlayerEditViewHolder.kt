/*
 * Shows one editable player row in the settings list and writes edits back to preferences. Binding
 * fills the name and avatar color from a PlayerData and keeps that object in player, and the
 * rename and color dialogs change that object directly. Rename and save turn the adapter's whole
 * playerList into JSON and store it under "DEFAULT_GAME_PLAYER_JSON", while a color pick changes
 * only memory. Construction goes through Factory.create, whose init reads the parent
 * RecyclerView's adapter and context, which every handler later relies on. A long press on the
 * second button hands the row to the adapter's drag listener.
 */
package app.ui.setting

import com.meldatro.apps.charactergenerator.custom.adapter.CustomMultiItemAdapter
import ads.TextInputModel
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractPlayerDataBinding
import app.ui.base.BaseViewHolder
import app.util.ViewBindings
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.color.colorChooser
import com.afollestad.materialdialogs.customview.customView
import com.meldatro.apps.charactergenerator.BR
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.data.PlayerData
import common.utils.AppUtils
import common.utils.JsonMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger
import setting.GameSettingRecyclerAdapter
import app.viewmodel.SettingViewModel

class PlayerEditViewHolder(
    parent: ViewGroup,
    view: View,
    binding: ViewDataBinding,
    listener: SettingViewModel?
) : BaseViewHolder<Any>(view), View.OnClickListener, View.OnLongClickListener {

    /**
     * Set once in init by casting the inflated binding, and used by every bind and by the
     * long-click check.
     */
    private var dataBinding: AbstractPlayerDataBinding
    private var listener: SettingViewModel?
    private var player: PlayerData? = null
    /**
     * Runs on an IO coroutine that first hops to Main for the adapter update and only after that
     * returns reads playerList and stores its JSON, so the preference is written after the UI
     * call.
     */
    fun saveSettings() {
        CoroutineScope(Dispatchers.IO).launch {
            //UI
            withContext(Dispatchers.Main) {
                adapter?.updateItem(this@PlayerEditViewHolder, 0);
            }
            val list = (adapter as GameSettingRecyclerAdapter).playerList
            val playersJsonString = JsonMapper.getInstance()?.toJson(list)
            AppUtils.saveStringPref(context, "DEFAULT_GAME_PLAYER_JSON", playersJsonString)
        }
    }

    /**
     * Sets the binding variables and flushes them with executePendingBindings before writing
     * nameText, so the text set by hand below is what stays until the next bind.
     */
    fun bindPlayer(playerData: PlayerData?) {
        player = playerData
        dataBinding!!.setVariable(BR.item, playerData)
        dataBinding!!.setVariable(BR.viewholder, this)
        dataBinding!!.executePendingBindings()

        // 텍스트 리소스 처리
        val name = playerData?.name
        // Names starting with "text_for_" are passed to AppUtils.getStringOrEmpty with the
        // context; any other name, including null, is shown as stored.
        val displayText = if (name != null && name.startsWith("text_for_")) {
            AppUtils.getStringOrEmpty(context, name)
        } else {
            name
        }
        dataBinding!!.nameText.text = displayText

        // The stored color string goes through Color.parseColor, so it must be in a form that
        // method accepts, such as "#FF3F51B5" as the color picker writes it.
        ViewBindings.setDrawableColor(dataBinding!!.avatarImage, Color.parseColor(playerData?.color))
    }

    fun onItemClickSave(view: View) {
        val list = (adapter as GameSettingRecyclerAdapter).playerList
        // With exactly two players in playerList the click does nothing; any other size, or a null
        // list, runs saveSettings.
        if (list != null && list.size == 2) return
        saveSettings()
    }

    fun onItemClickHelp(view: View) {
        AppUtils.showShortToast(context, context?.getString(R.string.help_default_player))
    }

    fun onItemClickEdit(view: View) {
        val list = (adapter as GameSettingRecyclerAdapter).playerList
        Logger.log("## playerList : $list")
        Logger.log("## originPlayerList : " + (adapter as GameSettingRecyclerAdapter).originPlayerList)
        context?.let {
            // TextInputModel gets the current player and serves as the dialog's custom view, and
            // its name is read back when OK is pressed; Cancel closes without changing anything.
            val textInputModel = TextInputModel(it, player!!)
            val dialog = MaterialDialog(it)
                .title(R.string.set_name)
                .customView(view = textInputModel, scrollable = true, horizontalPadding = true)
                .positiveButton(android.R.string.ok) { dialog ->
                    CoroutineScope(Dispatchers.IO).launch {
                        val newName = textInputModel.name
                        Logger.log("name : " + newName)
                        // The name is set before notifyItemChanged, so the rebind that call
                        // triggers shows the new text.
                        player?.name = newName

                        //notifyUI
                        withContext(Dispatchers.Main) {
                            adapter?.notifyItemChanged(position());
                        }

                        //디폴트저장
                        val playerList = (adapter as GameSettingRecyclerAdapter).playerList
                        val playersJsonString = JsonMapper.getInstance()?.toJson(playerList)
                        AppUtils.saveStringPref(
                            context,
                            "DEFAULT_GAME_PLAYER_JSON",
                            playersJsonString
                        )
                        Logger.log("playersJsonString : $playersJsonString")
                        Logger.log("# playerList : " + playerList)
                        Logger.log("# originPlayerList : " + (adapter as GameSettingRecyclerAdapter).originPlayerList)
                    }
                }
                .negativeButton(android.R.string.cancel) {
                }
                .onShow { dialog -> }
            dialog.show()
        }
    }

    override fun onClick(v: View) {}
    /**
     * Only a long press on secondButton starts a drag; returning false leaves the event unconsumed
     * for any other long-click handling.
     */
    override fun onLongClick(view: View?): Boolean {
        if (view == dataBinding.secondButton) {
            adapter?.dragListener?.startDrag(this@PlayerEditViewHolder)
        }
        return false
    }

    //region : Initialize
    private fun setupLongClick() {
        dataBinding.secondButton.setOnLongClickListener(this)
    }

    private fun setupNothing() {}
    //endregion


    fun onItemClickColorPicker(view: View) {
        context?.let {

            // Preselects the row's current color in the chooser.
            val initialColor = Color.parseColor(player?.color)

            // Palette shown by the chooser; allowCustomArgb and showAlphaSelector also let the
            // user enter any ARGB value outside it.
            val myColors = intArrayOf(
                Color.BLACK,
                Color.WHITE,
                Color.DKGRAY,
                Color.GRAY,
                ContextCompat.getColor(it, R.color.indigo),
                ContextCompat.getColor(it, R.color.indigo_900),
                ContextCompat.getColor(it, R.color.amber_500),
                Color.BLUE,
                Color.CYAN,
                Color.GREEN,
                Color.LTGRAY,
                Color.MAGENTA,
                Color.RED,
                Color.YELLOW,
                ContextCompat.getColor(it, R.color.lime_300),
                ContextCompat.getColor(it, R.color.amber_a700),
                ContextCompat.getColor(it, R.color.purple_a400),
                ContextCompat.getColor(it, R.color.purple_a400_20),
                ContextCompat.getColor(it, R.color.purple_a400_40),
                ContextCompat.getColor(it, R.color.purple_a400_50),
                ContextCompat.getColor(it, R.color.purple_a400_70),
                ContextCompat.getColor(it, R.color.purple_a400_80),
                ContextCompat.getColor(it, R.color.purple_a400_90),
                ContextCompat.getColor(it, R.color.pinkA200),
                ContextCompat.getColor(it, R.color.pinkA200_20),
                ContextCompat.getColor(it, R.color.pinkA200_50)
            )

            val dialog = MaterialDialog(it).title(R.string.dialog_title_choose_color)

            dialog.colorChooser(
                colors = myColors,
                initialSelection = initialColor,
                allowCustomArgb = true,
                showAlphaSelector = true,
            ) { _, color ->
                ViewBindings.setDrawableColor(dataBinding!!.avatarImage, color)
                // A pick recolors the avatar at once and updates player.color in memory; no
                // preference is written here.
                Logger.log("===> ${String.format("#%X", color)}")
                // "%08X" always writes all eight hex digits of the ARGB int, e.g. "#FFFF0000".
                player?.color = String.format("#%08X", color)
            }

            dialog.positiveButton(android.R.string.ok)
            dialog.negativeButton(android.R.string.cancel)

            dialog.show()
        }
    }

    override fun onBindView(item: Any?) {
        bindPlayer(item as PlayerData?)
    }

    //region factory
    companion object Factory {
        /**
         * Inflates viewholder_player without attaching it, since the RecyclerView attaches rows
         * itself, and passes parent along so init can reach its adapter.
         */
        fun create(parent: ViewGroup, listener: SettingViewModel?): PlayerEditViewHolder {
            val dataBinding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.viewholder_player,
                parent,
                false
            )
            return PlayerEditViewHolder(parent, dataBinding.root, dataBinding, listener)
        }
    }

    /**
     * parent must be a RecyclerView whose adapter is already set and is a CustomMultiItemAdapter,
     * or the cast fails; adapter and context are set here because every bind and click handler
     * uses them.
     */
    init {
        dataBinding = binding as AbstractPlayerDataBinding
        this.listener = listener
        parentGroup = parent
        context = parent.context
        // The constructor parameter binding is the row's data binding; this.adapter is the parent
        // RecyclerView's adapter, which later code casts to GameSettingRecyclerAdapter.
        this.adapter = (parentGroup as RecyclerView).adapter as CustomMultiItemAdapter
        setupNothing()
        // Registers this holder as the long-click listener of secondButton, which routes those
        // presses to onLongClick.
        setupLongClick()
    }
    //endregion
}
