/*
 * Parcelable spacer component that holds only its config. It exposes a name and a hidden flag, but
 * no text value, text controller or disabled flag.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import android.view.View
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class SpacerComponent(
  override val config: UiComponentConfig.Spacer,
) : UiComponent, Hideable {
  @IgnoredOnParcel
  override val associatedViews = ArrayList<View>()

  override val name
    get() = config.name

  override val hidden
    get() = config.attributes?.hidden
}
