/*
 * Shows a pager of offer and completed-trip pages under tabs, where the presenter decides which
 * pages exist. setupView attaches the presenter, which calls setupAvailableTab and
 * setupCompletedTab to register pages on the shared adapter, and then calls setupTabLayout to bind
 * the pager, the tabs and the page listener. Page changes go to presenter.onTabChanged. On each
 * resume the presenter decides booster visibility, and that result is relayed to the listener
 * given to getNewInstance. The tab index and push flag live in the arguments, while the listener
 * is held only in a field set by getNewInstance.
 */
package com.miroro.sparkdriver.features.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.FragmentsAdapter
import com.miroro.sparkdriver.databinding.FragmentOffersBinding
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferToggleViewListener
import com.miroro.sparkdriver.features.offers.available.AvailableOffersFragment
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsFragment
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class OffersFragment : BaseFragment<FragmentOffersBinding>(), IOffersView {

  @Inject
  lateinit var presenter: OffersPresenter

  /**
   * Read once on first use; it is false when there are no arguments or the key is absent.
   */
  private val isFromPush: Boolean by lazy {
    arguments?.getBoolean(BUNDLE_IS_ORIGIN_FROM_PUSH) ?: false
  }

  /**
   * Pages become children of this fragment; pages must be added through the setup*Tab calls before
   * setupTabLayout assigns the adapter.
   */
  private val offersPagerAdapter: FragmentsAdapter by lazy {
    FragmentsAdapter(childFragmentManager)
  }

  /**
   * A single lazy instance serves both as the pager page and as the target of refreshOffersData.
   */
  private val availableOffersFragment: AvailableOffersFragment by lazy {
    AvailableOffersFragment.createInstance(isFromPush)
  }

  private val completedTripsFragment: CompletedTripsFragment by lazy {
    CompletedTripsFragment.createInstance()
  }

  private var boosterOfferToggleViewListener: BoosterOfferToggleViewListener? = null

  override fun inflateBinding(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): FragmentOffersBinding = FragmentOffersBinding.inflate(inflater, parent, false)

  override fun setupView(savedInstanceState: Bundle?) {
    activity?.setTitle(R.string.menu_trips_title)
    presenter.attachView(this, viewLifecycleOwner.lifecycle)
  }

  /**
   * getInt yields 0 when TAB is missing, and getTabAt returns null for an index past the added
   * tabs, so a bad index leaves the current tab unchanged.
   */
  private fun selectInitialTab() {
    arguments?.let { args ->
      val tabIndex = args.getInt(TAB)
      // The index counts only tabs actually added, so when the available tab is disabled, index 0
      // is the completed tab.
      val tab = binding.offersTabs.getTabAt(tabIndex)
      if (tab != null && !tab.isSelected) {
        tab.select()
      }
    }
  }

  override fun updateTitleStyle() {
    binding.offersTabs.setSelectedTabIndicatorColor(
      ContextCompat.getColor(
        requireContext(),
        R.color.colorPrimaryDark
      )
    )
  }

  override fun showTripHistoryBottomSheet() {
    showBottomSheet(
      CompletedTripInfoBottomSheet.createInstance()
    )
  }

  override fun dismissSnackBars() {
    // This reaches every child fragment of type BaseFragment, not only the pager pages.
    childFragmentManager.fragments.filterIsInstance<BaseFragment<*>>().forEach {
      it.dismissSnackBar()
    }
  }

  /**
   * This passes the raw pager position, and the presenter gives position 1 special handling.
   */
  private val onTabChangeListener: ViewPager.OnPageChangeListener =
    object : ViewPager.SimpleOnPageChangeListener() {

      override fun onPageSelected(position: Int) {
        presenter.onTabChanged(position)
      }
    }

  override fun inject() {
    SparkDriverApplication.instance.component.inject(this)
  }

  override fun onResume() {
    super.onResume()
    presenter.setBoosterOfferState()
  }

  /**
   * The initial tab from the arguments is selected again before the available page is refreshed.
   */
  fun refreshOffersData() {
    selectInitialTab()
    availableOffersFragment.refreshData()
  }

  override fun setBoosterOfferGone() =
    boosterOfferToggleViewListener?.hideBoosterOfferView()

  override fun setBoosterOfferVisible() =
    boosterOfferToggleViewListener?.showBoosterOfferView()

  override fun setupAvailableTab() {
    offersPagerAdapter.addFragmentProvider(
      availableOffersFragment, getString(R.string.tab_trips_offer)
    )
  }

  override fun setupCompletedTab() {
    offersPagerAdapter.addFragmentProvider(
      completedTripsFragment, getString(R.string.menu_trips_title)
    )
  }

  /**
   * Steps run in order: adapter, then tab binding, then listener, then selection. Because the
   * listener is added before selectInitialTab, an argument tab of 1 fires onPageSelected(1), which
   * opens the trip history sheet.
   */
  override fun setupTabLayout() {
    binding.offersViewpager.adapter = offersPagerAdapter
    binding.offersTabs.setupWithViewPager(binding.offersViewpager)
    binding.offersViewpager.addOnPageChangeListener(onTabChangeListener)
    selectInitialTab()
  }

  companion object {
    private const val TAB = "tab"
    private const val BUNDLE_IS_ORIGIN_FROM_PUSH =
      "OffersFragment.BUNDLE_IS_ORIGIN_FROM_PUSH"

    /**
     * tab and isFromPush go into the arguments bundle, while the listener is assigned directly on
     * the new instance.
     */
    fun getNewInstance(
      tab: Int,
      isFromPush: Boolean = false,
      listener: BoosterOfferToggleViewListener?
    ): OffersFragment = OffersFragment().withArgs {
      putInt(TAB, tab)
      putBoolean(BUNDLE_IS_ORIGIN_FROM_PUSH, isFromPush)
    }.apply {
      this.boosterOfferToggleViewListener = listener
    }
  }
}
