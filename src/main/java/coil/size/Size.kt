package coil.size

/**
 * Represents a desired size of an image.
 *
 * @param width The desired image width.
 * @param height The desired image height.
 */
data class Size(val width: Dimension, val height: Dimension) {

    /**
     * Data-class equality makes any Size of two Original dimensions equal ORIGINAL.
     */
    companion object {
        /** Represents the original size of the image. */
        @JvmField val ORIGINAL = Size(Dimension.Original, Dimension.Original)
    }
}
