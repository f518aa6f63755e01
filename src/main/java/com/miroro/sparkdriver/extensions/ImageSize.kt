package com.miroro.sparkdriver.extensions

/**
 * Wrapper class for Image sizes
 */
data class ImageSize(val height: Int, val width: Int) {
    /**
     * Square size, so ImageSize(48) equals ImageSize(48, 48).
     */
    constructor(size: Int) : this(size, size)
}
