/*
 * An exception that carries an integer code alongside an optional message.
 */
package com.norneno.scannersdk

internal class RhinoScanStatus(val code: Int, message: String?) : Exception(message)
