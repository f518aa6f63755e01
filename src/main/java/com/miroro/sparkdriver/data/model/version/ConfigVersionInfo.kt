/*
 * Groups an optional title, text, button label and button URI for one message; all default to
 * null.
 */
package com.miroro.sparkdriver.data.model.version

import java.io.Serializable

data class ConfigVersionInfo(
        var messagingTitle: String? = null,
        var messagingText: String? = null,
        var buttonText: String? = null,
        var buttonActionUri: String? = null
) : Serializable
