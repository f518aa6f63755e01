/*
 * A DefaultError that takes no arguments, so its message stays null.
 */
package com.miroro.sparkdriver.data.model.common

class TripCancelledException : DefaultError()
