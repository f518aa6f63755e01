package com.miroro.sparkdriver.chaining.home

private const val TAG = "HomeBottomSheetPresenter"
private const val MAX_OFFER_HANDLE_SIZE                = 8
private const val TIME_MASK                            = "h:mm a"
/**
 * Height cap is a fraction (0.70 means 70%), unlike the whole-number offset percentage below.
 */
private const val MAX_BOTTOM_SHEET_HEIGHT_PERCENTAGE   = .70f
private const val MAX_BOTTOM_SHEET_HEIGHT_OFFSET_PERCENTAGE = 40
private const val ROUND_ROBIN_DEBOUCE_TIME_IN_SECONDS  = 1L
