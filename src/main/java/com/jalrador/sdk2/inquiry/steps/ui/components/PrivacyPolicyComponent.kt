/*
 * Wraps a privacy policy config as a UI component named after the config, with data-class equality
 * on that config. Parceling writes only the config and reads it back with this class's loader,
 * throwing if it comes back null.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

data class PrivacyPolicyComponent(override val config: UiComponentConfig.PrivacyPolicy) :
    UiComponent {
    override val name: String
        get() = config.name

    companion object CREATOR : Parcelable.Creator<PrivacyPolicyComponent> {
        override fun createFromParcel(parcel: Parcel): PrivacyPolicyComponent {
            return PrivacyPolicyComponent(parcel.readParcelable(PrivacyPolicyComponent::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<PrivacyPolicyComponent?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(config, flags)
    }
}
