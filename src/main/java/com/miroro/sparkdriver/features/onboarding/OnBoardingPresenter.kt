/*
 * Drives the onboarding flow by page index. initialize stores the card list, builds the tabs and
 * labels page 0. Each button click either advances one page and relabels it, or on the last page
 * records onboarding as shown and closes the view.
 */
package com.miroro.sparkdriver.features.onboarding

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.featureflag.CardDetails
import com.miroro.sparkdriver.features.onboarding.wrapper.OnBoardingResourceWrapper
import javax.inject.Inject

class OnBoardingPresenter @Inject constructor(
    private val interactor: OnBoardingInteractor,
    private val resourceWrapper: OnBoardingResourceWrapper
) : LifecyclePresenter<IOnBoardingView>() {

    /**
     * Replaced wholesale by initialize. It is empty until then, which makes button clicks and
     * label updates do nothing.
     */
    private var cardDetailsList = arrayListOf<CardDetails>()

    fun initialize(cardList: ArrayList<CardDetails>) {
        cardDetailsList = cardList
        view?.setupOnBoardingTabs(cardDetailsList)
        updateLabels(0)
    }

    /**
     * OK button clicked listener
     */
    fun onButtonClicked(position: Int) {
        if (cardDetailsList.isEmpty()) return

        // With 3 cards, taps on positions 0 and 1 move to pages 1 and 2, while a tap on position
        // 2, the last page, finishes onboarding.
        if (position isNotLast cardDetailsList) {
            val nextPage = position + 1
            view?.moveToNextPage(nextPage)
            updateLabels(nextPage)
        } else {
            /**
             * Reach here if it is the last page
             */
            interactor.setOnBoardingStatus()
            view?.closeOnboardingScreen()
        }
    }

    //region private methods

    private infix fun Int.isNotLast(cardList: ArrayList<CardDetails>) = this < cardList.size - 1

    private fun updateLabels(position: Int) {
        if (cardDetailsList.isNotEmpty()) {
            view?.setScreenTitle(cardDetailsList[position].pageTitle)
            // The title image is updated only when the card has a pageIcon.
            cardDetailsList[position].pageIcon?.let { imageUrl ->
                view?.setTitleImage(imageUrl)
            }
            // The button reads the "next" label on every page but the last, where it shows the
            // got-it label from the resource wrapper.
            view?.setButtonLabel(if (position isNotLast cardDetailsList) resourceWrapper.getNext() else resourceWrapper.getGotIt())
        }
    }

    //endregion
}
