/*
 * Names an image either by a local resource id or by a remote URL.
 */
package com.miroro.sparkdriver.chaining.tripdetails.ui.models

sealed class ImageSource {
    data class LocalRes(val id: Int) : ImageSource()
    data class Remote(val url: String) : ImageSource()
}
