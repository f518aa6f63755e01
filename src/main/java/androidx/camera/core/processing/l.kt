package androidx.camera.core.processing

import androidx.core.util.Consumer

/**
 * A [Consumer] that delegates to a settable listener.
 */
class l<T> : Consumer<T> {
    @JvmField
    var a: Consumer<T>? = null

    override fun accept(value: T) {
        // Calling accept before a is assigned throws rather than silently dropping the value.
        val listener = a ?: throw NullPointerException("Listener is not set.")
        listener.accept(value)
    }
}
