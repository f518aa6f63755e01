/*
 * Shows a bottom sheet explaining one earnings item. Its content comes either from a serialized
 * EarningDetails or from a pair of string resource ids, which one of the two createInstance
 * overloads stores in the fragment arguments. setupView reads those arguments and takes the detail
 * path or the resource path. The detail path sets the title and an optional message, and for
 * accepted types it reveals a secondary button that opens another screen and then dismisses the
 * sheet. The resource path sets the title and an HTML description and relabels the OK button; on
 * both paths the OK button dismisses the sheet.
 */
package com.miroro.sparkdriver.features.earning

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.common.ui.WebViewActivity
import com.miroro.sparkdriver.data.model.earnings.EarningDetails
import com.miroro.sparkdriver.databinding.InfoBottomsheetBinding
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.earning.ui.EarningDetailType
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyActivity

class EarningDetailBottomSheet(override val uniqueTag: String = "EarningDetailBottomSheet") :
    BottomSheet<InfoBottomsheetBinding>(false) {

    companion object {
        /**
         * setupView checks EARNING_DETAIL first, so TITLE and DESCRIPTION are read only when that
         * key is absent, as in sheets built by the resource-id overload.
         */
        private const val EARNING_DETAIL = "EarningDetailBottomSheet.EARNING_DETAIL"
        private const val TITLE = "EarningDetailBottomSheet.TITLE"
        private const val DESCRIPTION = "EarningDetailBottomSheet.DESCRIPTION"

        fun createInstance(earningDetails: EarningDetails) =
            EarningDetailBottomSheet().withArgs {
                putSerializable(EARNING_DETAIL, earningDetails)
            }

        /**
         * name and description are string resource ids, not text; setupView resolves them.
         */
        fun createInstance(name: Int, description: Int) =
            EarningDetailBottomSheet().withArgs {
                putInt(TITLE, name)
                putInt(DESCRIPTION, description)
            }
    }

    private fun setDescription(description: String) {
        binding.description.text = description
    }

    private fun setTitle(name: String) {
        binding.title.text = name
    }

    /**
     * Unlike the String overload, this one treats the resource as HTML, so markup in it is
     * rendered rather than shown literally.
     */
    private fun setDescription(description: Int) {
        binding.description.text = Html.fromHtml(getString(description), Html.FROM_HTML_MODE_LEGACY)
    }

    private fun setTitle(name: Int) {
        binding.title.text = getString(name)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): InfoBottomsheetBinding =
        InfoBottomsheetBinding.inflate(inflater, parent, attachToParent)

    /**
     * Passes the earning name to WebViewActivity along with the URL.
     */
    internal fun launchLearnMoreUrl(
        context: Context,
        earningDetailsName: String,
        learnMoreUrl: String
    ) {
        startActivity(WebViewActivity.newIntent(context, learnMoreUrl, earningDetailsName))
    }

    private fun setupEarningDetails(earningDetails: EarningDetails) {
        val binding = binding
        setTitle(earningDetails.name)

        // Show message if present
        earningDetails.message?.let { setDescription(it) }

        // The secondary button is shown only for types that EarningDetailType.isValid accepts; for
        // other types it is left as the layout defines it.
        if (EarningDetailType.isValid(earningDetails.type)) {
            setupSecondaryButton(binding, earningDetails)
        }
    }

    private fun setupSecondaryButton(
        binding: InfoBottomsheetBinding,
        earningDetails: EarningDetails
    ) {
        binding.secondaryButton.apply {
            visible()
            clickWithDebounce {
                // Adjustment payments open a fixed learn-more page; every other valid type opens
                // HealthCareSubsidyActivity.
                if (EarningDetailType.isEarningsAdjustmentPayment(earningDetails.type)) {
                    launchLearnMoreUrl(
                        context,
                        earningDetails.name,
                        "https://docs.example/documents/us/v1/Prop22Earnings"
                    )
                } else {
                    startActivity(HealthCareSubsidyActivity.createInstance(context))
                }

                // Dismissing after either launch keeps the sheet from still being open when the
                // user comes back.
                dismiss()
            }
        }
    }

    override fun setupView() {
        arguments?.let {
            val earningDetails = it.getSerializable(EARNING_DETAIL)
            if (earningDetails != null)
                setupEarningDetails(earningDetails as EarningDetails)
            else {
                val title = it.getSerializable(TITLE)
                val description = it.getSerializable(DESCRIPTION)

                // getInt returns 0 for a missing key, so each value is applied only when it was
                // stored as an Int; otherwise the layout text stays.
                if (title is Int) {
                    setTitle(it.getInt(TITLE))
                }
                if (description is Int) {
                    setDescription(it.getInt(DESCRIPTION))
                }
                // Only the resource path relabels the OK button.
                binding.okButton.setText(getString(R.string.got_it))
            }
        }

        // Set up on both paths, so the OK button always dismisses.
        binding.okButton.clickWithDebounce {
            dismiss()
        }
    }
}
