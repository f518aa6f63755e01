/*
 * Models the error body of a failed API call for Moshi. Each entry of errors is read by the
 * polymorphic adapter in Error's companion, which picks the subclass from the entry's "type"
 * value. toErrorInfo builds a Moshi instance with this factory and keeps only the first entry.
 * Error is Parcelable, so it can travel inside NetworkErrorInfo.
 */
package com.jalrador.sdk2.inquiry.network

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlinx.parcelize.Parcelize

/** The body of a failed API call: the errors the server names, each by its "type". */
data class ErrorResponse(val errors: List<Error>? = null) {

    /**
     * Every subclass carries an optional title and details, and NetworkErrorInfo uses title as its
     * default message.
     */
    sealed class Error : Parcelable {
        abstract val title: String?
        abstract val details: String?

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class FieldNotFoundError(override val title: String?, override val details: String?) : Error()

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class InconsistentTransitionError(override val title: String?, override val details: String?) : Error()

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class RateLimitExceededError(override val title: String?, override val details: String?) : Error()

        @Parcelize
        data class TransitionFromTerminalStateError(
            override val title: String? = null,
            override val details: String? = null,
        ) : Error()

        /** An error of a type this SDK doesn't know. */
        @Parcelize
        data class UnknownError(override val title: String? = null, override val details: String? = null) : Error()

        companion object {
            // "rate_limit_exceeded" reads as RateLimitExceededError. A type label outside the four
            // listed, such as "other", reads as the one UnknownError instance given to
            // withDefaultValue.
            val adapterFactory: JsonAdapter.Factory =
                PolymorphicJsonAdapterFactory.of(Error::class.java, "type")
                    .withSubtype(FieldNotFoundError::class.java, "field_not_found")
                    .withSubtype(InconsistentTransitionError::class.java, "inconsistent_transition")
                    .withSubtype(RateLimitExceededError::class.java, "rate_limit_exceeded")
                    .withSubtype(TransitionFromTerminalStateError::class.java, "transition_from_terminal_state")
                    .withDefaultValue(UnknownError())
        }
    }
}
