package com.miroro.sparkdriver.data.model.notification

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary
import kotlinx.parcelize.Parcelize

/**
 * Represents a Notification
 * */
@Parcelize
data class Notification(var type: NotificationType = NotificationType.NONE,
                        var subType: NotificationSubType? = NotificationSubType.NONE,
                        var driverId: String? = null,
                        var text: String? = null,
                        var title: String? = null,
                        var tripId: String? = null,
                        var expirationDate: Long = -1,
                        var numberOfOffers: Int = 0,
                        var taskIds: MutableList<String>? = null,
                        var orderIds: MutableList<String>? = null,
                        var reasonCode: String? = null,
                        var pageAddress: String? = null,
                        var category: String? = null,
                        var url: String? = null,
                        var aosCreationTime: Long = 0,
                        var messageMetaData: String? = null,
                        @SerializedName("context")
                        var notificationContext: String? = null,
                        var customerOrderNbr: String? = null,
                        var purchaseOrderNbr: String? = null,
                        var firstName: String? = null,
                        var lastName: String? = null,
                        @SerializedName("nid")
                        var notificationId: String? = null,
                        var trainingExternalId: String? = null,
                        var displayTripId: String? = null,
                        var queueId: Long = 0L,
                        var serialNumber: Long = 0L,
                        var lastRequestedAppVersion: String? = null,
                        var os: String? = null,
                        var orderId: String? = null,
                        var coldChainExpiryTime: Long = -1,
                        var coldChainExpiryInMinutes: Int = -1,
                        var taskData: ArrayList<TaskData>? = null,
                        var newPickupStop: NewPickupStop? = null,
                        var removedActivities: RemovedActivities? = null,
                        var tripSummary: TripSummary? = null,
                        var customerEmail: String? = null,
                        var customerId: String? = null,
                        var iconLabel: String? = null,
                        var iconBackgroundColor: String? = null,
                        var emailId: String? = null,
                        var receiverId: String? = null,
                        var alertExpiryTimeEpoch: Long? = null,
                        var alertTriggerTimeEpoch: Long? = null,
                        val tripDelta: TripDelta? = null) : Parcelable
