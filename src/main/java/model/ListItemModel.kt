package model

/**
 * One plain list row: the empty-list row of KRecyclerView and the row of the empty view holder.
 */
class ListItemModel(var title: String?) {
    var subtitle: String? = null
    /**
     * A resource field left at 0 means no resource is set.
     */
    var iconResId: Int = 0
    var titleColorRes: Int = 0
    var subtitleColorRes: Int = 0

    /** Top, start, end, bottom padding in dp; null keeps no padding. */
    var paddings: List<Int>? = null

    /**
     * Title and subtitle get the same colour resource.
     */
    fun setTextColorRes(colorRes: Int) {
        titleColorRes = colorRes
        subtitleColorRes = colorRes
    }

    fun setEmptyIconRes(iconRes: Int) {
        iconResId = iconRes
    }
}
