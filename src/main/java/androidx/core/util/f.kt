/*
 * Gathers static helpers callable from Java: argument and state checks that throw standard
 * exceptions, a cycle-aware array printer, stream copying and closing, bounded parsing of system
 * properties and a map wrapper. They sit beside a class whose two interface methods keep nothing.
 * l starts a print through m with an empty list, p buffers a stream through o, and r narrows its
 * range from flags before q parses and checks the property.
 */
package androidx.core.util

import com.bumptech.glide.manager.k
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import kotlin.collections.F
import kotlin.collections.G
import okhttp3.m
import org.mockito.exceptions.base.MockitoException

/**
 * No state is kept: d discards the cookies it receives, and b returns a new empty list for any
 * url.
 */
open class f : k, m {

    override fun d(url: okhttp3.u, cookies: List<*>) {
        // no op
    }

    override fun b(url: okhttp3.u): List<*> {
        return emptyList<Any>()
    }

    companion object {

        @JvmStatic
        fun e(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Unlike e and f, this throws IllegalStateException, and a null message gives an exception
         * with no message rather than the text "null".
         */
        @JvmStatic
        fun j(expression: Boolean, message: String?) {
            if (!expression) {
                if (message != null) {
                    throw IllegalStateException(message)
                } else {
                    throw IllegalStateException()
                }
            }
        }

        /**
         * Throws IllegalArgumentException if value is < 0
         */
        @JvmStatic
        fun h(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Both bounds are inclusive: g(10, 0, 10, "count") returns, while g(11, 0, 10, "count")
         * throws "count is out of range of [0, 10] (too high)".
         */
        @JvmStatic
        fun g(value: Int, lower: Int, upper: Int, valueName: String) {
            if (value < lower) {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "%s is out of range of [%d, %d] (too low)", valueName, lower, upper
                    )
                )
            } else if (value > upper) {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "%s is out of range of [%d, %d] (too high)", valueName, lower, upper
                    )
                )
            }
        }

        @JvmStatic
        fun f(expression: Boolean, errorMessage: String?) {
            if (!expression) {
                // A null errorMessage becomes the message text "null" through toString, and i
                // behaves the same way.
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun i(obj: Any?, errorMessage: String?) {
            if (obj == null) throw NullPointerException(errorMessage.toString())
        }

        /** Closes the stream, ignoring any failure. */
        @JvmStatic
        fun k(stream: InputStream?) {
            if (stream != null) {
                // The IOException is wrapped and then caught by the outer handler, so it is
                // swallowed; an unchecked exception from close is not caught and reaches the
                // caller.
                try {
                    try {
                        stream.close()
                    } catch (e: IOException) {
                        throw MockitoException("Problems closing stream: $stream", e)
                    }
                } catch (ignored: MockitoException) {
                }
            }
        }

        @JvmStatic
        fun l(array: Array<*>): String {
            // Estimate the size of the buffer 5 chars per entry + []
            val bufferLen = 5 * minOf(array.size, 429496729) + 2
            // Capping the size at 429496729 keeps 5 * size + 2 at most 2147483647, so the capacity
            // cannot overflow Int; the builder grows if it runs short.
            val result = StringBuilder(bufferLen)
            m(array, result, ArrayList())
            return result.toString()
        }

        @JvmStatic
        fun m(obj: Array<*>, result: StringBuilder, groupingObjects: ArrayList<Any?>) {
            // An array that is already being printed is shown as [...]
            if (groupingObjects.contains(obj)) {
                result.append("[...]")
                return
            }

            // The list holds only the arrays on the current path, since each call removes its own
            // entry at the end, and contains compares arrays by reference. With a[1] = a, printing
            // a gives "[1, [...]]", while one array held twice as siblings prints in full both
            // times.
            groupingObjects.add(obj)
            result.append('[')
            val entryCount = obj.size
            for (i in 0..<entryCount) {
                if (i != 0) {
                    result.append(", ")
                }
                when (val entry = obj[i]) {
                    null -> result.append("null")
                    is Array<*> -> {
                        m(entry, result, groupingObjects)
                    }
                    is ByteArray -> {
                        result.append(entry.contentToString())
                    }
                    is ShortArray -> {
                        result.append(entry.contentToString())
                    }
                    is IntArray -> {
                        result.append(entry.contentToString())
                    }
                    is LongArray -> {
                        result.append(entry.contentToString())
                    }
                    is FloatArray -> {
                        result.append(entry.contentToString())
                    }
                    is DoubleArray -> {
                        result.append(entry.contentToString())
                    }
                    is CharArray -> {
                        result.append(entry.contentToString())
                    }
                    is BooleanArray -> {
                        result.append(entry.contentToString())
                    }
                    is UByteArray -> {
                        result.append(entry.joinToString(", ", "[", "]"))
                    }
                    is UShortArray -> {
                        result.append(entry.joinToString(", ", "[", "]"))
                    }
                    is UIntArray -> {
                        result.append(entry.joinToString(", ", "[", "]"))
                    }
                    is ULongArray -> {
                        result.append(entry.joinToString(", ", "[", "]"))
                    }
                    else -> {
                        // Other objects, including collections that hold arrays, use their own
                        // toString and are not checked for cycles.
                        result.append(entry.toString())
                    }
                }
            }
            result.append(']')
            groupingObjects.removeAt(groupingObjects.lastIndex)
        }

        @JvmStatic
        fun n(toIndex: Int, size: Int) {
            // A toIndex equal to size passes: n(5, 5) returns and n(6, 5) throws.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        fun o(input: InputStream, output: OutputStream) {
            val buffer = ByteArray(8 * 1024)
            var read = 0
            // Copies until read returns -1; neither stream is closed or flushed, so both stay the
            // caller's job.
            while (input.read(buffer).also { read = it } >= 0) {
                output.write(buffer, 0, read)
            }
        }

        @JvmStatic
        fun p(input: InputStream): ByteArray {
            // available() only sizes the first buffer; if it is 0 or too small, the buffer grows
            // as o writes.
            val buffer = ByteArrayOutputStream(maxOf(8 * 1024, input.available()))
            o(input, buffer)
            return buffer.toByteArray()
        }

        @JvmStatic
        fun q(default: Long, min: Long, max: Long, name: String): Long {
            var value: String? = null
            try {
                value = System.getProperty(name)
            } catch (ignore: SecurityException) {
            }

            // An unset property, or one hidden by a SecurityException, returns default, which is
            // not checked against min..max.
            value ?: return default
            // Only a base-10 integer parses; "12abc" throws IllegalStateException via error, as
            // does a value outside the inclusive range, such as 0 with min 1.
            val propValue = value.toLongOrNull(radix = 10) ?: error("System property '$name' has unrecognized value '$value'")
            if (propValue !in min..max) error("System property '$name' should be in range $min..$max, but is '$propValue'")
            return propValue
        }

        // Bit 4 of flags selects the minimum 1, bit 8 the maximum Int.MAX_VALUE.
        @JvmStatic
        fun r(name: String, default: Int, min: Int, max: Int, flags: Int): Int {
            // With flags 12 both bits are set, so the range becomes 1..2147483647 whatever min and
            // max are.
            val minLong = if ((flags and 4) != 0) 1L else min.toLong()
            val maxLong = if ((flags and 8) != 0) {
                Int.MAX_VALUE.toLong()
            } else max.toLong()

            return q(default.toLong(), minLong, maxLong, name).toInt()
        }

        /** Reads all remaining content of the channel. */
        @JvmStatic
        suspend fun s(channel: io.ktor.utils.io.m) =
            androidx.appcompat.widget.m.i(channel.d(Long.MAX_VALUE))

        /**
         * An F is replaced by its map, repeatedly if that is an F too, so the G built at the end
         * never wraps an F.
         */
        @JvmStatic
        fun <K, V> t(map: Map<K, V>, transform: (K) -> V): Map<K, V> = when (map) {
            is F -> t(map.map, transform)
            else -> G(map, transform)
        }
    }
}
