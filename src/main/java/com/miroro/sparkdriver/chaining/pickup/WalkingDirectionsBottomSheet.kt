/*
 * Shows a bottom sheet at pickup with three buttons: continue the return, get walking directions,
 * or close. onAttach injects the presenter. setupView attaches this view to it, hands it the
 * ReturnReason from the arguments and wires each debounced button to a presenter call. The
 * presenter calls back continueReturn or openMaps. Each posts a result under
 * REQUEST_KEY_WALKING_DIRECTIONS_CTA on the activity's supportFragmentManager, with a BtnAction
 * stored under BUNDLE_KEY, and then dismisses the sheet.
 */
package com.miroro.sparkdriver.chaining.pickup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.databinding.WalkingDirectionsBottomsheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class WalkingDirectionsBottomSheet(override val uniqueTag: String = "WalkingDirectionsBottomSheet") :
    BottomSheet<WalkingDirectionsBottomsheetBinding>(false), IWalkingDirectionsBtmSheetView {
    @Inject
    lateinit var presenter: WalkingDirectionsBtmSheetPresenter

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        WalkingDirectionsBottomsheetBinding.inflate(inflater, parent, attachToParent)

    override fun setupView() {
        presenter.attachView(this, lifecycle)
        // The cast is non-null, so building the sheet without createInstance, which leaves no
        // arguments or no RETURN_REASON entry, throws here.
        val returnReason = arguments?.getSerializable(RETURN_REASON) as ReturnReason
        presenter.initialize(returnReason = returnReason)
        binding.returnOrderButton.clickWithDebounce {
            presenter.onReturnOrderClicked()
        }
        binding.walkingButton.clickWithDebounce {
            presenter.onWalkingDirectionButtonClicked()
        }
        binding.closeButton.clickWithDebounce {
            presenter.onCloseClicked()
        }
    }

    /**
     * Only ACTION_RETURN_ORDER goes into the result; returnReason is not put into the bundle.
     */
    override fun continueReturn(returnReason: ReturnReason) {
        val result = Bundle()
        result.putSerializable(BUNDLE_KEY, BtnAction.ACTION_RETURN_ORDER)
        // When the sheet has no activity, no result is posted, but dismiss still runs.
        activity?.supportFragmentManager?.setFragmentResult(REQUEST_KEY_WALKING_DIRECTIONS_CTA, result)
        dismiss()
    }

    /**
     * This has the same shape as continueReturn; acting on ACTION_WALKING_DIRECTION is left to
     * whoever listens for the request key.
     */
    override fun openMaps() {
        val bundle = Bundle()
        bundle.putSerializable(BUNDLE_KEY, BtnAction.ACTION_WALKING_DIRECTION)
        activity?.supportFragmentManager?.setFragmentResult(REQUEST_KEY_WALKING_DIRECTIONS_CTA, bundle)
        dismiss()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit presenter is set before later
        // lifecycle steps read it. Reading it uninjected throws
        // UninitializedPropertyAccessException.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    companion object {
        const val REQUEST_KEY_WALKING_DIRECTIONS_CTA = "REQUEST_KEY_WALKING_DIRECTIONS_CTA"
        /**
         * Argument key written by createInstance and read back in setupView.
         */
        const val RETURN_REASON = "REJECT_REASON"
        const val BUNDLE_KEY = "BUNDLE_KEY"
        fun createInstance(returnReason: ReturnReason) =
            WalkingDirectionsBottomSheet().withArgs {
                putSerializable(RETURN_REASON, returnReason)
            }

        /**
         * Tells the result listener which button the driver pressed.
         */
        enum class BtnAction {
            ACTION_RETURN_ORDER,
            ACTION_WALKING_DIRECTION,
        }
    }
}
