package webview

import android.app.Application
import app.ui.base.AppViewModel

/**
 * View model of the web view screen.
 */
class WebViewModel(application: Application) : AppViewModel(application)
