package com.meldatro.apps.charactergenerator.ui.favorites

import adapter.BaseAdapter
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AbstractFavoritesBinding
import com.bumptech.glide.Glide
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.room.database.DatabaseManager
import com.meldatro.apps.charactergenerator.ui.setting.GameSettingActivity
import common.utils.AppUtils
import favorites.FavoritesAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.FavoriteItemListener
import model.FavoritesModel

/**
 * Saved player lists. Picking one returns its JSON as the "GAME_ROULETTE_INFO" result extra.
 */
class FavoritesActivity : AppCompatActivity(), FavoriteItemListener {
    private lateinit var binding: AbstractFavoritesBinding
    private val adapter by lazy { FavoritesAdapter(this, Glide.with(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorites)
        binding.lifecycleOwner = this
        // Variable 1 = activity, 6 = adapter in this layout.
        binding.setVariable(1, this)
        binding.setVariable(6, adapter)
        binding.executePendingBindings()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { loadFavorites() }
        loadFavorites()
    }

    private fun loadFavorites() {
        CoroutineScope(Dispatchers.IO).launch {
            val list = DatabaseManager.getInstance(applicationContext)?.getCategoryDao()?.getAll() ?: emptyList()
            withContext(Dispatchers.Main) {
                adapter.items.clear()
                list.forEach { adapter.items.add(BaseAdapter.Converters.dataConverter.convert(it, 0)) }
                adapter.setDataLoaded(true)
                adapter.notifyDataSetChanged()
                binding.emptyLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                binding.refreshLayout.isRefreshing = false
            }
        }
    }

    override fun onItemClick(data: String) {
        setResult(RESULT_OK, Intent().putExtra("GAME_ROULETTE_INFO", data))
        finish()
    }

    override fun onDelete(item: FavoritesModel) {
        CoroutineScope(Dispatchers.IO).launch {
            DatabaseManager.getInstance(applicationContext)?.getCategoryDao()?.delete(item)
            loadFavorites()
        }
    }

    fun onClickAllDelete(view: View) {
        CoroutineScope(Dispatchers.IO).launch {
            DatabaseManager.getInstance(applicationContext)?.getCategoryDao()?.deleteAll()
            loadFavorites()
        }
    }

    fun onClickOk(view: View) {
        finish()
    }

    fun onClickGameSetting(view: View) {
        startActivity(Intent(this, GameSettingActivity::class.java))
    }

    /** Puts the bundled default player list back and returns it. */
    fun onClickRouletteReset(view: View) {
        val defaultPlayers = AppUtils.readRawResource(this, R.raw.default_items)
        AppUtils.saveStringPref(this, "DEFAULT_GAME_PLAYER_JSON", defaultPlayers)
        setResult(RESULT_OK, Intent().putExtra("GAME_ROULETTE_INFO", defaultPlayers))
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
