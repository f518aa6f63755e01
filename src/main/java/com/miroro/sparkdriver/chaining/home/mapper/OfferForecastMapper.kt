package com.miroro.sparkdriver.chaining.home.mapper

import com.miroro.sparkdriver.chaining.home.wrapper.HomeBottomSheetResourceWrapper

/**
 * Maps the offer forecast for the home bottom sheet. The application's component hands one to
 * HomeBottomSheetPresenter; no forecast row is built from it yet, so it holds only its texts.
 */
class OfferForecastMapper(private val resourceWrapper: HomeBottomSheetResourceWrapper)
