package com.miroro.sparkdriver.shopper

import android.content.Context

import com.miroro.sparkdriver.shopper.model.ShopperData
import com.miroro.sparkdriver.shopper.model.ShopperStatus

import io.reactivex.Single

/**
 * Shopping SDK wrapper; startShopping emits one final status: cancelled, completed or error.
 */
interface Shopper {
  fun init(): Single<Boolean>
  fun deInit()
  /** Gives up the shopping session in progress; its result is no longer delivered. */
  fun cancel()
  fun startShopping(context: Context, shopperData: ShopperData): Single<ShopperStatus>
  fun isShopperSdkOpen(): Boolean
  fun updateAuthToken(authToken: String)
  fun forwardPushNotification(title: String, body: String, messageMetaData: String)
}
