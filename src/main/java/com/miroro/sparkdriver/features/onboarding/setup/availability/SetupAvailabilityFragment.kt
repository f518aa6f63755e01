/*
 * Shows one numbered step of the setup flow in which the driver picks their availability. Tapping
 * the button opens SelectAvailabilityActivity through a result launcher. When that screen returns
 * RESULT_OK, the button switches to a done state, and after a short pause the hosting
 * HomeSetupActivity is asked to move to the next page. onAttach must have run with a
 * HomeSetupActivity host before any click or result arrives, because both the host reference and
 * the listener come from there.
 */
package com.miroro.sparkdriver.features.onboarding.setup.availability

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.onActivityResult
import com.miroro.sparkdriver.databinding.FragmentSetupAvailabilityBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupActivity
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupListener
import com.miroro.sparkdriver.features.onboarding.setup.availability.selectAvailability.SelectAvailabilityActivity
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication

class SetupAvailabilityFragment : BaseFragment<FragmentSetupAvailabilityBinding>() {

    /**
     * Both lateinit fields are assigned only in onAttach when the host is a HomeSetupActivity;
     * with any other host, reading them throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: HomeSetupActivity
    lateinit var listener: HomeSetupListener

    companion object {

        /**
         * The page number travels in the arguments bundle so setupView can read it back, e.g.
         * createInstance(2) yields a title formatted with 2.
         */
        fun createInstance(pageNo: Int): SetupAvailabilityFragment {
            return SetupAvailabilityFragment().withArgs {
                putInt(PAGE_NUM, pageNo)
            }
        }
        private const val PAGE_NUM = "SetupAvailabilityFragment.PAGE_NUM"
    }

    /**
     * Created as a property initializer, so the launcher exists as soon as the fragment is
     * constructed, before any click can call launch.
     */
    private val selectAvailabilityActivityResultLauncher = onActivityResult { result ->
        logger.printLog("SetupAvailabilityFragment", "REQUEST_CODE_SETUP_AVAILABILITY")
        // A cancelled or non-OK result leaves the original button showing, so the user can try
        // again.
        if (result.resultCode == Activity.RESULT_OK) {
            binding.run {
                selectAvailabilityButton.gone()
                selectAvailabilityButtonDone.visible()
                selectAvailabilityDoneImage.visible()
                selectAvailabilityButtonDoneText.visible()
                // The 1500 ms delay keeps the done state visible before the pager moves on.
                postDelayed(1500L) {
                    listener.goToNextPage()
                }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentSetupAvailabilityBinding.inflate(inflater, parent, false)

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
        // With no arguments, neither the title nor the click handler is set, so the button does
        // nothing.
        arguments?.let {
            val pageNo = it.getInt(PAGE_NUM)
            // getInt returns 0 if the key is absent, giving a title numbered 0.
            binding.instructionTitleText.text = String.format(getString(R.string.setup_availability_title), pageNo)
            binding.selectAvailabilityButton.clickWithDebounce {
                launchSelectAvailability()
            }
        }
    }

    private fun launchSelectAvailability() {
        selectAvailabilityActivityResultLauncher.launch(SelectAvailabilityActivity.createInstance(activity))
    }
}
