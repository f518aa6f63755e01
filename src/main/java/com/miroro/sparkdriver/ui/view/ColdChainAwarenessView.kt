/*
 * Shows a cold-chain awareness warning whose title includes the expiry time when that time is
 * positive, and uses a default title otherwise. setColdChainAwarenessText builds the title and
 * hands it to the base WarningView setup with a fixed description and bold title styles. It can
 * also recolor the warning light brown. When an observer subject is given, an info icon is added,
 * and each click on it emits an alert model with a title and a partly bold description to that
 * subject.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.coldchain.uiModel.ColdChainExpiryAlertUIModel
import com.miroro.sparkdriver.data.model.ColdChainExpiryDetail
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.getStyledText
import com.miroro.sparkdriver.util.DateUtils

import io.reactivex.subjects.PublishSubject

class ColdChainAwarenessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    WarningView(
        context,
        attrs,
        defStyleAttr
    ) {

    private fun setInfoIconClickListener(
        infoIconClickObserver: PublishSubject<ColdChainExpiryAlertUIModel>,
        coldChainExpiryDetail: ColdChainExpiryDetail?
    ) {
        // Title and description are fixed when the listener is installed, so a later change to the
        // expiry detail needs another call to take effect.
        var title: String
        var description: String
        // A null detail or an expiry time of zero or less counts as unknown and selects the
        // default texts.
        if (coldChainExpiryDetail != null && coldChainExpiryDetail.coldChainExpiryTime > 0) {
            title = coldChainExpiryDetail.coldChainExpiryTime.let { DateUtils.timeStrSpaceFromTimestamp(it) }.let { getString(R.string.cold_chain_expiry_alert_title, it) }
            description = coldChainExpiryDetail.coldChainExpiryTime.let { DateUtils.timeStrSpaceFromTimestamp(it) }.let { getString(R.string.cold_chain_expiry_alert_desc_bold_text, it) }
        } else {
            title = getString(R.string.cold_chain_expiry_alert_default_title)
            description = getString(R.string.cold_chain_expiry_alert_default_desc_bold_text)
        }
        // The description is placed inside a template, and getStyledText then applies the bold
        // style to that inserted part only.
        val text = getString(R.string.cold_chain_expiry_alert_desc,description)
        // Every click emits a fresh model to the subject, with the same title and text each time.
        infoIconClickListener {
            infoIconClickObserver.onNext(
                ColdChainExpiryAlertUIModel(
                    title,
                    text.getStyledText(context, description, R.style.BottomSheetDescriptionBold)
                )
            )
        }
    }

    private fun setupView(
        awarenessText: String,
        infoIconClickObserver: PublishSubject<ColdChainExpiryAlertUIModel>?,
        coldChainExpiryDetail: ColdChainExpiryDetail?
    ) {
        // Calls the base-class overload with the title and the fixed awareness description.
        setupView(
            awarenessText, getString(R.string.cold_chain_awareness_desc_text)
        )
        setTextStyle(
            R.style.ColdChainAwarenessTitleInBold,
            R.style.ColdChainAwarenessAlertTitle
        )
        // Without an observer, no info icon is shown and no click listener is attached.
        infoIconClickObserver ?.let {
            setInfoIcon()
            setInfoIconClickListener(infoIconClickObserver, coldChainExpiryDetail)
        }
    }

    fun setColdChainAwarenessText(
        coldChainExpiryDetail: ColdChainExpiryDetail?,
        alertInOrange: Boolean,
        infoIconClickObserver: PublishSubject<ColdChainExpiryAlertUIModel>? = null
    ) {
        // Uses the same positive-expiry test as the alert, so the warning title and the alert
        // title agree on whether a time is shown.
        val title = if (coldChainExpiryDetail != null && coldChainExpiryDetail.coldChainExpiryTime > 0) {
            getString(
                R.string.cold_chain_awareness_title_text,
                coldChainExpiryDetail.coldChainExpiryTime?.let { DateUtils.timeStrSpaceFromTimestamp(it) }
            )
        } else {
            getString(R.string.cold_chain_awareness_default_title_text)
        }
        setupView(title, infoIconClickObserver, coldChainExpiryDetail)
        // When false, the color is not touched, so whatever color the view already has stays.
        if (alertInOrange) {
            updateColor(getColor(R.color.light_brown))
        }
    }
}
