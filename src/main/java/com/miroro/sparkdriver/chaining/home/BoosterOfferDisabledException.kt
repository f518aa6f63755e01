package com.miroro.sparkdriver.chaining.home

/**
 * The driver's booster offer slots are switched off.
 */
class BoosterOfferDisabledException : Exception()
