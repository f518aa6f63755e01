/*
 * A DefaultError subtype with no message, identified solely by its class when caught.
 */
package com.miroro.sparkdriver.data.model.common

class DriverPinAlreadyException : DefaultError()
