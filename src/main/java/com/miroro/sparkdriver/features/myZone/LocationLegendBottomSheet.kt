/*
 * Shows a bottom sheet of legend rows, each with an icon, a heading and a description. The
 * presenter picks the home or zone variant and asks this sheet to supply matching resources. The
 * sheet hands those resources back to the presenter. The presenter pairs them by position and
 * returns the rows through showTemplateList, which fills a FlexibleAdapter list.
 */
package com.miroro.sparkdriver.features.myZone

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetNavigationLegendInfoBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.features.myZone.ui.LegendScreenTemplateListItem
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import javax.inject.Inject

class LocationLegendBottomSheet(override val uniqueTag: String = "LocationLegendBottomSheet") :
    BottomSheet<BottomSheetNavigationLegendInfoBinding>(false), ILocationLegendBottomSheetView {

    /**
     * Filled by the component injection in onAttach, so it must not be touched before that runs.
     */
    @Inject
    lateinit var presenter: LocationLegendBottomSheetPresenter

    /**
     * Created in setupView and must exist before the presenter pushes rows, or the lateinit access
     * throws.
     */
    lateinit var adapter: FlexibleAdapter<AbstractFlexibleItem<*>>

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = BottomSheetNavigationLegendInfoBinding.inflate(inflater, container, attachToParent)

    override fun onAttach(context: Context) {
        // Injection runs before the superclass attach, so the presenter is set before any later
        // lifecycle step uses it.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    /**
     * Supplies three icons, and the presenter takes the icon at each heading's position, so icon
     * order must follow heading order. Descriptions here come from the same location template
     * array that the zone variant uses.
     */
    override fun setupHomeScreenView() {

        // With no context attached, no resources are sent and the list stays empty.
        context?.resources?.let {
            presenter.setScreenResources(
                iconResources = arrayOf(
                    R.drawable.ic_high_order_volume,
                    R.drawable.ic_moderat_order_volume,
                    R.drawable.ic_low_order_volume
                ),
                lmaLegendScreenHeadings = it.getStringArray(R.array.lma_legend_home_heading_template_instructions),
                lmaLegendScreenTemplates = it.getStringArray(R.array.lma_legend_location_instruction_template_instructions)
            )
        }
    }

    /**
     * Supplies five icons, paired by position with the location headings, so keep both arrays in
     * the same order.
     */
    override fun setupMyZoneView() {

        context?.resources?.let {
            presenter.setScreenResources(
                iconResources = arrayOf(
                    R.drawable.ic_high_order_volume,
                    R.drawable.ic_moderat_order_volume,
                    R.drawable.ic_low_order_volume,
                    R.drawable.ic_your_current_location,
                    R.drawable.ic_go_current_location2
                ),
                lmaLegendScreenHeadings = it.getStringArray(R.array.lma_legend_location_heading_instruction_template_instructions),
                lmaLegendScreenTemplates = it.getStringArray(R.array.lma_legend_location_instruction_template_instructions)
            )
        }
    }

    /**
     * Order matters: the adapter is bound and the view attached before initialize, because
     * initialize calls back into setup and showTemplateList synchronously.
     */
    override fun setupView() {

        binding.iconClose.clickWithDebounce { dismiss() }
        adapter = FlexibleAdapter(ArrayList())
        binding.templateListView.adapter = adapter
        presenter.attachView(this, lifecycle)
        presenter.initialize()
    }

    /**
     * Converts each argument into a list item, keeping heading, description and icon resource as
     * given.
     */
    override fun showTemplateList(list: List<LocationListItemArguments>) {
        val templateItems = list.map {
            LegendScreenTemplateListItem(
                headingText = it.headingText,
                description = it.description,
                res = it.iconResource
            )
        }
        // Replaces the whole data set, so a repeated call shows only the latest rows.
        adapter.updateDataSet(templateItems)
    }
}
