/*
 * Holds one product's display data as a mutable parcelable value, with text fields defaulting to
 * empty strings.
 */
package com.miroro.voice.model.sparkyassistant

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Each new instance draws localMessageId from a fresh random UUID unless one is passed, and
 * parcelize writes every constructor property to the parcel.
 */
@Parcelize
data class ProductItem(
  var productId: String = "",
  var productUSItemId: String = "",
  var productName: String = "",
  var productImageUrl: String = "",
  var productPrice: String = "",
  var productShortDescription: String = "",
  var currency: String = "$",
  var dollarValue: String = "",
  var centsValue: String = "",
  var wasPrice: String = "",
  var rangePrice: String = "",
  var productReviewCount: String = "",
  var averageRating: Double = 0.0,
  var localMessageId: Long = UUID.randomUUID().mostSignificantBits,
  var messageType: Int = 33,
  var position: Int = 0
) : Parcelable
