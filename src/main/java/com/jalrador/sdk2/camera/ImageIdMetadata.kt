/*
 * Parcelable value holding a single string, textOnImage, passable between Android components.
 */
package com.jalrador.sdk2.camera

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageIdMetadata(
  val textOnImage: String
) : Parcelable
