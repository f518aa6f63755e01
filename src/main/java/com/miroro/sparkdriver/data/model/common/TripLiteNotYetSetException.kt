/*
 * Passes the given text, which may be null, on unchanged as the exception message.
 */
package com.miroro.sparkdriver.data.model.common

class TripLiteNotYetSetException(message: String?) : DefaultError(message)
