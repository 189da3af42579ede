package model

/**
 * Data of the "load more" row.
 */
class PlaceholderModel
