/*
 * Android fragment for the shuffle-order step of the trip flow, which shows its presenter's task
 * items in a list. The presenter and analytics manager are injected in inject(). In setupView the
 * presenter is attached with the view lifecycle and started with the location from the arguments.
 * After that the presenter drives the screen through the IShuffleOrderView callbacks, pushing item
 * lists that FlexibleAdapter diffs into the RecyclerView.
 */
package com.miroro.sparkdriver.features.trips.shuffleOrder

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.databinding.FragmentDeliveryProgressBinding
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

class ShuffleOrderFragment : BaseTripFlowFragment<FragmentDeliveryProgressBinding>(), IShuffleOrderView {

  @Inject
  lateinit var presenter: ShuffleOrderPresenter
  @Inject
  lateinit var tripAnalyticsManager: TripAnalyticsManager
  /**
   * Read lazily from the "Location" argument that getInstance writes, and null if no arguments or
   * location were set.
   */
  private val location: Location? by lazy { arguments?.getParcelable<Location>("Location") }
  private lateinit var adapter: FlexibleAdapter<IFlexible<*>>

  override fun inflateBinding(inflater: LayoutInflater,
                              parent: ViewGroup?,
                              attachToParent: Boolean): FragmentDeliveryProgressBinding =
    FragmentDeliveryProgressBinding.inflate(inflater, parent, false)

  override fun inject() {
    SparkDriverApplication.instance.component.inject(this)
  }

  override fun navigateToNextScreen() {
    listener?.onNextTripStep()
  }

  override fun onDestroyView() {
    // Runs before super so the adapter is emptied and unhooked from the RecyclerView while the
    // binding is still available.
    adapter.clear()
    binding.taskList.adapter = null
    super.onDestroyView()
  }

  override fun progressBarVisibility(show: Boolean) {
    binding.includedProgressBar.loadingProgressBar.visibility = if (show) View.VISIBLE else View.GONE
  }

  override fun setToolBarTitle() {
    setTitle(getString(R.string.shuffle_order))
  }

  override fun setupView(savedInstanceState: Bundle?) {
    trackOpenScreenEvent(OpenScreen.SHUFFLE_DELIVERY_SCREEN)
    // The adapter must exist before presenter.initialize, because the presenter may call
    // showTaskList, which uses the lateinit adapter.
    adapter = FlexibleAdapter<IFlexible<*>>(mutableListOf()).apply {
      setAnimateChangesWithDiffUtil(true)
    }
    binding.taskList.adapter = adapter
    binding.taskList.isNestedScrollingEnabled = false
    presenter.attachView(this, viewLifecycleOwner.lifecycle)
    presenter.initialize(location)
  }

  override fun showBackButton(): Boolean {
    return true
  }

  override fun showShuffleError() {
    showErrorSnackBar(binding.root, R.string.shuffle_error)
  }

  override fun showTaskList(taskList: List<IFlexible<*>>) {
    adapter.updateDataSet(taskList)
  }

  override fun showToolbarBackButton() {
    // Clears the toolbar's existing indicator before enabling the back button.
    baseActivity?.removeToolbarIndicator()
    enableBackButton()
  }

  companion object {
    fun getInstance(location: Location?): ShuffleOrderFragment {
      return ShuffleOrderFragment().withArgs {
        putParcelable("Location", location)
      }
    }
  }
}
