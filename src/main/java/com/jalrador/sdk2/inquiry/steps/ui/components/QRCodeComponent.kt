/*
 * Models a QR code node in the inquiry UI tree as a parcelable wrapper over its config. It exposes
 * the config's hidden flag and name.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

internal data class QRCodeComponent(
    override val config: UiComponentConfig.QRCode
) : UiComponent, Hideable {

    /**
     * Declared outside the constructor, so it is excluded from equals and hashCode and is not
     * written to the parcel. A restored instance starts with no views.
     */
    override val associatedViews: MutableList<View> = mutableListOf()

    override val hidden: JsonLogicBoolean? get() = config.attributes?.hidden

    override val name: String get() = config.name

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(config, flags)
    }

    companion object CREATOR : Parcelable.Creator<QRCodeComponent> {
        private fun readFromParcel(parcel: Parcel): QRCodeComponent {
            val loader = QRCodeComponent::class.java.classLoader
            // Only the config is read, mirroring writeToParcel, and a null config throws at the !!
            // check.
            return QRCodeComponent(
                config = parcel.readParcelable<UiComponentConfig.QRCode>(
                    loader
                )!!,
            )
        }

        override fun createFromParcel(parcel: Parcel): QRCodeComponent = readFromParcel(parcel)

        override fun newArray(size: Int): Array<QRCodeComponent?> = arrayOfNulls(size)
    }
}
