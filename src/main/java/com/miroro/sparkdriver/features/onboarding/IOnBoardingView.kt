/*
 * Contract a presenter uses to drive the onboarding cards: it hands over the list of CardDetails,
 * moves between pages, sets title, image and button text, and closes.
 */
package com.miroro.sparkdriver.features.onboarding

import com.miroro.sparkdriver.data.model.featureflag.CardDetails

/**
 * The onboarding cards shown to a new driver.
 */
interface IOnBoardingView {
    fun closeOnboardingScreen()
    fun moveToNextPage(position: Int)
    fun setButtonLabel(buttonLabel: String)
    fun setScreenTitle(screenTitle: String)
    fun setTitleImage(imageUrl: String)
    fun setupOnBoardingTabs(cardDetailsList: ArrayList<CardDetails>)
}
