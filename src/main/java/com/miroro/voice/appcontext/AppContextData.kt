/*
 * Value object pairing a page and module name with free-form page metadata.
 */
package com.miroro.voice.appcontext

data class AppContextData(
    val pageName: String,
    val moduleName: String,
    val pageMetadata: Map<String, Any>,
)
