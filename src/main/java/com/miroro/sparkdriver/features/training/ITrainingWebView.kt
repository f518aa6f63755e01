package com.miroro.sparkdriver.features.training

import com.miroro.sparkdriver.features.home.IProgress

/**
 * The web page of a training course, completed from the page.
 */
interface ITrainingWebView : IProgress {
    fun hideCompleteButton()
    fun loadTrainingUrl(url: String)
    fun navigateBackToTrainingCertification()
    fun setTitle(title: String)
    fun showSubmitFailedError()
}
