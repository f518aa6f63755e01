/*
 * Plain holder for a button's text and value, both optional.
 */
package com.miroro.voice.cache.entity

data class AdditionalDataEntity(
    val buttonText: String?,
    val buttonValue: String?,
)
