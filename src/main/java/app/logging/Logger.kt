package app.logging

import android.util.Log

/**
 * The app's one logger: every call goes to android.util.Log under one tag. Kotlin callers use the
 * companion (Logger.log(format, args...)) or Logger.instance / Logger.writer; Java callers use
 * Logger.instance or Logger.Companion.
 */
class Logger {

    fun log(message: String?) {
        // toString turns a null message into "null", so Log never receives null.
        Log.d(TAG, message.toString())
    }

    fun d(message: String?) {
        Log.d(TAG, message.toString())
    }

    fun i(message: String?) {
        Log.i(TAG, message.toString())
    }

    fun w(message: String?) {
        Log.w(TAG, message.toString())
    }

    fun e(message: String?) {
        Log.e(TAG, message.toString())
    }

    fun debug(message: String?) {
        Log.d(TAG, message.toString())
    }

    fun info(message: String?) {
        Log.i(TAG, message.toString())
    }

    fun warn(message: String?) {
        Log.w(TAG, message.toString())
    }

    fun error(throwable: Throwable?, message: String?) {
        // A null throwable logs only the message.
        Log.e(TAG, message.toString(), throwable)
    }

    fun logError(throwable: Throwable?, message: String?) {
        Log.e(TAG, message.toString(), throwable)
    }

    companion object {
        private const val TAG = "CharacterGenerator"

        @JvmField
        val instance = Logger()

        /**
         * The same object as instance, not a second logger.
         */
        @JvmField
        val writer = instance

        /**
         * Debug line; with arguments the message is a String.format pattern.
         */
        fun log(format: String?, vararg args: Any?) {
            // With no args the text is logged as is, so a "%" is not parsed. Example: log("count
            // %d", 3) logs "count 3".
            instance.d(if (args.isEmpty()) format else String.format(format.toString(), *args))
        }

        fun d(message: String?) {
            instance.d(message)
        }

        fun info(message: String?) {
            instance.i(message)
        }

        fun error(message: String?) {
            instance.e(message)
        }
    }
}
