/*
 * Shows an error sheet with a single OK button that dismisses it. The description is a string
 * resource id, defaulting to the offer-taken text. The factory sets the id as a plain field rather
 * than as an argument. It therefore survives recreation only through onSaveInstanceState and
 * onCreate. setupView reads the id and falls back to the default text, with a log entry, when it
 * is null.
 */
package com.miroro.sparkdriver.features.offers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.OfferErrorBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.ui.SparkDriverApplication

class OfferErrorBottomSheet(
    override val uniqueTag: String = "OfferErrorBottomSheet"
): BottomSheet<OfferErrorBottomSheetBinding>(false) {

    /**
     * Null means the instance was neither built by createInstance nor restored from saved state.
     */
    private var errorDescriptionId: Int? = null

    companion object {
        private const val ERROR_DESCRIPTION_ID = "ERROR_DESCRIPTION_ID"
        /**
         * The default means a call with no argument shows the offer-taken description.
         */
        fun createInstance(
            @StringRes errorDescriptionId: Int = R.string.offer_taken_bottom_sheet_description
        ) = OfferErrorBottomSheet().apply {
                this.errorDescriptionId = errorDescriptionId
            }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = OfferErrorBottomSheetBinding.inflate(inflater, container, attachToParent)

    override fun onAttach(context: Context) {
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    /**
     * Restores the id saved below; a saved bundle without the key yields the default description
     * id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            errorDescriptionId = it.getInt(ERROR_DESCRIPTION_ID, R.string.offer_taken_bottom_sheet_description)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when the id is null, so a later restore falls to the default in
        // onCreate.
        errorDescriptionId?.let {
            outState.putInt(ERROR_DESCRIPTION_ID, it)
        }
    }

    override fun setupView() {
        errorDescriptionId?.let {
            binding.description.text = getString(it)
        } ?: run {
            logger.printErrorLog(
                tag = "OfferErrorBottomSheet",
                message = "Fragment got recreated after Process Death or some other reason"
            )
            binding.description.text = getString(R.string.offer_taken_bottom_sheet_description)
        }

        binding.okButton.clickWithDebounce {
            dismiss()
        }
    }
}
