package com.miroro.sparkdriver.chaining.home

/**
 * The driver's booster offer slots could not be fetched.
 */
class BoosterOfferSlotFetchException : Exception()
