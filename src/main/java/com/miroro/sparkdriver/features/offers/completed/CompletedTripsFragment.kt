/*
 * Shows the driver's completed trips as a paged list. setupView builds the adapter, attaches the
 * presenter and asks it for the first page, and the presenter then drives the screen through the
 * ICompletedTripsView callbacks. Further pages come through a load-more footer that the presenter
 * hands in and later removes, and each page is appended after the items already shown. Tapping a
 * trip opens the completed-trip details screen, while title and trip-history sheet requests go on
 * to the parent fragment.
 */
package com.miroro.sparkdriver.features.offers.completed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.trip.TripLite
import com.miroro.sparkdriver.databinding.FragmentOfferListBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.offers.IOffersView
import com.miroro.sparkdriver.features.offers.OfferAdapter
import com.miroro.sparkdriver.features.offers.model.OfferType
import com.miroro.sparkdriver.features.offers.ui.LoadMoreButtonFooterItem
import com.miroro.sparkdriver.modules.AppModuleRouter
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The completed trips tab of the offers screen: the driver's completed trips, a page at a time,
 * each opening its trip details.
 */
class CompletedTripsFragment : BaseFragment<FragmentOfferListBinding>(), ICompletedTripsView {

    @Inject
    lateinit var presenter: CompletedTripsPresenter

    @Inject
    lateinit var appModuleRouter: AppModuleRouter

    /**
     * Set only in setupView. offerListSizeObserver reads this adapter, so using that observer
     * before setupView throws.
     */
    private lateinit var adapter: OfferAdapter

    /**
     * Remembers the footer that was added, so hideLoadMoreButton can remove that same one; null
     * when no footer is shown.
     */
    private var loadMoreFooter: LoadMoreButtonFooterItem? = null

    override val offerListSizeObserver: PublishSubject<Int>
        get() = adapter.getOfferListSizeObserver()

    override fun inject() = SparkDriverApplication.instance.component.inject(this)

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        FragmentOfferListBinding.inflate(inflater, parent, attachToParent)

    /**
     * The list and adapter are ready before the presenter is attached and asked to load, because
     * the callbacks it then makes use them. The presenter is tied to the view's lifecycle rather
     * than the fragment's.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        adapter = OfferAdapter(viewLifecycleOwner.lifecycle)
        binding.offerList.layoutManager = LinearLayoutManager(context)
        binding.offerList.adapter = adapter
        binding.noOfferView.offerType = OfferType.COMPLETED
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        presenter.initialize()
        presenter.loadInitialData()
    }

    override fun showProgressBar() = binding.includedProgressBar.loadingProgressBar.visible()

    override fun hideProgressBar() = binding.includedProgressBar.loadingProgressBar.gone()

    override fun showCompletedTrips(items: List<IFlexible<*>>) {
        binding.offerList.visible()
        // Replaces the whole list with the given items, with change animations turned on.
        adapter.updateDataSet(items, true)
    }

    override fun hideOfferList() = binding.offerList.gone()

    override fun setupNoOfferView(offerSize: Int?) = binding.noOfferView.setupViewFreelancer(offerSize)

    override fun showLoadMoreButton(footerItem: LoadMoreButtonFooterItem) {
        loadMoreFooter = footerItem
        adapter.addScrollableFooter(footerItem)
    }

    override fun hideLoadMoreButton() {
        loadMoreFooter?.let { adapter.removeScrollableFooter(it) }
        loadMoreFooter = null
    }

    override fun onLoadMoreButtonClicked() = presenter.loadMoreCompletedTrips(showProgressBar = true)

    override fun onLoadMoreSuccess(items: List<IFlexible<*>>) {
        // Appends the next page at the current item count, after what is already in the adapter.
        adapter.addItems(adapter.itemCount, items)
    }

    override fun onLoadMoreError() = binding.root.showSnackBar(R.string.error_try_again)

    override fun openTripDetail(trip: TripLite) =
        startActivity(appModuleRouter.getCompletedTripDetailsIntent(requireContext(), trip.tripExternalId))

    /**
     * Passes the request to the parent only when the parent is an IOffersView; otherwise nothing
     * happens.
     */
    override fun showTripHistoryBottomSheet() {
        (parentFragment as? IOffersView)?.showTripHistoryBottomSheet()
    }

    override fun updateTitleStyle() {
        (parentFragment as? IOffersView)?.updateTitleStyle()
    }

    override fun dismissErrorMessage() = dismissSnackBar()

    /**
     * All three load errors show the same retry snackbar.
     */
    override fun loadInitialDataError() = binding.root.showSnackBar(R.string.error_try_again)

    override fun loadCompletedError() = binding.root.showSnackBar(R.string.error_try_again)

    override fun refreshCompletedError() = binding.root.showSnackBar(R.string.error_try_again)

    companion object {
        fun createInstance() = CompletedTripsFragment()
    }
}
