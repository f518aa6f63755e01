/*
 * Holds one chat message for the Sparky assistant and makes it Parcelable by hand. writeToParcel
 * writes every field in a fixed sequence, and Creator.createFromParcel reads them back in exactly
 * that sequence. Any field that is added, removed or reordered must change both methods together.
 * Booleans travel as ints 1 or 0, and the product list travels as a count followed by each item.
 */
package com.miroro.voice.model.sparkyassistant

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * Each instance built without an explicit localMessageId gets the high 64 bits of a fresh random
 * UUID. Because this is a data class, two items with otherwise equal fields still compare unequal
 * unless that id is copied across.
 */
data class SparkyMessageItem(
    var conversationId: String = "",
    var userId: String = "",
    var messageId: Long = 0,
    var messageType: Int = 0,
    var messageSubType: Int = 0,
    var messageText: String = "",
    var messageFormat: Int = 0,
    var imageUrl: String = "",
    var createdAt: String = "",
    var messageStatus: Int = 0,
    var channelId: String = "",
    var verticalId: String = "",
    var extras: String = "",
    var showTime: Boolean = false,
    var localMessageId: Long = UUID.randomUUID().mostSignificantBits,
    var createdTimeStamp: Long = 0,
    var receivedTimeStamp: Long = 0,
    var productList: List<ProductItem> = emptyList(),
    var loadingIndicator: Boolean = false,
    var forceAccessibilityFocus: Boolean = false
) : Parcelable {

    /**
     * The write order below is the contract that createFromParcel depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conversationId)
        parcel.writeString(userId)
        parcel.writeLong(messageId)
        parcel.writeInt(messageType)
        parcel.writeInt(messageSubType)
        parcel.writeString(messageText)
        parcel.writeInt(messageFormat)
        parcel.writeString(imageUrl)
        parcel.writeString(createdAt)
        parcel.writeInt(messageStatus)
        parcel.writeString(channelId)
        parcel.writeString(verticalId)
        parcel.writeString(extras)
        // true is written as 1 and false as 0. The reader treats any nonzero value as true.
        parcel.writeInt(if (showTime) 1 else 0)
        parcel.writeLong(localMessageId)
        parcel.writeLong(createdTimeStamp)
        parcel.writeLong(receivedTimeStamp)
        // Size first, then each item written in place
        parcel.writeInt(productList.size)
        // Items are written back to back with no separator. The reader knows where the list ends
        // only from the size written just before.
        productList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (loadingIndicator) 1 else 0)
        parcel.writeInt(if (forceAccessibilityFocus) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SparkyMessageItem> {
        override fun createFromParcel(parcel: Parcel): SparkyMessageItem {
            // Any string read back as null becomes "", so every String field is non-null after
            // unparcelling.
            return SparkyMessageItem(
                conversationId = parcel.readString() ?: "",
                userId = parcel.readString() ?: "",
                messageId = parcel.readLong(),
                messageType = parcel.readInt(),
                messageSubType = parcel.readInt(),
                messageText = parcel.readString() ?: "",
                messageFormat = parcel.readInt(),
                imageUrl = parcel.readString() ?: "",
                createdAt = parcel.readString() ?: "",
                messageStatus = parcel.readInt(),
                channelId = parcel.readString() ?: "",
                verticalId = parcel.readString() ?: "",
                extras = parcel.readString() ?: "",
                showTime = parcel.readInt() != 0,
                localMessageId = parcel.readLong(),
                createdTimeStamp = parcel.readLong(),
                receivedTimeStamp = parcel.readLong(),
                productList = parcel.readInt().let { size ->
                    ArrayList<ProductItem>(size).apply {
                        // Reads exactly size items with ProductItem's own creator, so the list
                        // gets back the same count and order that were written. For example, a
                        // count of 2 reads two items and then moves on to loadingIndicator.
                        var i = 0
                        while (i != size) {
                            add(parcelableCreator<ProductItem>().createFromParcel(parcel))
                            i++
                        }
                    }
                },
                loadingIndicator = parcel.readInt() != 0,
                forceAccessibilityFocus = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SparkyMessageItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SparkyMessageItem> = Creator()
    }
}
