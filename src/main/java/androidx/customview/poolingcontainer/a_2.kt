/*
 * Pairs a class whose four overrides return fixed values, with b building a new y fragment on each
 * call, with a companion of unrelated static helpers. The helpers notify listeners kept in view
 * tags, check a parallelism level, compare nullable values, forward a value between channels and
 * escape bytes as text. They also build a path string from parallel arrays, repeat a string
 * replacement, fetch the main test dispatcher and pick the system bar appearance from a status bar
 * color.
 */
package androidx.customview.poolingcontainer

import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.core.view.A0
import androidx.core.view.G
import androidx.core.view.allViews
import androidx.datastore.preferences.protobuf.i
import androidx.fragment.app.Fragment
import com.evreren.mobile_sdk.doctor_app.state.d
import com.evreren.mobile_sdk.doctor_app.ui.y
import com.squareup.workflow1.ui.C
import com.miroro.sparkdriver.R
import io.ktor.utils.io.j
import kotlinx.coroutines.internal.q

open class a_2 : d {

    override fun d(): Int {
        return 1
    }

    override fun a(): Int {
        return 1
    }

    override fun c(): ArrayList<Any?> {
        return ArrayList()
    }

    override fun b(): Fragment {
        return y()
    }

    companion object {
        @JvmField
        var b_4: String? = null

        /** Notifies the listeners held by this view and all its child views, last added first. */
        @JvmStatic
        fun d(view: View) {
            for (child in view.allViews) {
                // allViews visits the view and every descendant; a view without a holder gets an
                // empty one stored in its tag, so afterwards each visited view carries a holder
                // even when it notifies nobody.
                val holder = child.getTag(R.id.pooling_container_listener_holder_tag)
                    as c?
                    ?: c().also {
                        child.setTag(R.id.pooling_container_listener_holder_tag, it)
                    }
                for (i in holder.a.lastIndex downTo 0) {
                    holder.a[i].a()
                }
            }
        }

        @JvmStatic
        fun e(parallelism: Int) {
            require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
        }

        /**
         * Nulls sort first: f(null, 3) is -1, f(3, null) is 1, and the same reference, including
         * two nulls, gives 0 without calling compareTo.
         */
        @JvmStatic
        fun <T : Comparable<T>> f(a: T?, b: T?): Int {
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            return a.compareTo(b)
        }

        @JvmStatic
        suspend fun g(source: j, writeChannel: j, limit: Long): Long {
            require(writeChannel !== source)

            // A non-null value from source.e() goes to writeChannel.c, and the call returns 0
            // without using limit; a limit of zero or less also gives 0.
            source.e()?.let {
                writeChannel.c(it)
                return 0L
            }

            var remaining = limit

            while (remaining > 0) {
                // Reading from the source is not available here, so any positive limit fails.
                throw NullPointerException()
            }

            return limit - remaining
        }

        @JvmStatic
        fun h(bytes: i): String {
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                when (val byte = bytes.a(i).toInt()) {
                    '\"'.code -> builder.append("\\\"")
                    '\''.code -> builder.append("\\'")
                    '\\'.code -> builder.append("\\\\")
                    '\u0007'.code -> builder.append("\\a")
                    '\b'.code -> builder.append("\\b")
                    '\u000C'.code -> builder.append("\\f")
                    '\n'.code -> builder.append("\\n")
                    '\r'.code -> builder.append("\\r")
                    '\t'.code -> builder.append("\\t")
                    0x0B -> builder.append("\\v")
                    else -> {
                        // Only ASCII characters between 0x20 (space) and 0x7e (tilde) are
                        // printed as-is.
                        if (byte >= 0x20 && byte <= 0x7e) {
                            builder.append(byte.toChar())
                        } else {
                            // Other bytes become a backslash and three octal digits, so 0x01 gives
                            // \001; masking each digit to 0..7 means a negative value such as -1
                            // still gives \377.
                            builder.append('\\')
                            builder.append(((byte ushr 6) and 0x3).digitToChar())
                            builder.append(((byte ushr 3) and 0x7).digitToChar())
                            builder.append((byte and 0x7).digitToChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun i(tokenCount: Int, pathNames: Array<String?>, pathTypes: IntArray, pathIndices: IntArray): String {
            // Only the first tokenCount entries are read. Types [3, 1], names ["a", null] and
            // indices [0, 2] give "$.a[2]"; a null name adds a bare dot, and other types add
            // nothing.
            val result = StringBuilder("$")
            for (i in 0 until tokenCount) {
                // Types 1 and 2 are array levels, 3 to 5 object levels.
                when (pathTypes[i]) {
                    1, 2 -> result.append('[').append(pathIndices[i]).append(']')
                    3, 4, 5 -> {
                        result.append('.')
                        if (pathNames[i] != null) {
                            result.append(pathNames[i])
                        }
                    }
                }
            }
            return result.toString()
        }

        @JvmStatic
        fun j(): kotlinx.coroutines.test.internal.a_2 {
            val dispatcher = q.a
            // Any other main dispatcher throws IllegalArgumentException naming it; the smart cast
            // lets a match be returned as that type.
            require(dispatcher is kotlinx.coroutines.test.internal.a_2) {
                "TestMainDispatcher is not set as main dispatcher, have $dispatcher instead."
            }
            return dispatcher
        }

        @JvmStatic
        fun k(repeat: Int, value: String, oldValue: String, newValue: String): String {
            if (repeat > 0) {
                // Each pass works on the previous result, so replacements can cascade: k(2, "aaa",
                // "aa", "a") gives "aa", then "a". A repeat of 0 or less returns value unchanged.
                return k(repeat - 1, value.replace(oldValue, newValue), oldValue, newValue)
            }
            return value
        }

        @JvmStatic
        fun l(composition: C, statusBarColor: Int) {
            // Returns early when the key is absent or maps to another type.
            val systemUiParams = composition.a[com.jalrador.sdk2.inquiry.shared.systemUiController.b.b]
                as? com.jalrador.sdk2.inquiry.shared.systemUiController.a_2 ?: return
            val rgb = Color.rgb(
                Color.red(statusBarColor),
                Color.green(statusBarColor),
                Color.blue(statusBarColor),
            )
            val lightingContrastStatusColor = androidx.core.graphics.d.c(Color.WHITE, rgb)

            val darkContrastStatusColor = androidx.core.graphics.d.c(Color.BLACK, rgb)

            // Light status bars are chosen when the value computed against white is smaller than
            // the one against black.
            val isLightStatusBars = lightingContrastStatusColor < darkContrastStatusColor

            with(systemUiParams.a) {
                val wic = G(decorView)
                // From API 30 the controller wraps insetsController and has its field c set to
                // systemUiParams.a; earlier versions use A0.c instead.
                val controller: A0.e = if (Build.VERSION.SDK_INT >= 30) {
                    A0.d(insetsController, wic).also { it.c = this }
                } else {
                    A0.c(this, wic)
                }
                // Flags b and c decide whether controller.c and controller.d get the same
                // isLightStatusBars value; with both false, nothing changes.
                if (systemUiParams.b) {
                    controller.c(isLightStatusBars)
                }
                if (systemUiParams.c) {
                    controller.d(isLightStatusBars)
                }
            }
        }
    }
}
