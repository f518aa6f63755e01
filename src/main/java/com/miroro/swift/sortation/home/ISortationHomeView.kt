/*
 * Contract that the home activity implements so its presenter can name the driver, open terms and
 * conditions, and set up the first content.
 */
package com.miroro.swift.sortation.home

import com.miroro.sparkdriver.data.model.Driver

interface ISortationHomeView {

    fun setDriverDisplayName(displayName: String?)

    fun navigateToTermsAndConditions(driver: Driver, isNDAAvailable: Boolean = false, isFromSortation: Boolean = false)

    fun checkLastFragmentOpened()
}
