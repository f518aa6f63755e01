/*
 * A DefaultError with a null message, so toString yields just the class name.
 */
package com.miroro.sparkdriver.data.model.common

class DriverNotFoundException : DefaultError()
