package listener

import model.FavoritesModel

/**
 * Actions of one favorites row.
 */
interface FavoriteItemListener {
    fun onDelete(item: FavoritesModel)
    /**
     * data is the row's JSON, which FavoritesActivity returns on ok.
     */
    fun onItemClick(data: String)
}
