/*
 * Holds the on/off switches the home screen reads; every flag defaults to off except
 * isOfferPriceEnabled, which defaults to on when not supplied.
 */
package com.miroro.sparkdriver.chaining.home.models

data class FeatureFlagUIModel(
    val isRandomStartEnabled: Boolean = false,
    val isOfferPriceEnabled: Boolean = true,
    val shouldShowHeavyOrderTags: Boolean = false,
    val isColdChainTagEnabled: Boolean = false,
    val isAptTagEnabled: Boolean = false,
    val isBulkyItemTagEnabled: Boolean = false,
    val isOrderLineEnabled: Boolean = false,
    val isOfferRedesignEnabled: Boolean = false
)
