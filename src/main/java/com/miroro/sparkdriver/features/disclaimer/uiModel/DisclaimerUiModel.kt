/*
 * Carries one disclaimer's title, url and message, with an optional click subject and extra
 * padding off by default.
 */
package com.miroro.sparkdriver.features.disclaimer.uiModel

import io.reactivex.subjects.PublishSubject

data class DisclaimerUiModel (val title: String, val url: String, val message: String, val clickListener: PublishSubject<DisclaimerUiModel>? = null, val extraPadding: Boolean = false)
