package com.miroro.sparkdriver.features.offers.available

/**
 * File-private, so code outside this file cannot reference it.
 */
private const val SHOPPER = "SHOPPER"
