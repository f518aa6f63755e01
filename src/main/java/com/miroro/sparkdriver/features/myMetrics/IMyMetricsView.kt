/*
 * Declares the callbacks a metrics presenter uses to drive the screen, on top of IProgress. The
 * first four must be implemented, while the last three have empty default bodies, so an
 * implementer can ignore them.
 */
package com.miroro.sparkdriver.features.myMetrics

import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.features.disclaimer.uiModel.DisclaimerUiModel
import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.features.myMetrics.ui.MetricsItem

interface IMyMetricsView : IProgress {
    fun showErrorScreen()
    fun updateMetricItems(metricItems: List<MetricsItem>)
    fun updateTotalTrips(numberOfTrips: String, title: String, description: String)
    fun updateDescription()
    fun showUnderstandingMetricsCards(items: List<IFlexible<*>>) {}
    fun showMetricsResourcesScreen(externalId: String) {}
    fun showDisclaimer(disclaimerUiModel: DisclaimerUiModel) {}
}
