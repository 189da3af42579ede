package observer

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Process lifecycle observer the splash screen registers.
 */
object AppLifecycleObserver : DefaultLifecycleObserver
