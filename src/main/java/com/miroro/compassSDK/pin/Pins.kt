package com.miroro.compassSDK.pin

//Codes used to communicate feedback to the client app about pins
const val DATA_NOT_FOUND = -1
/**
 * Codes are distinct but not sequential, so match by name.
 */
const val INVALID_INPUT = 1
const val INVALID_ACTION = 3
const val SERVER_ERROR = 400
const val CONVERSION_ERROR = 5
