/*
 * The presenter's callbacks for the details screen: draw a loaded message, or report a failure.
 */
package com.miroro.sparkdriver.features.inapp.details

import com.miroro.sparkdriver.data.model.inapp.Message
import com.miroro.sparkdriver.features.home.IProgress

/**
 * One in-app notification's details.
 */
interface INotificationDetailsView : IProgress {
    fun renderUi(message: Message)
    fun showErrorMessage()
}
