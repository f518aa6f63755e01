/*
 * Wraps a local image config as a hideable UI component whose hidden flag and name come from the
 * config. Equality, hash and string form use only config, so associatedViews plays no part in
 * them. Parceling writes only config, so a component read back has an empty associatedViews list.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

class LocalImageComponent(override val config: UiComponentConfig.LocalImage) : UiComponent, Hideable {
    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden
    /**
     * Starts empty in every instance, including ones recreated from a parcel.
     */
    override val associatedViews: ArrayList<View> = arrayListOf()
    override val name: String
        get() = config.name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LocalImageComponent) return false

        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }

    override fun toString(): String {
        return "LocalImageComponent(config=$config)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(config, flags)
    }

    companion object CREATOR : Parcelable.Creator<LocalImageComponent> {
        override fun createFromParcel(parcel: Parcel): LocalImageComponent {
            // Throws if the parcel holds a null config.
            return LocalImageComponent(parcel.readParcelable(LocalImageComponent::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<LocalImageComponent?> = arrayOfNulls(size)
    }
}
