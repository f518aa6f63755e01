/*
 * Shows a bottom sheet warning the driver that identity verification is required, with text chosen
 * by where it was opened from. createInstance stores the source enum in the arguments, and
 * setupView reads it back and hands it to the presenter, which calls either
 * setupConfirmArrivalView or setupDropOffCompletedView. A tap on the start button goes through the
 * presenter, which calls back setResultAndDismiss to post an empty fragment result under
 * REQUEST_KEY_ID_VERIFICATION_START and close the sheet. Injection in onAttach has to happen
 * before setupView reads the presenter and analytics fields.
 */
package com.miroro.sparkdriver.features.idVerification.trip.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.UIAnalyticsManager
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.InfoBottomsheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getDrawable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class TripIdVerificationDisclaimerBottomSheet(
    override val uniqueTag: String = TripIdVerificationDisclaimerBottomSheet::class.java.simpleName
) : BottomSheet<InfoBottomsheetBinding>(false),
    ITripIdVerificationDisclaimerBottomSheetView {

    companion object {
        const val REQUEST_KEY_ID_VERIFICATION_START = "REQUEST_KEY_ID_VERIFICATION_START"
        const val ID_VERIFICATION_SOURCE = "ID_VERIFICATION_SOURCE"

        /**
         * The source travels as a Serializable fragment argument, so it is still there when the
         * fragment is recreated from its arguments.
         */
        fun createInstance(source: TripIdVerificationDisclaimerBottomSheetSource) =
            TripIdVerificationDisclaimerBottomSheet()
                .withArgs {
                    putSerializable(ID_VERIFICATION_SOURCE, source)
                }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): InfoBottomsheetBinding {
        return InfoBottomsheetBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so presenter and uiAnalyticsManager are set before any
        // later lifecycle callback reads them.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    @Inject
    lateinit var presenter: TripIdVerificationDisclaimerBottomSheetPresenter

    @Inject
    lateinit var uiAnalyticsManager: UIAnalyticsManager

    override fun setupView() {
        // Attach comes first because initialize below calls back into this view through the
        // presenter.
        presenter.attachView(this, lifecycle)
        val source =
            arguments?.let {
                // API 33 and above use the typed getSerializable, while older versions use the
                // deprecated untyped call with a safe cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(ID_VERIFICATION_SOURCE, TripIdVerificationDisclaimerBottomSheetSource::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable(ID_VERIFICATION_SOURCE) as? TripIdVerificationDisclaimerBottomSheetSource
                }
            } as TripIdVerificationDisclaimerBottomSheetSource
        presenter.initialize(source)
        binding.icon.setImageDrawable(getDrawable(R.drawable.ic_warning_red))
        binding.closeButton.gone()
        binding.okButton.text = getString(R.string.trip_id_verification_start)
        // The presenter runs before the analytics call, so the result is already posted and
        // dismiss requested when the tap is logged.
        binding.okButton.clickWithDebounce {
            presenter.onStartClicked()
            uiAnalyticsManager.idVerificationStartTapped()
        }
    }

    override fun setupConfirmArrivalView() {
        binding.title.text = getString(R.string.trip_pickup_id_verification_required_title)
        binding.description.text = getString(R.string.trip_pickup_id_verification_required_description)
    }

    override fun setupDropOffCompletedView() {
        binding.title.text = getString(R.string.trip_dropoff_id_verification_required_title)
        binding.description.text = getString(R.string.trip_dropoff_id_verification_required_description)
    }

    override fun setResultAndDismiss() {
        // The bundle is empty, so listeners only learn that the driver chose to start.
        val bundle = Bundle()
        parentFragmentManager.setFragmentResult(REQUEST_KEY_ID_VERIFICATION_START, bundle)
        dismiss()
    }
}
