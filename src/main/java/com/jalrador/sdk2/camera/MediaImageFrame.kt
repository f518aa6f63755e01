package com.jalrador.sdk2.camera

import android.graphics.Bitmap
import android.media.Image
import com.google.mlkit.vision.common.InputImage

/**
 * The [Frame] implementation for an [Image] instance. The [InputImage] and the [Bitmap] are only
 * created when they are first requested.
 */
internal class MediaImageFrame(private val image: Image, val rotation: Int) : Frame {
  /**
   * NONE skips locking, so these lazies must be read from one thread only.
   */
  private val inputImage by lazy(LazyThreadSafetyMode.NONE) { InputImage.fromMediaImage(image, rotation) }
  private val rotatedBitmap: Bitmap? by lazy(LazyThreadSafetyMode.NONE) { ImageUtils.toRotatedBitmap(image, rotation) }

  override fun getImage(): Image = image

  override fun getBitmap(): Bitmap? = rotatedBitmap
  /**
   * These are raw image dimensions, not swapped for rotation.
   */
  val width: Int = image.width
  val height: Int = image.height

  override fun toInputImage(): InputImage = inputImage
}
