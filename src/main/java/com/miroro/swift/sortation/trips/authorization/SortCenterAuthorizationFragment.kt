/*
 * Shows the access code of the current sortation trip and lets the driver move past authorization.
 * The fragment is a passive view. Its presenter is attached in setupView, loads the trip right
 * away and drives every widget through the ISortCenterAuthorize callbacks. A swipe on the root
 * reloads with a forced refresh. The proceed button asks the presenter what to do, and
 * proceedToNextStep hands control to the flow listener.
 */
package com.miroro.swift.sortation.trips.authorization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.SortCenterAuthorizationBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.invisible
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.model.TripType
import com.miroro.swift.sortation.trips.confirmArrival.BaseSortationFlowFragment
import javax.inject.Inject

/**
 * [SortCenterAuthorizationFragment] This class is the fragment that presents the access code
 * of the current sortation trip.
 * And also it configures the access code and instructions if exists to proceed forward.
 */
class SortCenterAuthorizationFragment : BaseSortationFlowFragment<SortCenterAuthorizationBinding>(),
        ISortCenterAuthorize {

    /**
     * Field-injected through the application component. Because it is lateinit, reading it before
     * inject has run throws.
     */
    @Inject
    lateinit var presenter: SortCenterAuthorizePresenter

    /**
     * attachToParent is ignored, and the binding is always inflated unattached.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SortCenterAuthorizationBinding =
            SortCenterAuthorizationBinding.inflate(inflater, parent, false)

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Attaching triggers the first, non-forced trip load, so the view must be ready to receive
        // callbacks from here on.
        presenter.attachView(this, lifecycle)
        setBackButtonAsCloseIcon()
        setTitle(R.string.authorization_required)
        // A pull-to-refresh reloads the trip with forceRefresh true. The spinner is cleared by
        // hideRefresh when the load finishes.
        binding.root.setOnRefreshListener { presenter.loadTrip(true) }
        // The spread operator turns the IntArray into the vararg that setColorSchemeColors
        // expects.
        binding.root.setColorSchemeColors(*resources.getIntArray(R.array.swipe_refresh_colors))
        setupProceedBtn()
    }

    private fun setupProceedBtn() {
        // The button starts disabled and is only enabled by the presenter after it has checked a
        // loaded trip.
        disableProceedBtn()
        // The debounce keeps rapid taps from sending several proceed requests.
        binding.btnProceed.clickWithDebounce {
            presenter.handleProceedClick()
        }
    }

    override fun disableProceedBtn() {
        // Dimming to half opacity gives the disabled state a visible cue.
        binding.btnProceed.alpha = 0.5f
        binding.btnProceed.isEnabled = false
    }

    override fun enableProceedBtn() {
        binding.btnProceed.isEnabled = true
        binding.btnProceed.alpha = 1.0f
    }

    override fun showAccessCode(accessCode: String) {
        binding.securityCodeValueView.text = accessCode
    }

    override fun showErrorSnackBar() {
        // The refresh indicator is stopped here as well, so a failed pull doesn't leave it
        // spinning.
        binding.root.isRefreshing = false
        showErrorSnackBar(
                binding.root,
                getString(R.string.network_error),
                R.color.sw_dark_red
        )
    }

    override fun showInstructionView() {
        binding.accessInstructionView.visible()
    }

    override fun hideInstructionView() {
        // invisible keeps the view's layout space, so the screen does not shift when the
        // instructions toggle.
        binding.accessInstructionView.invisible()
    }

    override fun proceedToNextStep() {
        // If no listener is set, the tap has no effect.
        listener?.onNextTripStep()
    }

    override fun showProgressBar() {
        binding.loadingProgressBar.visible()
    }

    override fun hideProgressBar() {
        // gone removes the bar from layout, unlike the instruction view.
        binding.loadingProgressBar.gone()
    }

    override fun hideRefresh() {
        binding.root.isRefreshing = false
    }

    override fun setProceedButtonText(tripType: TripType) {
        binding.btnProceed.setButtonTitle(
            if (tripType == TripType.SC_DDU) {
                R.string.proceed_to_scan_door
            } else {
                R.string.proceed
            }
        )
    }
}
