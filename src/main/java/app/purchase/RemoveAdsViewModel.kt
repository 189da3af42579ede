package app.purchase

import android.app.Application
import app.ui.base.AppViewModel

/**
 * View model of the remove-ads screen.
 */
class RemoveAdsViewModel(application: Application) : AppViewModel(application)
