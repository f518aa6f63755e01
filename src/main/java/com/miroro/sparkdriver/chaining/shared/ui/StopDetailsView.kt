/*
 * A ConstraintLayout that inflates its own binding and fills it from a StopDetailsUiModel in
 * setup, which can be called again to redraw. Two labelled icon buttons report clicks by pushing
 * the model's action id into their observers. The status and order-label sections show only when
 * their info is non-null. A cancelled status dims all children of the rootView group, and the
 * status label alone is set back to full opacity.
 */
package com.miroro.sparkdriver.chaining.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import com.miroro.sparkdriver.chaining.shared.model.StopDetailsUiModel
import com.miroro.sparkdriver.databinding.StopDetailsViewBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.setTextAndVisibility
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import com.miroro.sparkdriver.ui.view.LabeledIconButton

import io.reactivex.subjects.PublishSubject

class StopDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true for attach means the inflated views become children of this layout.
     */
    private var binding: StopDetailsViewBinding =
        StopDetailsViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setup(uiModel: StopDetailsUiModel, status: CheckListItemStatus? = null) {
        with(binding) {
            title.setTextAndVisibility(uiModel.title)
            title2.text = uiModel.title2
            subtitle.text = uiModel.subtitle
            subtitle2.setTextAndVisibility(uiModel.subtitle2)

            firstButton.setupButton(
                uiModel.firstButtonRes, uiModel.firstButtonLabel,
                uiModel.firstButtonObserver, uiModel.showFirstButton, uiModel.actionId
            )

            secondButton.setupButton(
                uiModel.secondButtonRes, uiModel.secondButtonLabel,
                uiModel.secondButtonObserver, uiModel.showSecondButton, uiModel.actionId
            )

            // When the info is null, the section is hidden rather than left alone, so text from an
            // earlier setup call does not linger.
            uiModel.stopStatusInfo?.let {
                statusInfo.setTextAppearance(it.styleRes)
                statusInfo.setText(it.statusText)
                statusInfo.visible()
            } ?: run {
                statusInfo.gone()
            }

            // A null status counts as not cancelled. The else branch resets alpha to 1, so a view
            // set up again after a cancelled stop is no longer dimmed.
            if (status != null && status.isCancelled) {
                rootView.setAlphaForAll(0.4f) // grey out everything
                statusInfo.alpha = 1f // status label keeps full alpha
            } else {
                rootView.setAlphaForAll(1f)
            }

            uiModel.orderLabelInfo?.let {
                orderLabel.text = it.label
                orderLabel.setColor(it.color)
                orderLabelGroup.visible()
            } ?: run {
                orderLabelGroup.gone()
            }
        }
    }

    /**
     * When hidden, the button keeps its old image, label and listener. When shown with a null
     * observer, clicks do nothing.
     */
    private fun LabeledIconButton.setupButton(
        @DrawableRes buttonImage: Int?,
        buttonLabel: String,
        actionObserver: PublishSubject<String>?,
        showButton: Boolean,
        actionId: String
    ) {
        if (showButton) {
            setImage(buttonImage)
            setButtonLabel(buttonLabel)
            setOnClickListener { actionObserver?.onNext(actionId) }
            visible()
        } else {
            gone()
        }
    }

    /**
     * Only direct children change. Nested views look dimmed because a parent's alpha multiplies
     * into what they draw.
     */
    private fun ViewGroup.setAlphaForAll(alpha: Float) {
        children.forEach {
            it.alpha = alpha
        }
    }
}
