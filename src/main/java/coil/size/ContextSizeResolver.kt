package coil.size

import android.content.Context

/** Resolves the [size] by calling [Context.getResources]. */
class ContextSizeResolver(private val context: Context) : SizeResolver {

    override suspend fun size(): Size {
        val displayMetrics = context.resources.displayMetrics
        // Both sides take the larger side of the display.
        val maxDimension = Dimension.Pixels(maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels))
        return Size(maxDimension, maxDimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Resolvers wrapping equal contexts compare equal.
        return other is ContextSizeResolver && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
