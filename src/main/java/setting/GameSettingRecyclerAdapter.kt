package setting

import android.view.ViewGroup
import app.ui.base.BaseViewHolder
import app.ui.setting.PlayerEditViewHolder
import app.viewmodel.SettingViewModel
import com.meldatro.apps.charactergenerator.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.charactergenerator.data.PlayerData

/**
 * Editable player list of the game settings screen: view type 0 rows are PlayerEditViewHolder.
 * [playerList] is the list being edited, [originPlayerList] the list as it was loaded.
 */
class GameSettingRecyclerAdapter(private val viewModel: SettingViewModel?) : CustomMultiItemAdapter() {
    /**
     * Both lists stay null until a screen sets them.
     */
    var playerList: MutableList<PlayerData>? = null
    var originPlayerList: List<PlayerData>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Only type 0 is built here, and all other view types fall to the base adapter. viewModel
        // may be null and is passed on as it is.
        if (viewType == 0) {
            return PlayerEditViewHolder.create(parent, viewModel)
        }
        return super.onCreateViewHolder(parent, viewType)
    }
}
