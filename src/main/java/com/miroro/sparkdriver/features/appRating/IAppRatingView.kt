package com.miroro.sparkdriver.features.appRating

/**
 * The sheet that asks the driver to rate the app.
 */
interface IAppRatingView {
    fun displayAppRating()
    fun dismissAllowingStateLoss()
}
