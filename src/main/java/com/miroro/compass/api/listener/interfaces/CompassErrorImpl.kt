/*
 * Plain data implementation of CompassError, with value-based equality and copy.
 */
package com.miroro.compass.api.listener.interfaces

data class CompassErrorImpl(override val code: Int, override val message: String) : CompassError
