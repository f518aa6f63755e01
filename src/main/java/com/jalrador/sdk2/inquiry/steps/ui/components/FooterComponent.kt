/*
 * Describes a footer: its config plus the child components laid out inside it, and parcels both.
 * writeToParcel writes the config, the child count and then each child, and createFromParcel reads
 * them back in exactly that order, so the two must change together.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

data class FooterComponent(
    override val config: UiComponentConfig.Footer,
    override val children: List<UiComponent>
) : UiComponent, ParentComponent {
    override val name: String
        get() = config.name

    /**
     * Returns a new footer with the same config and the given children, and leaves this instance
     * unchanged.
     */
    override fun withChildren(children: List<UiComponent>): ParentComponent {
        return copy(children = children)
    }

    companion object CREATOR : Parcelable.Creator<FooterComponent> {
        override fun createFromParcel(parcel: Parcel): FooterComponent {
            val footer = parcel.readParcelable<UiComponentConfig.Footer>(FooterComponent::class.java.classLoader)
            val size = parcel.readInt()
            val children = ArrayList<UiComponent>(size)
            repeat(size) {
                // Throws if a stored child reads back as null.
                children.add(parcel.readParcelable(FooterComponent::class.java.classLoader)!!)
            }
            return FooterComponent(footer!!, children)
        }

        override fun newArray(size: Int): Array<FooterComponent?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(config, flags)
        parcel.writeInt(children.size)
        children.forEach {
            parcel.writeParcelable(it, flags)
        }
    }
}
