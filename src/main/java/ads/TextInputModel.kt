package ads

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.databinding.TextInputBinding
import com.meldatro.apps.charactergenerator.BR
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.data.PlayerData
import common.utils.AppUtils

/**
 * Name input of the player edit dialog, filled with the player's current name.
 */
class TextInputModel(context: Context, player: PlayerData) : RelativeLayout(context) {
    /**
     * Assigned once in init; code outside this class can only read it.
     */
    var binding: TextInputBinding? = null
        private set

    /** The text typed in the input. */
    val name: String
        get() = binding?.inputEdit?.text?.toString() ?: ""

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this view before the
        // model variable is bound.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_player_input, this, true)
        binding?.setVariable(BR.model, this)

        // Names starting with "text_for_" are string resource names, shown in the current language.
        val playerName = player.name
        val displayText = if (playerName != null && playerName.startsWith("text_for_")) {
            AppUtils.getStringOrEmpty(context, playerName)
        } else {
            playerName
        }
        // A null name makes setText(null), so the input starts empty.
        binding?.inputEdit?.setText(displayText)
    }
}
