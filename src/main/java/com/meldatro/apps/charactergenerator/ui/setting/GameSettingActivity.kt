/*
 * Loads the saved default player list, or the bundled one when none is saved, into an editable
 * list, and can save it back as JSON. showPlayers is the one path that fills the adapter, both at
 * start and on reset. onClickSave serialises adapter.playerList into the same preference the
 * screen reads at start.
 */
package com.meldatro.apps.charactergenerator.ui.setting

import adapter.BaseAdapter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AbstractGameSettingBinding
import app.ui.base.BaseActivity
import app.viewmodel.SettingViewModel
import com.fasterxml.jackson.core.type.TypeReference
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.data.PlayerData
import common.utils.AppUtils
import common.utils.JsonMapper
import setting.GameSettingRecyclerAdapter

/**
 * Edits the default player list (pref "DEFAULT_GAME_PLAYER_JSON", else R.raw.default_items).
 */
class GameSettingActivity : BaseActivity<AbstractGameSettingBinding, SettingViewModel>(
    R.layout.activity_game_setting, SettingViewModel::class
) {
    private val adapter by lazy { GameSettingRecyclerAdapter(getViewModel()) }

    override fun onPreCreate(savedInstanceState: Bundle?) {}

    override fun onCreateContent(savedInstanceState: Bundle?) {
        setSupportActionBar(getViewBinding().toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        getViewBinding().recyclerView.layoutManager = LinearLayoutManager(this)
        getViewBinding().recyclerView.adapter = adapter
        val defaultPlayers = AppUtils.readRawResource(this, R.raw.default_items)
        showPlayers(AppUtils.getStringPref(this, "DEFAULT_GAME_PLAYER_JSON", defaultPlayers))
    }

    private fun showPlayers(json: String?) {
        // The TypeReference keeps the element type, so the JSON array is read as PlayerData
        // objects.
        val players: ArrayList<PlayerData> =
            JsonMapper.instance?.readValue(json, object : TypeReference<ArrayList<PlayerData>>() {}) ?: ArrayList()
        // A separate list object holding the same elements, so adding or removing entries in
        // playerList leaves the loaded list as it was.
        adapter.originPlayerList = ArrayList(players)
        adapter.playerList = players
        adapter.items.clear()
        players.forEach { adapter.items.add(BaseAdapter.Converters.dataConverter.convert(it, 0)) }
        adapter.setDataLoaded(true)
        adapter.notifyDataSetChanged()
    }

    fun onClickSave(view: View) {
        AppUtils.saveStringPref(this, "DEFAULT_GAME_PLAYER_JSON", JsonMapper.instance?.toJson(adapter.playerList))
        setResult(RESULT_OK)
        finish()
    }

    fun onClickRest(view: View) {
        // Only refills the screen from the bundled defaults; the preference keeps its old value
        // until onClickSave.
        showPlayers(AppUtils.readRawResource(this, R.raw.default_items))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
