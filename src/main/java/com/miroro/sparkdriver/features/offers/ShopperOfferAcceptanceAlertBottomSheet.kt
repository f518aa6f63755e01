/*
 * Shows an info bottom sheet about accepting shopper offers, with a do-not-show checkbox and a
 * tappable line that opens a video. Injection happens in onAttach, and setupView then attaches the
 * presenter, wires the checkbox and builds the instruction text. The presenter reacts through the
 * view interface, calling launchVideoTutorial and setDoNotShowCheckBoxVisibility.
 */
package com.miroro.sparkdriver.features.offers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.content.ContextCompat
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.InfoBottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetInfoBinding
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class ShopperOfferAcceptanceAlertBottomSheet(
  override val uniqueTag: String = "ShopperOfferAcceptanceAlertBottomSheet"
) : InfoBottomSheet(
  title = R.string.shopper_alert_title,
  description = R.string.shopper_alert_body_1,
  buttonText = R.string.got_it,
  icon = R.drawable.ic_icon_24_cart
), IShopperOfferAcceptAlertView {

  @Inject
  lateinit var presenter: ShopperOfferAcceptanceAlertPresenter

  override fun inflateBinding(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): BottomSheetInfoBinding {
    return BottomSheetInfoBinding.inflate(inflater, parent, attachToParent)
  }

  override fun launchVideoTutorial() {
    // This opens the fixed video address in whichever app handles ACTION_VIEW for it.
    val browserIntent = Intent(
      Intent.ACTION_VIEW,
      Uri.parse("https://www.youtube.com/watch?v=8SsRnz9jJqc")
    )
    startActivity(browserIntent)
  }

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so presenter is set before any later lifecycle step
    // uses it.
    SparkDriverApplication.instance.component.inject(this)
    super.onAttach(context)
  }

  override fun setDoNotShowCheckBoxVisibility(visible: Boolean) {
    binding.checkbox.visibility = if (visible) View.VISIBLE else View.GONE
  }

  override fun setupView() {
    super.setupView()
    presenter.attachView(this, viewLifecycleOwner.lifecycle)
    binding.checkbox.setOnClickListener {
      // A CheckedTextView does not flip its own state on click, so it is toggled here and the new
      // state is sent to the presenter.
      val checkBoxTextView = it as CheckedTextView
      checkBoxTextView.toggle()
      presenter.onCheckBoxClicked(checkBoxTextView.isChecked)
    }
    showShopperInstructions()
  }

  private fun showShopperInstructions() {
    // A tap on the linked text is forwarded to the presenter, which decides whether to launch the
    // video.
    val clickableLinkSpan: ClickableSpan =
      object : ClickableSpan() {
        override fun onClick(widget: View) {
          presenter.onWatchQuickVideoLinkPressed()
        }

        override fun updateDrawState(ds: TextPaint) {
          // left empty to keep the default text style (no link color or underline)
        }
      }

    val clickableLink = getString(R.string.shopper_alert_watch_video)
    val instructionLabels: String =
      getString(R.string.shopper_alert_to_learn)
    val spannableInstructionText =
      SpannableStringBuilder()
        .append(instructionLabels)

    val foregroundColorSpan =
      ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
    // Arguments are evaluated left to right, so the start is the length before the link is
    // appended and the end is the length after. For example, a 20-character label with a
    // 10-character link gives a coloured range of 20 to 30.
    spannableInstructionText.setSpan(
      foregroundColorSpan,
      spannableInstructionText.length,
      spannableInstructionText.append(clickableLink).length,
      Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    // This covers the same range as the colour span: from the label's length to the full length,
    // which is the link text only.
    spannableInstructionText.setSpan(
      clickableLinkSpan,
      instructionLabels.length,
      spannableInstructionText.length,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    binding.description2.text = spannableInstructionText
    // Without LinkMovementMethod, the ClickableSpan would not receive taps.
    binding.description2.movementMethod = LinkMovementMethod.getInstance()
    binding.description2.visible()
  }

  companion object {
    fun createInstance() = ShopperOfferAcceptanceAlertBottomSheet()
  }
}
