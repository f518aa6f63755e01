/*
 * Decides which onboarding cards a driver sees and keeps the stored onboarding config and its
 * shown flag in step with the server. retrieveOnboardingFlags fetches feature flags, resets the
 * shown flag when the config version changed or none was stored, then saves the new config.
 * getOnBoardingCardDetails later filters that stored config. setOnBoardingStatus marks onboarding
 * as shown, after which getOnBoardingCardDetails returns an empty list until a version change
 * resets the flag.
 */
package com.miroro.sparkdriver.features.onboarding

import com.miroro.sparkdriver.common.featureflag.FeatureFlagManager
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.DriverType
import com.miroro.sparkdriver.data.model.featureflag.CardDetails
import com.miroro.sparkdriver.data.model.featureflag.FeatureFlagResponse
import com.miroro.sparkdriver.data.model.featureflag.OnboardingConfig
import com.miroro.sparkdriver.sharedprefs.OnBoardingConfigRepository
import io.reactivex.Single
import javax.inject.Inject

class OnBoardingInteractor @Inject constructor(
    private val featureFlagManager: FeatureFlagManager, private val onBoardingConfigRepository: OnBoardingConfigRepository
) {

    /**
     * Function to get the list of cards to be shown to a Spark freelancer driver
     */
    fun getOnBoardingCardDetails(driver: Driver): Single<List<CardDetails>> {
        // Stays null unless every gate below passes; the return turns null into an empty list, so
        // callers never receive null.
        var onBoardingCardDetails: ArrayList<CardDetails>? = null
        // Only Spark freelancers who have not yet been marked as having seen onboarding get any
        // cards.
        if (driver.isSparkFreelancer && isEligibleToShowOnBoarding()) {
            val onboardingConfig = onBoardingConfigRepository.getOnboardingConfig()

            onboardingConfig?.let { config ->
                config.cardDetails?.let { cardDetailsList ->
                    onBoardingCardDetails = ArrayList()
                    // Cards keep their config order. A card passes when its feature equals
                    // "alwaysShow" ignoring case, or the repository reports that feature enabled,
                    // and its supportedVersion is at most 2130138. For example, an enabled card
                    // with supportedVersion 2130139 is dropped.
                    cardDetailsList.forEach { cardDetails ->
                        val isCardEnabled = ("alwaysShow".equals(cardDetails.feature, true) ||
                                onBoardingConfigRepository.isCardFeatureEnabled(cardDetails.feature))
                        val isCardVersionSupported = cardDetails.supportedVersion <= 2130138

                        if (isCardEnabled && isCardVersionSupported) {
                            onBoardingCardDetails?.add(cardDetails)
                        }
                    }
                }
            }
        }

        // The repository reads above run when this method is called, not when the Single is
        // subscribed.
        return Single.just(onBoardingCardDetails ?: emptyList())
    }

    /**
     * Eligible until the repository stores the shown flag as true.
     */
    fun isEligibleToShowOnBoarding() = !onBoardingConfigRepository.isOnBoardingShown()

    /**
     * Get the current onboarding flags from server
     * Returns OnboardingConfig
     */
    fun retrieveOnboardingFlags(market: String?, driverType: DriverType?): Single<OnboardingConfig?> {
        // A null market goes through orEmpty and a null driver type falls back to REGULAR before
        // the request.
        return featureFlagManager.retrieveFeatureFlags(market.orEmpty(), driverType ?: DriverType.REGULAR)
            .flatMap { featureFlagResponse: FeatureFlagResponse ->
                val onboardingConfig = onBoardingConfigRepository.getOnboardingConfig()
                onboardingConfig?.let {
                    // Compared before the overwrite below. When the stored and fetched versions
                    // differ, or nothing was stored, the shown flag is cleared so the new cards
                    // appear again.
                    if (it.version != featureFlagResponse.onboarding?.version) {
                        onBoardingConfigRepository.setOnBoardingShown(false)
                    }
                } ?: kotlin.run {
                    onBoardingConfigRepository.setOnBoardingShown(false)
                }

                // The fetched onboarding section replaces the stored one even when it is null.
                onBoardingConfigRepository.setOnboardingConfig(featureFlagResponse.onboarding)

                Single.just(featureFlagResponse.onboarding)
            }
    }

    /**
     * Save whether the onboarding has been shown
     *
     */
    fun setOnBoardingStatus(isOnBoardingShown: Boolean = true) {
        // Defaults to true, which is how the presenter records completion after the last page.
        onBoardingConfigRepository.setOnBoardingShown(isOnBoardingShown)
    }
}
