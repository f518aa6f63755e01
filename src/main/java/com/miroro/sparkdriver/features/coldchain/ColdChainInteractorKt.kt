/*
 * Declares a module-internal status string constant and a file-private tag constant.
 */
package com.miroro.sparkdriver.features.coldchain

internal const val INVALID_STATUS_FOR_CC_EXPIRYTIME_FETCH = "INVALID_STATUS_FOR_CC_EXPIRYTIME_FETCH"
private const val TAG = "ColdChainInteractor"
