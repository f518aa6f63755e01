/*
 * Marker listener that inherits both error callbacks unchanged, adding nothing.
 */
package com.miroro.compass.api.listener.interfaces

interface GeneralErrorListener: CompassErrorListener
