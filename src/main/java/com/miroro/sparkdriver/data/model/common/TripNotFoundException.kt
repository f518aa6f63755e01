/*
 * A DefaultError marker with no message, recognised only through its class.
 */
package com.miroro.sparkdriver.data.model.common

class TripNotFoundException : DefaultError()
