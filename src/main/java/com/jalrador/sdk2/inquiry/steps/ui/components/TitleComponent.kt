/*
 * Wraps a title config as a UI component whose name and disabled and hidden flags are read from
 * that config; the flags are null when attributes are missing. Only the config is parceled, and
 * CREATOR rebuilds the component from it, throwing if the parcel holds no config. associatedViews
 * starts empty again and, being declared in the body, takes no part in equality.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.view.View
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

data class TitleComponent(override val config: UiComponentConfig.Title) : UiComponent,
    Disableable,
    Hideable {
    override val associatedViews = ArrayList<View>()

    override val name = config.name

    override val disabled = config.attributes?.disabled

    override val hidden = config.attributes?.hidden

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(config, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleComponent> =
            object : Parcelable.Creator<TitleComponent> {
                override fun createFromParcel(parcel: Parcel) =
                    TitleComponent(
                        config =
                        parcel.readParcelable<UiComponentConfig.Title>(
                            TitleComponent::class.java.classLoader
                        )!!
                    )

                override fun newArray(size: Int): Array<TitleComponent?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
