/*
 * Implements Shopper on an IPicking2SDK instance and passes de-init, auth tokens, push messages
 * and status checks straight to the SDK. startShopping first converts ShopperData into the SDK's
 * startup data, mapping country and environment enums and copying order and shopper fields. It
 * then wraps the SDK's picking callback in an RxJava Single. init likewise turns the SDK's
 * initialization callback into a Single.
 */
package com.miroro.sparkdriver.shopper

import android.app.Application
import android.content.Context

import com.miroro.gif2.IPicking2SDK
import com.miroro.gif2.model.GIFCountryCodes
import com.miroro.gif2.model.GIFEnvironmentInfo
import com.miroro.gif2.model.GIFEnvironments
import com.miroro.gif2.model.GIFOrderInfo
import com.miroro.gif2.model.GIFOrderLabelInfo
import com.miroro.gif2.model.GIFPickingEvents
import com.miroro.gif2.model.GIFShopperInfo
import com.miroro.gif2.model.GIFStartupData
import com.miroro.sparkdriver.shopper.model.ShopperCountry
import com.miroro.sparkdriver.shopper.model.ShopperData
import com.miroro.sparkdriver.shopper.model.ShopperEnvironment
import com.miroro.sparkdriver.shopper.model.ShopperStatus

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

const val LOWER_ENV_TOKEN = "YOUR_LOWER_ENV_TOKEN"

class GifShopper(
    private val application: Application,
    private val gifSdk: IPicking2SDK
) : Shopper {

  /**
   * Runs inside with(GIFEnvironmentInfo()), so the bare countryCode and environment assignments
   * set fields on that object, which the builder then receives as this.
   */
  private fun toGifStartupData(shopperData: ShopperData): GIFStartupData = with(GIFEnvironmentInfo()) {
    countryCode = when(shopperData.country) {
      ShopperCountry.US -> GIFCountryCodes.US
      ShopperCountry.MX -> GIFCountryCodes.MX
      ShopperCountry.GB -> GIFCountryCodes.GB
    }
    // DEV, QA and STG all go to the SDK's QA environment; only PROD reaches PROD.
    environment = when(shopperData.environment) {
      ShopperEnvironment.DEV -> GIFEnvironments.QA
      ShopperEnvironment.QA -> GIFEnvironments.QA
      ShopperEnvironment.STG -> GIFEnvironments.QA
      ShopperEnvironment.PROD -> GIFEnvironments.PROD
    }

    // Builds one GIFOrderInfo per order, in list order; missing phone numbers become empty
    // strings.
    val shopperOrders = shopperData.orders.map {
      GIFOrderInfo().apply {
        customerOrderNumber = it.customerOrderNumber
        shoppingTimeInMinutes = it.shoppingTimeInMinutes
        purchaseOrderNumbers = it.purchaseOrderNumbers
        customerPhoneNumber = it.customerPhoneNumber ?: ""
        secondaryPhoneNumber = it.customerSecondaryPhone ?: ""
        taskId = it.deliveryTaskId
        storeNumber = it.storeId
        // Here it is the label info, not the order; a null label info stays null instead of
        // becoming an empty label.
        orderLabelInfo = it.orderLabelInfo?.let {
          GIFOrderLabelInfo().apply {
            label = it.label
            color = it.color
          }
        }
        tenantId = it.tenantId
      }
    }

    val shopperInfo = GIFShopperInfo().apply {
      firstName = shopperData.shopperInfo.firstName
      lastName = shopperData.shopperInfo.lastName
      userId = shopperData.shopperInfo.userId
      shopperPhoneNumber = shopperData.shopperInfo.phoneNumber ?: ""
      market = shopperData.shopperInfo.market
      uuid = shopperData.shopperInfo.driverUUID
    }

    GIFStartupData.Builder()
      .setGIFEnvironmentInfo(this)
      .setGIFOrderInfo(shopperOrders)
      .setGIFShopperInfo(shopperInfo)
      .setPendingMessageAvailable(shopperData.pendingMessageAvailable)
      .setTripId(shopperData.tripId)
      .build()
  }

  /**
   * Each subscription calls initialize with the tag "shopper", and whatever Boolean the SDK hands
   * its callback becomes the result.
   */
  override fun init(): Single<Boolean> = Single.defer {
    Single.create<Boolean> { emitter ->
      gifSdk.initialize(application, emitter::onSuccess, "shopper")
    }
  }

  /**
   * Picking starts on subscription. Only the first callback event counts, because a Single emits
   * once, and the status reaches subscribers on the io scheduler.
   */
  override fun startShopping(context: Context, shopperData: ShopperData): Single<ShopperStatus> = Single.create<ShopperStatus> { emitter ->
    gifSdk.startPicking(context, toGifStartupData(shopperData)) {
      // Cancel maps to CANCELLED, checkout confirmation to COMPLETED, and an Error to ERROR
      // carrying its message's name.
      val status = when (it) {
        GIFPickingEvents.PickCancel -> ShopperStatus.CANCELLED
        GIFPickingEvents.ConfirmCheckout -> ShopperStatus.COMPLETED
        is GIFPickingEvents.Error -> ShopperStatus.ERROR(it.message.name)
      }

      emitter.onSuccess(status)
    }
  }
    .observeOn(Schedulers.io())

  override fun deInit() {
    gifSdk.deInit()
  }

  /**
   * The SDK has no per-session cancel: de-initializing drops the pending picking callback, and
   * every shopping start initializes it again.
   */
  override fun cancel() = deInit()

  override fun isShopperSdkOpen(): Boolean {
    return gifSdk.getShopperSdkStatus()
  }

  override fun updateAuthToken(authToken: String) {
    gifSdk.updateAuthToken(authToken)
  }

  override fun forwardPushNotification(
    title: String,
    body: String,
    messageMetaData: String
  ) {
    gifSdk.sendPushNotification(title, body, messageMetaData)
  }
}
