package com.miroro.sparkdriver.data.coldchain.uiModel

import android.text.SpannableString

/**
 * UI model representing the Cold Chain Expiry Alert details
 */
data class ColdChainExpiryAlertUIModel(
    val title: String,
    val description: SpannableString
)
