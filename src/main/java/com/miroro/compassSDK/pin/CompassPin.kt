/*
 * Sealed marker for pin kinds, so every implementer must share this module and package.
 */
package com.miroro.compassSDK.pin

sealed interface CompassPin
