/*
 * Displays a driver's performance metrics. setupView attaches the presenter to the view lifecycle
 * and asks it for metrics, and the presenter reports back through the IMyMetricsView callbacks.
 * Those callbacks fill two FlexibleAdapter lists, set the total-trips text or switch to an error
 * state. An error hides the content sections, and a swipe refresh restores them and asks the
 * presenter to reload. HomeActivity's help menu item is shown in onResume and hidden in
 * onDestroyView.
 */
package com.miroro.sparkdriver.features.myMetrics

import eu.davidea.flexibleadapter.items.IFlexible
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.databinding.FragmentMyMetricsBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.disclaimer.uiModel.DisclaimerUiModel
import com.miroro.sparkdriver.features.home.HomeActivity
import com.miroro.sparkdriver.features.myMetrics.ui.MetricsHeaderItem
import com.miroro.sparkdriver.features.myMetrics.ui.MetricsItem
import com.miroro.sparkdriver.features.myMetrics.ui.MetricsItemListItem
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubActivity
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import javax.inject.Inject

class MyMetricsFragment : BaseFragment<FragmentMyMetricsBinding>(), IMyMetricsView {

    companion object {
        fun getFragment(): MyMetricsFragment {
            return MyMetricsFragment()
        }
    }

    @Inject
    lateinit var presenter: MyMetricsPresenter

    /**
     * Holds the header-tagged metric rows built by updateMetricItems. It is created with the
     * fragment rather than the view, so it outlives a view recreation and is reattached in
     * setupView.
     */
    private val adapter = FlexibleAdapter<IFlexible<*>>(ArrayList())
    /**
     * Holds whatever cards showUnderstandingMetricsCards receives and is bound to
     * metricsCardRecyclerView by setUnderstandingAdapter.
     */
    private val understandingMetricsAdapter = FlexibleAdapter<IFlexible<*>>(ArrayList())

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentMyMetricsBinding {
        // False is passed whatever attachToParent says, so the root is never attached to parent
        // here.
        return FragmentMyMetricsBinding.inflate(inflater, parent, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.help_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        (activity as? HomeActivity)?.showHelpMenuItem(false)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (activity as? HomeActivity)?.showHelpMenuItem(true)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        (activity as? HomeActivity)?.setTitle(R.string.menu_my_metrics)
        // The presenter is tied to viewLifecycleOwner rather than the fragment, so it follows each
        // recreated view.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        presenter.getDriverPerformanceMetrics()
        binding.lytMoreInfo.clickWithDebounce { presenter.onDetailedOverviewAboutMetricsClicked() }
        binding.tvMoreInfo.clickWithDebounce { presenter.onDetailedOverviewAboutMetricsClicked() }
        // The adapter object is a field, so rows pushed into it before this assignment still
        // appear once it is bound.
        binding.metricsRecyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshMetrics(this)
        }
        setUnderstandingAdapter()
        trackOpenScreenEvent(OpenScreen.MY_METRICS_SCREEN)
    }

    override fun updateMetricItems(metricItems: List<MetricsItem>) {
        val items = mutableListOf<IFlexible<*>>()
        // Items whose mapping returns null are dropped. For example, an overall item with 3
        // entries and an item of another type with 2 entries give 3 rows, because the second item
        // maps to an empty list.
        metricItems.forEach { item ->
            val metricItems = getMetricListItems(item)
            if (metricItems != null) {
                items.addAll(metricItems)
            }
        }
        adapter.updateDataSet(items)
    }

    override fun updateDescription() {
        //no-op
    }

    /**
     * Returns null when item.items is null, and an empty list when the type is neither overall nor
     * shopping. Otherwise it returns one MetricsItemListItem per entry, each carrying the same
     * header. Overall is checked first, so a type flagged as both gets the overall header.
     */
    private fun getMetricListItems(item: MetricsItem): List<IFlexible<*>>? {
        val headerItem = when {
            item.type.isOverall -> MetricsHeaderItem(
                R.string.metrics,
                R.string.overall_metrics_desc
            )
            item.type.isShopping -> {
                MetricsHeaderItem(
                    R.string.shopping_metrics,
                    R.string.shopping_metrics_desc
                )
            }
            else -> null
        }
        // This return leaves the whole function, not just the expression.
        val list = (item.items ?: return null)
        val metricItems = ArrayList<IFlexible<*>>()
        headerItem?.let {
            list.forEach { metric ->
                metricItems.add(MetricsItemListItem(metric, headerItem))
            }
        }
        return metricItems
    }

    private fun setUnderstandingAdapter() {
        binding.metricsCardRecyclerView.adapter = understandingMetricsAdapter
    }

    override fun updateTotalTrips(numberOfTrips: String, title: String, description: String) {
        // The string resource is formatted with numberOfTrips first and title second, so its
        // placeholders must be in that order.
        binding.tvTotalTrips.text = getString(R.string.metric_total_trips, numberOfTrips, title)
        binding.tvTotalTripsDesc.text = description
    }

    /**
     * This hides every content section. A swipe refresh makes them visible again.
     */
    override fun showErrorScreen() {
        // These five views are exactly the ones refreshMetrics switches back.
        binding.errorPlaceholder.root.visible()
        binding.metricsRecyclerView.gone()
        binding.totalTripsView.gone()
        binding.lytMoreInfo.gone()
        binding.understandingMetricsGroup.gone()
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    override fun showUnderstandingMetricsCards(items: List<IFlexible<*>>) {
        understandingMetricsAdapter.updateDataSet(items)
    }

    override fun showMetricsResourcesScreen(externalId: String) {
        startActivity(ResourcesHubActivity.createInstance(requireActivity(), externalId))
    }

    /**
     * Stops the refresh spinner at once rather than after the reload. It then undoes every
     * visibility change made by showErrorScreen and asks the presenter to reload, so a new failure
     * hides the sections again through showErrorScreen.
     */
    private fun refreshMetrics(fragment: MyMetricsFragment) {
        fragment.binding.swipeRefreshLayout.isRefreshing = false
        fragment.binding.errorPlaceholder.root.gone()
        fragment.binding.metricsRecyclerView.visible()
        fragment.binding.totalTripsView.visible()
        fragment.binding.lytMoreInfo.visible()
        fragment.binding.understandingMetricsGroup.visible()
        fragment.presenter.onSwipeRefresh()
    }
}
