package common.utils

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * The app's shared Jackson mapper. Unknown JSON keys are skipped, so a stored record from another
 * version still reads back.
 */
class JsonMapper : ObjectMapper() {

    init {
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    fun toJson(value: Any?): String {
        return writeValueAsString(value)
    }

    fun <T> fromJson(json: String?, typeReference: TypeReference<T>): T {
        return readValue(json, typeReference)
    }

    companion object {
        /**
         * Exposes instance as a static field to Java. Jackson mappers may be shared across threads
         * once configured.
         */
        @JvmField
        val instance: JsonMapper = JsonMapper()

        fun getInstance(): JsonMapper {
            return instance
        }
    }
}
