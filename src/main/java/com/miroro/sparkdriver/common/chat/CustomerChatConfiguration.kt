/*
 * Describes a full-screen shopper chat tied to one order, and can be passed between Android
 * components as a Parcelable. The getters return the constructor values to the chat SDK. The order
 * ID goes into the metadata next to a fixed DELIVERY subtype, and the PO number serves as the
 * identifier. The Parcel constructor and writeToParcel must handle the six values in the same
 * order, and CREATOR rebuilds each instance through that constructor.
 */
package com.miroro.sparkdriver.common.chat

import android.os.Parcel
import android.os.Parcelable
import com.miroro.sparkdriver.data.model.notification.NotificationSubType
import com.miroro.voice.service.ChatHeader
import com.miroro.voice.service.ReceiverDetails
import com.miroro.voice.service.SenderDetails
import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.ChatType
import com.miroro.voice.view.chat.PresentationStyle

class CustomerChatConfiguration(
    private val orderId: String?,
    private val receiverDetails: ReceiverDetails?,
    private val senderDetails: SenderDetails?,
    private val chatTitle: String?,
    private val poNumber: String?,
    private val customerChatHeader: ChatHeader?
) : ChatConfiguration, Parcelable {

    /**
     * orderId is passed through unchanged, so a null order ID gives an "orderId" key whose value
     * is null.
     */
    override fun getMetaData(): Map<String, String?> {
        return mapOf(
            Pair("orderId", orderId),
            Pair("subType", NotificationSubType.DELIVERY.name)
        )
    }

    override fun getTypeOfChat(): ChatType = ChatType.SHOPPER

    override fun getWindowPresentationStyle(): PresentationStyle = PresentationStyle.FULLSCREEN

    override fun getReceiver(): ReceiverDetails? {
        return receiverDetails
    }

    override fun getSender(): SenderDetails? {
        return senderDetails
    }

    override fun getWindowtitle() = chatTitle

    override fun isEligibleForChat() = true

    override fun getIdentifier() = poNumber

    override fun getChatHeader(): ChatHeader? = customerChatHeader

    /**
     * Reads the values back in the order writeToParcel writes them: a string, two parcelables, two
     * strings, then a parcelable. If either side is reordered, values land in the wrong fields.
     * This class's class loader resolves the parcelable types.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(CustomerChatConfiguration::class.java.classLoader),
            parcel.readParcelable(CustomerChatConfiguration::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(CustomerChatConfiguration::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeParcelable(receiverDetails, flags)
        parcel.writeParcelable(senderDetails, flags)
        parcel.writeString(chatTitle)
        parcel.writeString(poNumber)
        parcel.writeParcelable(customerChatHeader, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerChatConfiguration> {
        override fun createFromParcel(parcel: Parcel): CustomerChatConfiguration {
            return CustomerChatConfiguration(parcel)
        }

        /**
         * Gives the platform an array of nulls of the requested size when it unparcels arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<CustomerChatConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
