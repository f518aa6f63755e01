/*
 * Parcelable component for a single-line text input. Its starting value comes from the caller or
 * from the config's prefill. Its name, disabled flag and hidden flag are read from the config.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.View
import com.squareup.moshi.Json
import com.squareup.workflow1.ui.TextController
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class InputTextComponent(
  override val config: UiComponentConfig.InputText,
  private val value: String,
) : UiComponent, TextComponentFactory, Disableable, Hideable {
  /**
   * With no attributes or no prefill, the starting value is an empty string.
   */
  constructor(
    config: UiComponentConfig.InputText,
  ) : this(config = config, value = config.attributes?.prefill ?: "")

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
   * The copy holds the new value but keeps this controller instead of the fresh one its
   * initializer made; its views list starts empty.
   */
  override fun createTextComponent(value: String): UiComponent {
    return copy(value = value).also { it.textController = textController }
  }
}
