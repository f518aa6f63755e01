/*
 * Parcelable component for a multi-line text input. Its name, disabled flag and hidden flag are
 * read from the config.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.View
import com.squareup.moshi.Json
import com.squareup.workflow1.ui.TextController
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class InputTextAreaComponent(
  override val config: UiComponentConfig.InputTextArea,
  private val value: String,
) : UiComponent, TextComponentFactory, Disableable, Hideable {
  @IgnoredOnParcel
  override val associatedViews = ArrayList<View>()

  override val name
    get() = config.name

  override val disabled
    get() = config.attributes?.disabled

  override val hidden
    get() = config.attributes?.hidden

  /**
   * The parcel does not carry this controller, so after unparceling it starts again from value.
   */
  @IgnoredOnParcel
  @Json(ignore = true)
  override var textController = TextController(value)

  /**
   * Returns a copy with the new value that still shares this component's controller instance.
   */
  override fun createTextComponent(value: String): UiComponent {
    return copy(value = value).also { it.textController = textController }
  }
}
