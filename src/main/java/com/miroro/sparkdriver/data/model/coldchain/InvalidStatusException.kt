/*
 * A Throwable that passes its message, which defaults to fixed text, to the superclass.
 */
package com.miroro.sparkdriver.data.model.coldchain

data class InvalidStatusException(
    override val message: String = "Invalid trip status for fetching cold chain expiry time"
) : Throwable(message)
