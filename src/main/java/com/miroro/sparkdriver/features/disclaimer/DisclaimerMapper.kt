package com.miroro.sparkdriver.features.disclaimer

import com.miroro.sparkdriver.features.disclaimer.uiModel.DisclaimerUiModel
import com.miroro.sparkdriver.features.disclaimer.wrapper.DisclaimerResourceWrapper
import io.reactivex.subjects.PublishSubject

/**
 * Builds the disclaimer shown under earnings and trips: its title and link always come from the
 * resources, the message from the caller (the offer message by default). A tap on the link reaches
 * disclaimerClickObserver.
 */
class DisclaimerMapper(private val resourceWrapper: DisclaimerResourceWrapper) {

    fun getDisclaimerUiModel(
        message: String = resourceWrapper.offerMessage,
        disclaimerClickObserver: PublishSubject<DisclaimerUiModel>? = null,
        extraPadding: Boolean = false
    ): DisclaimerUiModel = DisclaimerUiModel(
        title = resourceWrapper.title,
        url = resourceWrapper.url,
        message = message,
        clickListener = disclaimerClickObserver,
        extraPadding = extraPadding
    )
}
