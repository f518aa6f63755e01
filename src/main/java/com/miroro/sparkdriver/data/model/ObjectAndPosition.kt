package com.miroro.sparkdriver.data.model

/** A list item's model with its position in the list, as a row's click hands it on. */
data class ObjectAndPosition<T>(val data: T, val position: Int)
