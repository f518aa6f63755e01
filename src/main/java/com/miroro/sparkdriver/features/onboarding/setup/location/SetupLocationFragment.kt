/*
 * Shows an onboarding page where the driver picks a delivery area. The button launches the
 * delivery-area update activity. When that activity returns a result, the button is swapped for a
 * done indicator, and after a 1.5 second delay the host's listener moves to the next page. The
 * host must be HomeSetupActivity, since onAttach is the only place activity and listener are set
 * and both are lateinit. createInstance passes the page number as a fragment argument, and
 * setupView formats it into the title.
 */
package com.miroro.sparkdriver.features.onboarding.setup.location

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.databinding.FragmentSetupLocationBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdateActivity
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupActivity
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupListener
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication

class SetupLocationFragment : BaseFragment<FragmentSetupLocationBinding>() {

    private lateinit var activity: HomeSetupActivity
    /**
     * Set only in onAttach when the host is a HomeSetupActivity; with any other host, reading it
     * throws because it is lateinit.
     */
    internal lateinit var listener: HomeSetupListener

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSetupLocationBinding {
        return FragmentSetupLocationBinding.inflate(inflater, parent, false)
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeSetupActivity) {
            listener = context
            activity = context
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // A missing PAGE_NUM key yields 0 from getInt, so the title shows page 0; with null
        // arguments the title text is left as inflated.
        arguments?.getInt(PAGE_NUM)?.let {
            binding.instructionTitleText.text = String.format(getString(R.string.setup_location_title), it)
        }

        binding.selectLocationButton.clickWithDebounce {
            selectLocation()
        }
    }

    private val availabilityDeliveryAreaUpdateActivityResultLauncher = onActivityOkResult(this) {
        logger.printLog("SetupLocationFragment", "REQUEST_CODE_NEW_DELIVERY_AREA")

        binding.run {
            selectLocationButton.gone()
            selectLocationButtonDone.visible()
            selectLocationButtonDoneImage.visible()
            selectLocationButtonDoneText.visible()
        }

        // Holds the done state on screen for 1500 ms before the listener changes pages.
        postDelayed(ANIMATION_DELAY_MILLI) {
            listener.goToNextPage()
        }
    }

    private fun selectLocation() {

        availabilityDeliveryAreaUpdateActivityResultLauncher.launch(
            AvailabilityDeliveryAreaUpdateActivity.createInstance(activity)
        )
        // Called right after launch, so the new activity enters with the push_up animations
        // instead of the default transition.
        activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)
    }

    companion object {
        /**
         * Storing the page number in arguments lets it survive fragment recreation; setupView
         * reads it back.
         */
        fun createInstance(pageNo: Int): SetupLocationFragment {
            return SetupLocationFragment().withArgs {
                putInt(PAGE_NUM, pageNo)
            }
        }

        private const val PAGE_NUM = "SetupLocationFragment.PAGE_NUM"
        private const val ANIMATION_DELAY_MILLI = 1500L
    }
}
