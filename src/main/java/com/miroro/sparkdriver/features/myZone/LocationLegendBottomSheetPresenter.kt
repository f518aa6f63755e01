/*
 * Builds legend rows for the location legend sheet. initialize reads a feature flag and asks the
 * view for either its home or its zone resources. The view answers through setScreenResources,
 * which turns the arrays into rows and pushes them back to the view.
 */
package com.miroro.sparkdriver.features.myZone

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import javax.inject.Inject

class LocationLegendBottomSheetPresenter: LifecyclePresenter<ILocationLegendBottomSheetView>() {

    @Inject
    lateinit var featureFlagProvider: FeatureFlagProvider

    /**
     * Makes one row per heading and pairs it by index with a description and an icon. If the
     * description array is null or shorter, the description falls back to "". For example, 3
     * headings with 2 templates give a third row with an empty description.
     */
    private fun prepareTemplateList(
        lmaLegendScreenHeadings: Array<String>,
        lmaLegendScreenTemplates: Array<String>?,
        iconResources:Array<Int>
    ): List<LocationListItemArguments> {

        val legendTemplateList: MutableList<LocationListItemArguments> = mutableListOf()
        lmaLegendScreenHeadings.forEachIndexed { index, _ ->
            legendTemplateList.add(
                LocationListItemArguments(
                    headingText = lmaLegendScreenHeadings[index],
                    description = lmaLegendScreenTemplates?.getOrNull(index) ?: "",
                    iconResource = iconResources[index]
                )
            )
        }

        return legendTemplateList
    }

    private fun setupTemplates(
        iconResources:Array<Int>,
        lmaLegendScreenHeadings: Array<String>,
        lmaLegendScreenTemplates: Array<String>
    ) {
        // If no view is attached, the rows are built and then dropped.
        view?.showTemplateList(
            prepareTemplateList(
                lmaLegendScreenHeadings,
                lmaLegendScreenTemplates,
                iconResources
            )
        )
    }

    fun initialize() {
        // The flag only chooses which view callback runs, and that callback then calls
        // setScreenResources.
        if(featureFlagProvider.isHomeRedesignEnabled) view?.setupHomeScreenView() else view?.setupMyZoneView()
    }

    fun setScreenResources(
        iconResources: Array<Int>,
        lmaLegendScreenHeadings: Array<String>,
        lmaLegendScreenTemplates: Array<String>
    ){
        setupTemplates(
            iconResources,
            lmaLegendScreenHeadings,
            lmaLegendScreenTemplates
        )
    }
}
