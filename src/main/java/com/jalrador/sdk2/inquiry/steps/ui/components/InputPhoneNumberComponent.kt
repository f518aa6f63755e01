/*
 * Parcelable component for a phone number input. Its name, disabled flag and hidden flag come from
 * the config, and the two flags are null when attributes are absent. Only config and value are
 * parceled, so after unparceling the text controller is rebuilt from value.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.view.View
import com.squareup.moshi.Json
import com.squareup.workflow1.ui.TextController
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class InputPhoneNumberComponent(
  override val config: UiComponentConfig.InputPhoneNumber,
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

  @IgnoredOnParcel
  @Json(ignore = true)
  override var textController = TextController(value)

  /**
   * The copy's initializer builds a new controller, so reassigning keeps the existing instance.
   */
  override fun createTextComponent(value: String): UiComponent {
    return copy(value = value).also { it.textController = textController }
  }
}
