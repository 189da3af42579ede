package app.settings

import app.logging.Logger

/**
 * Counts screen views (each fragment start) for the log.
 */
object AppTracking {
    var screenViews = 0
        private set

    fun track() {
        // The count starts at zero on each process start and is not saved.
        screenViews++
        Logger.log("screen views : $screenViews")
    }
}
