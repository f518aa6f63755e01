package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.version.ConfigVersionInfo

/**
 * A config message offers an action only when it names both the button and where it leads.
 */
fun ConfigVersionInfo.hasAction(): Boolean =
    !buttonText.isNullOrBlank() && !buttonActionUri.isNullOrBlank()
