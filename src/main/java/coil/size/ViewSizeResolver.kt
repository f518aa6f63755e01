package coil.size

import android.view.View

/**
 * Resolves the [size] of a [view] by computing its layout size once it's
 * been laid out.
 *
 * @param view The view to resolve.
 * @param subtractPadding If true, this will subtract its padding from its size.
 */
class ViewSizeResolver<out T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewResolver<T> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal only when the view and the padding flag both match.
        return other is ViewSizeResolver<*> &&
            view == other.view &&
            subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares.
        val result = view.hashCode() * 31
        return subtractPadding.hashCode() + result
    }
}
