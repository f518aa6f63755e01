/*
 * Supplies the app's repositories. Two factory functions build the authentication and availability
 * repositories from their remote and local data sources plus an analytics manager. Each returns
 * its repository typed as an interface, so callers depend only on that interface. The nested
 * Declarations interface pairs the survey-question and driver-resources repositories with their
 * contracts, but it has no bodies, so it builds nothing itself.
 */
package com.miroro.sparkdriver.di

import com.miroro.sparkdriver.analytics.AvailabilityAnalyticsManager
import com.miroro.sparkdriver.analytics.TokenAnalyticsManager
import com.miroro.sparkdriver.data.authentication.AuthenticationRepository
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.data.authentication.remote.RemoteAuthenticationData
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository
import com.miroro.sparkdriver.data.availablity.IAvailabilityDataSource
import com.miroro.sparkdriver.data.availablity.local.LocalAvailabilityData
import com.miroro.sparkdriver.data.availablity.remote.RemoteAvailabilityData
import com.miroro.sparkdriver.data.driverResources.DriverResourcesRepository
import com.miroro.sparkdriver.data.driverResources.DriverResourcesRepositoryContract
import com.miroro.sparkdriver.data.survey.SurveyQuestionRepository
import com.miroro.sparkdriver.data.survey.SurveyQuestionRepositoryContract
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository

class RepositoryModule {

    /**
     * Passes the four dependencies to the AuthenticationRepository constructor in the order it
     * declares them. Each call creates a new instance, and nothing is cached in this class.
     */
    fun providerAuthenticationRepository(
        remoteAuthenticationData: RemoteAuthenticationData,
        localAuthenticationData: LocalAuthenticationData,
        refreshTimeRepository: RefreshTimeRepository,
        tokenAnalyticsManager: TokenAnalyticsManager
    ): IAuthenticationRepository {
        return AuthenticationRepository(
            remoteAuthenticationData,
            localAuthenticationData,
            refreshTimeRepository,
            tokenAnalyticsManager
        )
    }

    /**
     * Returns an AvailabilityRepository under the IAvailabilityDataSource type, so consumers see a
     * data-source interface rather than a repository class.
     */
    fun providerAvailabilityRepository(
        remoteAvailabilityData: RemoteAvailabilityData,
        localAvailabilityData: LocalAvailabilityData,
        availabilityAnalyticsManager: AvailabilityAnalyticsManager,
    ): IAvailabilityDataSource {
        return AvailabilityRepository(remoteAvailabilityData, localAvailabilityData, availabilityAnalyticsManager)
    }

    interface Declarations {
        fun bindSurveyQuestionRepositoryContract(
            repo: SurveyQuestionRepository
        ): SurveyQuestionRepositoryContract

        fun bindDriverResourcesRepositoryContract(
            repo: DriverResourcesRepository
        ): DriverResourcesRepositoryContract
    }
}
