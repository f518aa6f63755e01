/*
 * A clickable stack that writes its own parcel. writeToParcel writes the config, then the child
 * count, then each child. createFromParcel reads these back in the same order; for example, two
 * children give config, 2, child0, child1. associatedViews is not written, so a read-back instance
 * starts with an empty list.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

/** Its children shown in one tappable box; associatedViews is outside equals and copy. */
internal data class ClickableStackComponent(
    override val config: UiComponentConfig.ClickableStack,
    override val children: List<UiComponent>,
) : UiComponent, ParentComponent, Hideable, Disableable {

    /**
     * Builds children from the config's children, dropping any whose toComponent is null. A config
     * with no children gives an empty list.
     */
    constructor(config: UiComponentConfig.ClickableStack) :
        this(config, config.children?.mapNotNull { it.toComponent() } ?: emptyList())

    override val associatedViews: MutableList<View> = mutableListOf()

    override val hidden: JsonLogicBoolean? get() = config.attributes?.hidden

    override val disabled: JsonLogicBoolean? get() = config.attributes?.disabled

    override val name: String get() = config.name

    /**
     * The new instance gets a fresh, empty associatedViews.
     */
    override fun withChildren(children: List<UiComponent>): ParentComponent = ClickableStackComponent(config, children)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(config, flags)
        parcel.writeInt(children.size)
        for (child in children) {
            parcel.writeParcelable(child, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ClickableStackComponent> {
        override fun createFromParcel(parcel: Parcel): ClickableStackComponent {
            val loader = ClickableStackComponent::class.java.classLoader
            // A null read for the config or for any child makes the non-null assertion throw.
            return ClickableStackComponent(
                config = parcel.readParcelable<UiComponentConfig.ClickableStack>(loader)!!,
                children = List(parcel.readInt()) { parcel.readParcelable<UiComponent>(loader)!! },
            )
        }

        override fun newArray(size: Int): Array<ClickableStackComponent?> = arrayOfNulls(size)
    }
}
