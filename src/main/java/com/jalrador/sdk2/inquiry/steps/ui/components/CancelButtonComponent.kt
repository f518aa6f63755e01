/*
 * Wraps a cancel-button config as a parcelable UI component with a loading flag and its tied
 * views. The parcel carries only the config, so a rebuilt instance starts with isLoading false and
 * no associated views.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.view.View
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

data class CancelButtonComponent(
    override val config: UiComponentConfig.CancelButton,
) : ButtonComponent {

    /**
     * This is outside the constructor, so equals and hashCode on this data class look only at
     * config.
     */
    override var isLoading: Boolean = false

    override val associatedViews: ArrayList<View> = arrayListOf()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(config, flags)
    }

    companion object CREATOR : Parcelable.Creator<CancelButtonComponent> {
        override fun createFromParcel(parcel: Parcel): CancelButtonComponent {
            // The config is read with this class's loader, and !! throws if the parcel gives back
            // null.
            return CancelButtonComponent(
                parcel.readParcelable<UiComponentConfig.CancelButton>(
                    CancelButtonComponent::class.java.classLoader
                )!!
            )
        }

        override fun newArray(size: Int): Array<CancelButtonComponent?> {
            return arrayOfNulls(size)
        }
    }
}
