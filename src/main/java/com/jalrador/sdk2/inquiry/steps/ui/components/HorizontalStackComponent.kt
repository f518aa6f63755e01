/*
 * Models a horizontal stack in the inquiry UI tree as a parcelable node holding its config and its
 * child components. The hidden flag and the name are read from the config on each access. Children
 * are written to the parcel after a count, and withChildren rebuilds the node around a new child
 * list.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

internal data class HorizontalStackComponent(
    override val config: UiComponentConfig.HorizontalStack,
    override val children: List<UiComponent>
) : UiComponent, ParentComponent, Hideable {

    /**
     * Declared in the body, so the data class equals and hashCode ignore it and the parcel never
     * carries it. Every new instance, including one made by withChildren or by the parcel, starts
     * with an empty list.
     */
    override val associatedViews: MutableList<View> = mutableListOf()

    override val hidden: JsonLogicBoolean? get() = config.attributes?.hidden

    override val name: String get() = config.name

    override fun withChildren(children: List<UiComponent>): ParentComponent {
        return HorizontalStackComponent(config, children)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(config, flags)
        // The count tells readFromParcel how many children to read back, in the same order. With
        // no children, only the config and a 0 are written.
        parcel.writeInt(children.size)
        for (child in children) {
            parcel.writeParcelable(child, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HorizontalStackComponent> {
        private fun readFromParcel(parcel: Parcel): HorizontalStackComponent {
            val loader = HorizontalStackComponent::class.java.classLoader
            return HorizontalStackComponent(
                config = parcel.readParcelable<UiComponentConfig.HorizontalStack>(loader)!!,
                children = List(parcel.readInt()) { parcel.readParcelable<UiComponent>(loader)!! }
            )
        }

        override fun createFromParcel(parcel: Parcel): HorizontalStackComponent = readFromParcel(parcel)

        override fun newArray(size: Int): Array<HorizontalStackComponent?> = arrayOfNulls(size)
    }
}
