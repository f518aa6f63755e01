/*
 * A parcelable UI component that holds a branding config. It writes only that config to the parcel
 * and reads it back with this class's class loader, where !! turns a null read into a
 * NullPointerException.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

data class BrandingComponent(
    override val config: UiComponentConfig.Branding,
) : UiComponent {

    /**
     * The name is delegated to the config on each read, so it always matches the config passed in.
     */
    override val name: String
        get() = config.name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(config, flags)
    }

    companion object CREATOR : Parcelable.Creator<BrandingComponent> {
        override fun createFromParcel(parcel: Parcel): BrandingComponent {
            return BrandingComponent(
                parcel.readParcelable<UiComponentConfig.Branding>(
                    BrandingComponent::class.java.classLoader
                )!!
            )
        }

        override fun newArray(size: Int): Array<BrandingComponent?> {
            return arrayOfNulls(size)
        }
    }
}
