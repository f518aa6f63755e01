package com.miroro.sparkdriver.features.home

/**
 * A screen that can open the in-app review flow.
 */
interface IReviewFlowView {
    fun startReviewFlow()
}
