/*
 * Contract for types that expose a string tag as a property.
 */
package com.miroro.compassSDK.logging.api

interface Tagged {

    val TAG: String
}
