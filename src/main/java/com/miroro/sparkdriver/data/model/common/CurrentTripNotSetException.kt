/*
 * An empty DefaultError: nothing besides its type reaches whoever catches it.
 */
package com.miroro.sparkdriver.data.model.common

class CurrentTripNotSetException : DefaultError()
