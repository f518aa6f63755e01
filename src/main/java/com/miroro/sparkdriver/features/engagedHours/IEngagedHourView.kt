/*
 * Callbacks the presenter invokes to render loading, results, errors and navigation. Through
 * IProgressView it also includes the progressBarVisibility toggle that the fragment overrides.
 */
package com.miroro.sparkdriver.features.engagedHours

import com.miroro.sparkdriver.data.model.engagedHours.AggregationType
import com.miroro.sparkdriver.data.model.engagedHours.EngagedHours
import com.miroro.sparkdriver.data.model.engagedHours.EngagedTime
import com.miroro.sparkdriver.features.IProgressView

interface IEngagedHourView : IProgressView {

    fun hideLoadHoursError()
    fun launchWebViewUrl(title: Int, url: String)
    fun navigateToHealthCareSubsidyScreen()
    fun setupDetails(engagedTime: EngagedTime)
    fun setupNoDataText()
    fun showErrorSnackBar()
    fun showLoadHoursError()
    fun updateChart(engagedHoursList: List<EngagedHours>, type: AggregationType)
}
