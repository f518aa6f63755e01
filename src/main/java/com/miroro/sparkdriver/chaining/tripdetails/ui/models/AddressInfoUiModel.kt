/*
 * Carries a name and one or two address lines; the second line is optional and defaults to null.
 */
package com.miroro.sparkdriver.chaining.tripdetails.ui.models

data class AddressInfoUiModel(
    val name: String,
    val addressLine1: String,
    val addressLine2: String? = null
)
