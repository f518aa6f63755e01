package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.analytics.BoosterOffersAnalyticsManager
import com.miroro.sparkdriver.analytics.HomeActivityAnalyticsManager
import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager
import com.miroro.sparkdriver.analytics.MemoryStateAnalyticsManager

/**
 * The analytics managers of the home screen, handed to HomePresenter as one dependency.
 */
class HomePresenterAnalyticsManager internal constructor(
    internal val homeActivityAnalyticsManager: HomeActivityAnalyticsManager,
    val boosterOffersAnalyticsManager: BoosterOffersAnalyticsManager,
    val logoutAnalyticsManager: LogoutAnalyticsManager,
    val memoryStateAnalyticsManager: MemoryStateAnalyticsManager
)
