/*
 * Builds Handlers whose messages are asynchronous, and exposes one on the main looper as a
 * coroutine dispatcher. On API 28 and up, createHandler calls the static factory through
 * reflection. Below that it uses a hidden three-argument constructor. It falls back to a plain
 * Handler when async is false or that constructor is absent.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandler {

    /**
     * runCatching turns any reflection failure into null, so callers must cope with a missing
     * dispatcher.
     */
    val mainHandler: HandlerDispatcher? = runCatching {
        createHandler(Looper.getMainLooper(), async = true).asCoroutineDispatcher()
    }.getOrNull()

    fun createHandler(looper: Looper, async: Boolean): Handler = if (async) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // invoke gets a null receiver because createAsync is static.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            // Older platforms only expose the async flag through a hidden constructor
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            } catch (ignored: NoSuchMethodException) {
                // On such devices the returned Handler posts ordinary, non-async messages.
                return Handler(looper)
            }
            constructor.newInstance(looper, null, true)
        }
    } else {
        Handler(looper)
    }

    @Volatile
    private var choreographer: Choreographer? = null

}
