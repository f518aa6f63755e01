package com.miroro.sparkdriver.features.home

/**
 * A screen that shows and hides its loading indicator while a request runs.
 */
interface IProgress {
    fun showProgressBar()
    fun hideProgressBar()
}
