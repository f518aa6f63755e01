/*
 * Shows the app-rating prompt as a bottom sheet and passes each button press to
 * AppRatingPresenter, which records the choice and decides when to dismiss. When the presenter
 * asks for a rating, displayAppRating starts the review flow through IReviewManagerWrapper and
 * reports the result back to the presenter.
 */
package com.miroro.sparkdriver.features.appRating

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.InfoBottomsheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getDrawable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.wrapper.IReviewManagerWrapper
import javax.inject.Inject

class AppRatingBottomSheet(override val uniqueTag: String = "AppRatingBottomSheet") :
        BottomSheet<InfoBottomsheetBinding>(false), IAppRatingView {

    companion object {
        /**
         * Uses the default uniqueTag, so every instance made here carries the same tag.
         */
        fun createInstance() = AppRatingBottomSheet()
    }

    @Inject
    lateinit var presenter: AppRatingPresenter

    @Inject
    lateinit var reviewManager: IReviewManagerWrapper

    override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
    ): InfoBottomsheetBinding = InfoBottomsheetBinding.inflate(inflater, parent, attachToParent)

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets presenter and reviewManager before setupView reads
        // them; reading a lateinit field before it is set throws.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun setupView() {
        // Attaching the view also logs that the sheet was displayed.
        presenter.attachView(this, lifecycle)
        binding.apply {
            title.text = getString(R.string.app_rating_popup_title)
            description.gone()
            icon.setImageDrawable(getDrawable(R.drawable.ic_callout))

            secondaryButton.apply {
                visible()
                text = getString(R.string.app_rating_popup_secondary_button)
                clickWithDebounce { presenter.onUserRefusedToRate() }
            }

            okButton.apply {
                text = getString(R.string.app_rating_popup_primary_button)
                // This button does not dismiss the sheet itself; the sheet stays open until the
                // review flow reports back.
                clickWithDebounce { presenter.onRateAppClicked() }
            }

            closeButton.apply {
                visible()
                clickWithDebounce { presenter.onCloseButtonClicked() }
            }
        }
    }

    override fun displayAppRating() {
        // Either callback leads the presenter to dismiss the sheet; on failure, the code and
        // message are also passed on for analytics.
        reviewManager.startReviewFlow(
                activity = requireActivity(),
                onSuccess = { presenter.onReviewLaunchAttempted() },
                onFailure = { errorCode, errorMessage -> presenter.onReviewLaunchFailed(errorCode, errorMessage) }
        )
    }
}
