/*
 * Keeps displayId as a field and also uses it as the message; both may be null.
 */
package com.miroro.sparkdriver.data.model.common

class TripNotStartedException(val displayId: String?) : DefaultError(displayId)
