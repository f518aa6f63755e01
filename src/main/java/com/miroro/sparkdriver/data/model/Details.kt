/*
 * Holds an optional list of ErrorIdentifier entries, which may be null.
 */
package com.miroro.sparkdriver.data.model

data class Details(
    val errors: List<ErrorIdentifier>?
)
