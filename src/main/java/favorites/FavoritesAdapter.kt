/*
 * Shows favourites through BaseAdapter. View type 0 rows are built as FavoriteViewHolder, given
 * the listener that receives their taps and deletes. The Glide requests are handed to the base
 * adapter at construction.
 */
package favorites

import adapter.BaseAdapter
import android.view.ViewGroup
import app.ui.base.BaseViewHolder
import com.bumptech.glide.RequestManager
import com.meldatro.apps.charactergenerator.ui.viewholder.FavoriteViewHolder
import listener.FavoriteItemListener

/**
 * Favorites list: view type 0 rows are FavoriteViewHolder; other types go to [BaseAdapter].
 */
class FavoritesAdapter(private val listener: FavoriteItemListener?, glideRequests: RequestManager) : BaseAdapter() {

    init {
        setGlideRequests(glideRequests)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        if (viewType == 0) {
            return FavoriteViewHolder.create(parent, listener)
        }
        return super.onCreateViewHolder(parent, viewType)
    }
}
