/*
 * Describes a full-screen support chat whose chat type comes from the caller and whose title is a
 * fixed string resource, and can be passed between components as a Parcelable. The metadata pairs
 * the DELIVERY subtype with the bot configuration string, and the order ID serves as the
 * identifier. The class is open for subclasses. The Parcel constructor and writeToParcel must keep
 * the same five-value order. CREATOR always builds the base class, so any subclass instance comes
 * back from a Parcel as a SupportChatConfiguration.
 */
package com.miroro.sparkdriver.common.chat

import com.miroro.voice.service.ChatHeader
import android.os.Parcel
import android.os.Parcelable
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.notification.NotificationSubType
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.voice.service.ReceiverDetails
import com.miroro.voice.service.SenderDetails
import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.ChatType
import com.miroro.voice.view.chat.PresentationStyle

open class SupportChatConfiguration(
    private val orderId: String?,
    private val receiverDetails: ReceiverDetails?,
    private val senderDetails: SenderDetails?,
    private val botConfig: String?,
    private val chatType: ChatType?
) : ChatConfiguration, Parcelable {

    override fun getMetaData(): Map<String, String?> {
        return mapOf(
            Pair("subType", NotificationSubType.DELIVERY.name),
            Pair("botConfig", botConfig)
        )
    }

    /**
     * Can return null, because chatType is nullable and is passed through as is.
     */
    override fun getTypeOfChat(): ChatType? = chatType

    override fun getWindowPresentationStyle(): PresentationStyle = PresentationStyle.FULLSCREEN

    override fun getReceiver(): ReceiverDetails? {
        return receiverDetails
    }

    override fun getSender(): SenderDetails? {
        return senderDetails
    }

    /**
     * Looked up through the application instance on every call, so that instance must already
     * exist.
     */
    override fun getWindowtitle() = SparkDriverApplication.instance.getString(R.string.driver_support_chat)

    override fun isEligibleForChat() = true

    /**
     * A null order ID becomes an empty string here, but writeToParcel still writes it as null.
     */
    override fun getIdentifier() = orderId.orEmpty()

    /** The support chat shows no header above its messages. */
    override fun getChatHeader(): ChatHeader? = null

    /**
     * Mirrors the order in writeToParcel: a string, two parcelables, a string, then a parcelable.
     * chatType is written and read as a Parcelable, so a null chat type comes back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(SupportChatConfiguration::class.java.classLoader),
            parcel.readParcelable(SupportChatConfiguration::class.java.classLoader),
            parcel.readString(),
            parcel.readParcelable(SupportChatConfiguration::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeParcelable(receiverDetails, flags)
        parcel.writeParcelable(senderDetails, flags)
        parcel.writeString(botConfig)
        parcel.writeParcelable(chatType, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupportChatConfiguration> {
        override fun createFromParcel(parcel: Parcel): SupportChatConfiguration {
            return SupportChatConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<SupportChatConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
