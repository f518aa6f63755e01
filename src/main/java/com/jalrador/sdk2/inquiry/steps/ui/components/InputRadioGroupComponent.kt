/*
 * Holds a radio group input's config and its current value as a parcelable component. Its name,
 * disabled flag and hidden flag are delegated to the config.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.View
import com.squareup.moshi.Json
import com.squareup.workflow1.ui.TextController
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class InputRadioGroupComponent(
  override val config: UiComponentConfig.InputRadioGroup,
  private val value: String,
) : UiComponent, TextComponentFactory, Disableable, Hideable {
  /**
   * Excluded from the parcel, so this list is empty after unparceling.
   */
  @IgnoredOnParcel
  override val associatedViews = ArrayList<View>()

  override val name
    get() = config.name

  override val disabled
    get() = config.attributes?.disabled

  override val hidden
    get() = config.attributes?.hidden

  @IgnoredOnParcel
  @Json(ignore = true)
  override var textController = TextController(value)

  /**
   * copy() carries only constructor values, so the result starts with an empty views list, and the
   * existing textController is moved over explicitly.
   */
  override fun createTextComponent(value: String): UiComponent {
    return copy(value = value).also { it.textController = textController }
  }
}
