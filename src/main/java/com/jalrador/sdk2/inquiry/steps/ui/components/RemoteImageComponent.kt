/*
 * Models a remote image node in the inquiry UI tree as a parcelable holding only its config. The
 * hidden flag and the name are read from that config on each access.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

internal data class RemoteImageComponent(
    override val config: UiComponentConfig.RemoteImage
) : UiComponent, Hideable {

    /**
     * Held in the body rather than the constructor, so data class equality ignores it and
     * parceling drops it. Restored instances begin with an empty list.
     */
    override val associatedViews: MutableList<View> = mutableListOf()

    override val hidden: JsonLogicBoolean? get() = config.attributes?.hidden

    override val name: String get() = config.name

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(config, flags)
    }

    companion object CREATOR : Parcelable.Creator<RemoteImageComponent> {
        private fun readFromParcel(parcel: Parcel): RemoteImageComponent {
            // This class's loader is passed so the nested config type can be resolved. A null
            // result fails the !! check and throws.
            val loader = RemoteImageComponent::class.java.classLoader
            return RemoteImageComponent(
                config = parcel.readParcelable<UiComponentConfig.RemoteImage>(
                    loader
                )!!,
            )
        }

        override fun createFromParcel(parcel: Parcel): RemoteImageComponent = readFromParcel(parcel)

        override fun newArray(size: Int): Array<RemoteImageComponent?> = arrayOfNulls(size)
    }
}
