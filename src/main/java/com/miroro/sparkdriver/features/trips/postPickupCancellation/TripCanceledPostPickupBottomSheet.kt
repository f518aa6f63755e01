/*
 * Shows a bottom sheet telling the driver a trip was canceled after pickup, with a title and an
 * HTML-formatted description. createInstance puts both strings in the arguments bundle and keeps
 * the optional callback on the instance. setupView reads the strings back, and the single button
 * runs the callback before dismissing the sheet.
 */
package com.miroro.sparkdriver.features.trips.postPickupCancellation

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.SwTripCanceledNotificationBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication

private const val TAG = "TripCanceledPostPickupBottomSheet"

private const val TITLE_EXTRA = "$TAG.TITLE_EXTRA"

private const val DESCRIPTION_EXTRA = "$TAG.DESCRIPTION_EXTRA"

class TripCanceledPostPickupBottomSheet(override val uniqueTag: String = TAG) :
    BottomSheet<SwTripCanceledNotificationBinding>(false) {

    /**
     * Set only through createInstance and held on this instance rather than in the arguments, so a
     * sheet built any other way has none and its button only dismisses.
     */
    private var onConfirmCancellation: (() -> Unit)? = null

    companion object {
        /**
         * Creates an instance of [TripCanceledPostPickupBottomSheet]
         * @param title title of the pop up
         * @param description description of the pop up
         */
        fun createInstance(
            title: String,
            description: String,
            onConfirmCancellation: (() -> Unit)? = null,
        ): TripCanceledPostPickupBottomSheet =
            TripCanceledPostPickupBottomSheet().withArgs {
                putString(TITLE_EXTRA, title)
                putString(DESCRIPTION_EXTRA, description)
            }.apply {
                this.onConfirmCancellation = onConfirmCancellation
            }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected members are set before the base class's
        // attach logic can use them.
        SparkDriverApplication.getInstance().component.inject(this)
        super.onAttach(context)
    }

    override fun setupView() {
        with(binding) {
            // With either string missing, the texts keep their layout defaults and only a log line
            // is written; the button still works.
            if (hasNecessaryArguments()) {
                tripCanceledTitle.text = arguments?.getString(TITLE_EXTRA)
                // The description may carry HTML markup; flag 0 selects the legacy parsing mode.
                tripCanceledMessage.text =
                    Html.fromHtml(arguments?.getString(DESCRIPTION_EXTRA), 0)
            } else {
                logger.printLog(TAG, "Pass all the necessary arguments to $this")
            }

            okButton.setText(R.string.got_it)
            okButton.clickWithDebounce {
                onConfirmCancellation?.invoke()
                dismissBottomSheet()
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): SwTripCanceledNotificationBinding =
        SwTripCanceledNotificationBinding.inflate(inflater, parent, attachToParent)

    /**
     * A String is Serializable, so getSerializable returns the value stored with putString; a
     * missing key gives null, which fails the is String check.
     */
    private fun hasNecessaryArguments(): Boolean =
        arguments?.getSerializable(TITLE_EXTRA) is String && arguments?.getSerializable(
            DESCRIPTION_EXTRA
        ) is String
}
