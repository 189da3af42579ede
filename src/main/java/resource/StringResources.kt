package resource

import android.content.Context

/**
 * Reads string and array resources through the application context, for code that has no
 * context of its own. The Application calls init(this) in onCreate.
 */
object StringResources {
    /**
     * Every getter throws UninitializedPropertyAccessException until init has run.
     */
    private lateinit var appContext: Context

    fun init(context: Context) {
        // Holds only the application context, never an activity's.
        appContext = context.applicationContext
    }

    fun getString(id: Int): String {
        return appContext.getString(id)
    }

    fun getArrays(id: Int): Array<String> {
        return appContext.resources.getStringArray(id)
    }
}
