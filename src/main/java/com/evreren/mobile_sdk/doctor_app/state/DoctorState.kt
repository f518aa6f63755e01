/*
 * Declares a doctor screen state that builds a DoctorAppFragment, with zero order and priority and
 * an empty event list. Its companion holds standalone static helpers: integer-to-name lookups,
 * radix and char checks, a system-property reader, a coroutine continuation factory, and
 * stack-trace and titlecase string helpers. The helpers share no state and can be called in any
 * order. The file-level suppression is what lets the continuation helper reach internal coroutine
 * types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evreren.mobile_sdk.doctor_app.state

import androidx.fragment.app.Fragment
import com.evreren.mobile_sdk.doctor_app.ui.DoctorAppFragment
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.I
import kotlinx.coroutines.internal.DispatchedContinuation

internal class DoctorState : DoctorScreenState {
    /**
     * Each read builds a new empty list, so items added to a returned list are not there on the
     * next read.
     */
    override val events: ArrayList<DoctorState3>
        get() = ArrayList()
    override val order: Int
        get() = 0

    override fun createFragment(): Fragment {
        return DoctorAppFragment()
    }

    override val priority: Int
        get() = 0

    companion object {

        @JvmStatic
        fun reportFieldName(type: Int): String {
            // Type values start at 1
            if (type == 0) {
                throw NullPointerException()
            }
            // Maps 1 to user_info through 4 to app_id; any other nonzero type throws
            // NoWhenBranchMatchedException, e.g. type 5 shifts to index 4, which has no branch.
            return when (type - 1) {
                0 -> "user_info"
                1 -> "error"
                2 -> "exception"
                3 -> "app_id"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun tokenName(type: Int): String {
            // Type values start at 1
            if (type == 0) {
                throw NullPointerException()
            }
            // Valid types are 1 to 3; type 2 shifts to index 1 and returns pxhc, while type 4
            // throws.
            return when (type - 1) {
                0 -> "c"
                1 -> "pxhc"
                2 -> "pxcp"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun addSuppressedIfDistinct(exception: Throwable, suppressed: Throwable) {
            // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so
            // the identity check skips that case instead of throwing.
            if (exception !== suppressed) {
                exception.addSuppressed(suppressed)
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Accepts 2 through 36 inclusive, e.g. 16 passes while 1 or 37 throws.
            if (radix !in IntRange(2, 36)) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        @JvmStatic
        fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            // With ignoreCase, 'a' and 'A' both uppercase to 'A' and match; the
            // lowercase-of-uppercase check also catches pairs whose uppercase forms differ yet
            // fold to the same lowercase.
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        @JvmStatic
        fun getIoIntProperty(defaultValue: Int, name: String): Int {
            var value: String? = null
            try {
                // The name is prefixed, so name "x" reads io.ktor.utils.io.x; a SecurityException
                // leaves value null.
                value = System.getProperty("io.ktor.utils.io.$name")
            } catch (e: SecurityException) {
            }
            // Missing or non-decimal text falls back to defaultValue, e.g. "64" gives 64 and "abc"
            // gives the default.
            return value?.toIntOrNull(10) ?: defaultValue
        }

        // Reuses the cancellable continuation cached by a dispatched continuation when its state can be reset
        @JvmStatic
        fun <T> getOrCreateCancellableContinuation(delegate: Continuation<T>): CancellableContinuationImpl<T> {
            if (delegate !is DispatchedContinuation<T>) {
                // A delegate that is not a DispatchedContinuation gets a new instance with mode 1.
                return CancellableContinuationImpl(delegate, 1)
            }
            val claimed = delegate.claimReusableCancellableContinuation()
            if (claimed != null && claimed.resetStateReusable()) {
                return claimed
            }
            // When nothing is claimed, or the claimed instance cannot be reset, a new instance
            // with mode 2 is built.
            return CancellableContinuationImpl(delegate, 2)
        }

        @JvmStatic
        fun isWhitespace(value: Char): Boolean {
            return Character.isWhitespace(value) || Character.isSpaceChar(value)
        }

        @JvmStatic
        fun stackTraceToString(throwable: Throwable): String {
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            throwable.printStackTrace(printWriter)
            // Flushes before reading so everything printed through the PrintWriter is in the
            // StringWriter.
            printWriter.flush()
            return writer.toString()
        }

        @JvmStatic
        fun titlecase(value: Char): String {
            val locale = Locale.ROOT
            var upper = value.toString().uppercase(locale)
            // One char can uppercase to several, e.g. 'ß' to "SS", which becomes "Ss" once the
            // tail is lowercased.
            if (upper.length > 1) {
                // '\u0149' keeps its full uppercase form
                if (value != '\u0149') {
                    upper = upper[0] + upper.substring(1).lowercase(locale)
                }
            } else {
                // A single-char result goes through Character.toTitleCase, which differs from
                // uppercase for digraphs such as 'ǆ', which gives 'ǅ'.
                upper = Character.toTitleCase(value).toString()
            }
            return upper
        }

        @JvmStatic
        fun titlecase(value: Char, locale: Locale): String {
            val upper = value.toString().uppercase(locale)
            if (upper.length > 1) {
                return if (value != '\u0149') upper[0] + upper.substring(1).lowercase(Locale.ROOT) else upper
            }
            // A locale-specific single-char uppercase wins over titlecasing, e.g. 'i' in Turkish
            // gives 'İ', where the root locale gives 'I'.
            if (upper != value.toString().uppercase(Locale.ROOT)) {
                return upper
            }
            return Character.toTitleCase(value).toString()
        }

        @JvmStatic
        fun singleStringOrNull(value: Any?): String? {
            val list = I.m(value)
            var result: String? = null
            // The result stays null unless list.items has at most one entry and the value taken
            // from it is a String.
            if (list.items.size <= 1) {
                val first = kotlin.collections.s.L(list)
                if (first is String) {
                    result = first
                }
            }
            return result
        }
    }
}
