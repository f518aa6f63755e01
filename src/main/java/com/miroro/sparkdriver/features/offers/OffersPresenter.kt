/*
 * Chooses from feature flags which tabs the offers view gets, and turns tab changes and resumes
 * into view calls. attachView runs setupTabs at once, so tabs are registered during the view's own
 * setup; every view call is null-safe.
 */
package com.miroro.sparkdriver.features.offers

import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider

class OffersPresenter(
  private val featureFlagProvider: FeatureFlagProvider,
  private val offersInteractor: OffersInteractor
) : LifecyclePresenter<IOffersView>() {
  override fun attachView(view: IOffersView, viewLifecycle: Lifecycle) {
    super.attachView(view, viewLifecycle)
    setupTabs()
  }

  private fun setupTabs() {
    // For example, with the available flag on and redesign on, no available tab is added; only the
    // completed tab (if enabled) appears, followed by the title style update.
    val isHomeRedesignV1Supported = featureFlagProvider.isHomeRedesignEnabled
    val isOffersEnabled =
      featureFlagProvider.isAvailableTabEnabled && !isHomeRedesignV1Supported
    val isTripsEnabled = featureFlagProvider.isCompletedTabEnabled

    if (isOffersEnabled) {
      view?.setupAvailableTab()
    }

    if (isTripsEnabled) {
      view?.setupCompletedTab()
    }

    // This call is made even when neither tab flag is set, and it comes after any tabs are
    // registered.
    view?.setupTabLayout()

    if (isHomeRedesignV1Supported) {
      view?.updateTitleStyle()
    }
  }

  fun onTabChanged(position: Int) {
    // The position counts enabled pages only, so position 1 exists only when both tabs are set up.
    if (position == 1) {
      // show the trip history bottom sheet when the second tab is selected
      view?.showTripHistoryBottomSheet()
    }
    // dismiss any snackbar currently displayed whenever the tab changes
    view?.dismissSnackBars()
  }

  /**
   * The booster view is shown only when the driver has a booster offer and redesign is off; every
   * other combination hides it.
   */
  fun setBoosterOfferState() {
    if (offersInteractor.isBoosterOfferAvailableForDriver()) {
      if (!featureFlagProvider.isHomeRedesignEnabled) {
        view?.setBoosterOfferVisible()
      } else {
        view?.setBoosterOfferGone()
      }
    } else {
      view?.setBoosterOfferGone()
    }
  }
}
