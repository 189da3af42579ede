/*
 * Shows the favorites_info rows as a pull-to-refresh list and hands one row's JSON back to the
 * caller. Every load runs on the IO dispatcher. It reads all favourites, and while there are none
 * it first copies each roulette_info row into a new favourite and reads again. The rows are then
 * swapped into the adapter on the main thread. Deletes and resets write on IO and then call
 * loadFavorites, so the list shows the tables as they are after the write. A row tap only stores
 * its JSON; onClickOk is what ends the screen.
 */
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
import com.meldatro.apps.charactergenerator.BR
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.manager.GameManager
import com.meldatro.apps.charactergenerator.room.database.DatabaseManager
import com.meldatro.apps.charactergenerator.ui.setting.GameSettingActivity
import favorites.FavoritesAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.FavoriteItemListener
import model.FavoritesModel

/**
 * Saved player lists (favorites_info, filled from the seeded roulette table while it is empty).
 * A tapped row is the chosen list; ok returns its JSON as the "GAME_ROULETTE_INFO" result extra.
 */
class FavoritesActivity : AppCompatActivity(), FavoriteItemListener {
    private lateinit var binding: AbstractFavoritesBinding
    /**
     * Built on first use in onCreate; the activity itself receives each row's taps and deletes.
     */
    private val adapter by lazy { FavoritesAdapter(this, Glide.with(this)) }
    /**
     * JSON of the last tapped row; null until a row is tapped, and a later tap replaces it.
     */
    private var chosenJson: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorites)
        binding.lifecycleOwner = this
        // Variable 7 = adapter in this layout.
        binding.setVariable(BR.activity, this)
        binding.setVariable(7, adapter)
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
            val db = DatabaseManager.getInstance(applicationContext)
            // A null database or DAO counts as an empty table here.
            var list = db?.getFavoritesDao()?.getAll() ?: emptyList()
            if (list.isEmpty()) {
                val roulettes = db?.rouletteDao()?.getAll() ?: emptyList()
                // sort counts down from the roulette count, e.g. three roulettes get sort 3, 2 and
                // 1 in the order they were read.
                db?.getFavoritesDao()?.insertAll(roulettes.mapIndexed { i, roulette ->
                    FavoritesModel().apply { name = roulette.rouletteType; resultJson = roulette.items; sort = roulettes.size - i }
                })
                list = db?.getFavoritesDao()?.getAll() ?: emptyList()
            }
            // The adapter's rows are only touched on the main thread and are rebuilt from scratch
            // on each load, so a refresh never duplicates them.
            withContext(Dispatchers.Main) {
                adapter.items.clear()
                list.forEach { adapter.items.add(BaseAdapter.Converters.dataConverter.convert(it, 0)) }
                adapter.setDataLoaded(true)
                adapter.notifyDataSetChanged()
                binding.refreshLayout.isRefreshing = false
            }
        }
    }

    override fun onItemClick(data: String) {
        chosenJson = data
    }

    override fun onDelete(item: FavoritesModel) {
        CoroutineScope(Dispatchers.IO).launch {
            DatabaseManager.getInstance(applicationContext)?.getFavoritesDao()?.delete(item)
            // Reloads only after the delete has finished, in the same coroutine.
            loadFavorites()
        }
    }

    fun onClickAllDelete(view: View) {
        CoroutineScope(Dispatchers.IO).launch {
            // Both tables are emptied, so the seeding branch of loadFavorites finds no roulettes
            // and the list stays empty.
            DatabaseManager.getInstance(applicationContext)?.getFavoritesDao()?.deleteAll()
            DatabaseManager.getInstance(applicationContext)?.rouletteDao()?.deleteAll()
            loadFavorites()
        }
    }

    fun onClickOk(view: View) {
        // With no tapped row the result is still RESULT_OK but carries no GAME_ROULETTE_INFO
        // extra.
        setResult(RESULT_OK, Intent().apply { chosenJson?.let { putExtra("GAME_ROULETTE_INFO", it) } })
        finish()
    }

    fun onClickGameSetting(view: View) {
        startActivity(Intent(this, GameSettingActivity::class.java))
    }

    /** Seeds the roulette table again from R.raw.roulette_data and lists it in place of the favourites. */
    fun onClickRouletteReset(view: View) {
        CoroutineScope(Dispatchers.IO).launch {
            DatabaseManager.getInstance(applicationContext)?.getFavoritesDao()?.deleteAll()
            DatabaseManager.getInstance(applicationContext)?.rouletteDao()?.deleteAll()
            // join waits for the seeding to finish; otherwise loadFavorites could read the
            // roulette table while it is still empty and show nothing.
            GameManager.initRouletteDB(applicationContext).join()
            loadFavorites()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up leaves without setResult, so no chosen list is returned.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
