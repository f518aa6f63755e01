/*
 * Resolves every size request to the size given at construction, and compares and hashes instances
 * by that size.
 */
package coil.size

/** Always resolves to the same [size]. */
class FixedSizeResolver(val size: Size) : SizeResolver {

    override suspend fun size() = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FixedSizeResolver && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()
}
