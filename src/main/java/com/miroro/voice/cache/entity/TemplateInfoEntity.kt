/*
 * Holds four optional text lines for a template, any of which may be null.
 */
package com.miroro.voice.cache.entity

data class TemplateInfoEntity(
    val line1: String?,
    val line2: String?,
    val line3: String?,
    val line4: String?
)
