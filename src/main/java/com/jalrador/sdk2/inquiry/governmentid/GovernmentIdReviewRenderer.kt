/*
 * Binds each ButtonState.ReviewModel the workflow emits onto an inflated review layout. Text and
 * visibility come from the rendering, and the frame, hint and icons come from theme attributes,
 * then optional styles override them. Button clicks forward to the rendering's callbacks. Preview
 * loading and button layout wait for a one-shot pre-draw listener. The renderer keeps state across
 * renders: whether the intro animation has played (held in a checkbox's checked state), the loaded
 * pictograph view, and whether processing is shown, which setProcessing uses so that it animates
 * only real changes.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.transition.ChangeClipBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.governmentid.databinding.Pi2GovernmentidReviewBinding
import androidx.core.view.OneShotPreDrawListener
import com.jalrador.sdk2.inquiry.governmentid.PictographResolver.selectPictograph
import com.jalrador.sdk2.inquiry.shared.EditTextBinder
import com.jalrador.sdk2.inquiry.shared.ThemeAttributeResolver
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationBarBinder
import com.jalrador.sdk2.inquiry.shared.resolveBooleanAttribute as getThemeBoolean
import com.jalrador.sdk2.inquiry.shared.resolveColorAttribute as getThemeColor
import com.jalrador.sdk2.inquiry.shared.systemUiController.SystemUiController
import com.jalrador.sdk2.inquiry.shared.ui.WindowInsetsHelper.applyInsetsFlags
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyButtonStyleDeferred
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler.applyFontFamily as applyFontName
import com.jalrador.sdk2.inquiry.steps.ui.styling.TextViewStyler.applyTextStyle
import com.jalrador.sdk2.inquiry.steps.ui.utils.ImageLoader
import com.jalrador.sdk2.inquiry.steps.ui.view.StyleUnits.dpToPx
import kotlin.math.ceil

internal class GovernmentIdReviewRenderer(val binding: Pi2GovernmentidReviewBinding) :
    LayoutRunner<ButtonState.ReviewModel> {
    /**
     * The companion serves as the ViewFactory, inflating the binding and wrapping each inflated
     * layout in a new renderer.
     */
    companion object : ViewFactory<ButtonState.ReviewModel> by LayoutRunner.bind(
        Pi2GovernmentidReviewBinding::inflate,
        ::GovernmentIdReviewRenderer
    )

    /**
     * Holds the view returned by ImageLoader; once it is set nothing replaces it, so the
     * pictograph loads only on the first render that has one.
     */
    private var imageView: View? = null
    /** Whether the processing view is currently shown. */
    private var processingShown = false
    val constraints = ConstraintSet()

    init {
        applyInsetsFlags(15, binding.cameraScreenContent)
        // Swaps a fixed color in the overlay animation for the theme's colorPrimary, once per
        // view; a styled fill color later targets the same source color.
        binding.overlayIcon.replaceColor(
            Color.parseColor("#43957D"),
            binding.root.context.getThemeColor(com.miroro.voice.R.attr.colorPrimary)
        )
    }

    override fun showRendering(
        rendering: ButtonState.ReviewModel,
        viewEnvironment: ViewEnvironment
    ) {
        // The checkbox's checked state acts as a played-once flag that survives re-renders: the
        // first render plays the animation from a posted callback, and later renders only attach
        // ProgressCompleteListener.
        val accessibilityRespectCheckboxShown = binding.animationsPlayed.isChecked
        if (!accessibilityRespectCheckboxShown) {
            binding.animationsPlayed.isChecked = true
            binding.root.post { binding.overlayIcon.playAnimation() }
        } else {
            binding.overlayIcon.addLottieOnCompositionLoadedListener(ProgressCompleteListener(binding))
        }

        // The preview reloads only when the image path differs from the one stored under the
        // pi2_last_image_path tag, and the load runs once, just before the image view's next draw.
        val lastImagePath = binding.reviewImage.getTag(R.id.pi2_last_image_path) as? String
        if (lastImagePath != rendering.imagePath) {
            val loadPreview = LoadPreviewImage(binding, rendering)
            OneShotPreDrawListener.add(binding.reviewImage) { loadPreview() }
        }

        binding.overlayText.text = rendering.overlayText
        binding.disclaimerIcon.isVisible = rendering.disclaimerText.isNotBlank()
        binding.disclaimer.isVisible = rendering.disclaimerText.isNotBlank()
        binding.disclaimer.text = rendering.disclaimerText
        binding.acceptButton.text = rendering.acceptButtonText
        binding.retryButton.text = rendering.retryButtonText
        binding.title.apply {
            text = rendering.subtitle
            // Checks the text just assigned, so an empty subtitle hides the title instead of
            // leaving blank space.
            visibility = if (binding.title.text.isEmpty()) View.GONE else View.VISIBLE
        }

        val context = binding.root.context
        // When styles are present, this theme background is replaced below by a GradientDrawable
        // built from the border values.
        binding.overlay.background = context.getThemeDrawable(R.attr.personaIdFrameReviewStyle)

        if (context.getThemeBoolean(R.attr.personaIdFrameCenterText)) {
            binding.overlayText.gravity = Gravity.CENTER
            // Centered text drops its start margin so it centers across the whole available width.
            binding.overlayText.updateLayoutParams<MarginLayoutParams> {
                marginStart = 0
            }
        }

        val lockImageId = ThemeAttributeResolver.resolveResourceId(context, R.attr.personaLockImage)
        // The disclaimer icon keeps its layout image unless the theme defines personaLockImage.
        if (lockImageId != null) {
            binding.disclaimerIcon.setImageResource(lockImageId)
        }

        val guideAssets = getGuideAssets(context, rendering.idClass)
        binding.overlayGuide.setImageResource(guideAssets.guideAsset)
        val capturePage = rendering.capturePage
        // A pictograph is chosen only when the rendering has a capture page; otherwise, or when
        // none is selected, the guide's Lottie animation is used.
        val pictograph =
            if (capturePage != null) {
                selectPictograph(capturePage, rendering.pictographBackend, rendering.countryCode)
            } else {
                null
            }

        if (pictograph != null) {
            if (imageView == null) {
                // The pictograph is loaded into the icon container and the animated icon is
                // hidden.
                imageView = ImageLoader.load(pictograph, binding.overlayIconContainer, false)
                binding.overlayIcon.visibility = View.GONE
            }
        } else {
            binding.overlayIcon.setAnimation(guideAssets.lottieAnimationAsset)
        }

        NavigationBarBinder.bind(
            rendering.backHandler,
            RunFirstCallback(rendering),
            RunSecondCallback(rendering),
            binding.navigationBar,
            binding.root
        )
        // Listeners are reassigned on every render so that clicks always call the latest
        // rendering's callbacks; both buttons share one enabled flag.
        binding.acceptButton.setOnClickListener { rendering.onAccept() }
        binding.retryButton.setOnClickListener { rendering.onRetry() }
        binding.acceptButton.isEnabled = rendering.enabled
        binding.retryButton.isEnabled = rendering.enabled
        // setProcessing returns early when the value matches the current one, so calling it on
        // every render animates only changes.
        if (rendering.showProcessing) {
            setProcessing(true)
        } else {
            setProcessing(false)
        }

        // Everything in this block, including the status bar color, applies only when the
        // rendering carries styles; each style key is optional, and an absent key leaves the view
        // as the theme set it.
        rendering.styles?.let {
            val titleStyleValue = it.titleStyleValue
            if (titleStyleValue != null) {
                applyTextStyle(binding.title, titleStyleValue)
                binding.title.setTextColor(Color.WHITE)
            }
            val captureHintTextStyle = it.governmentIdCaptureHintTextStyle
            if (captureHintTextStyle != null) {
                applyTextStyle(binding.overlayText, captureHintTextStyle)
            }
            val borderColorValue = it.governmentIdReviewImageBoxBorderColorValue
            // A styled border color also tints the progress bar through a single empty state set,
            // which matches every state; with no styled color the frame border falls back to white
            // and the progress bar keeps its tint.
            val borderColor =
                if (borderColorValue != null) {
                    borderColorValue.toInt().also { color ->
                        binding.progressBar.indeterminateTintList =
                            ColorStateList(arrayOf(IntArray(0)), intArrayOf(color))
                    }
                } else {
                    Color.WHITE
                }
            it.textStyleValue?.fontNameValue?.let { fontName ->
                applyFontName(binding.disclaimer, fontName)
            }
            // The radius stays fractional, while the width is rounded up to whole pixels for
            // setStroke; for example, 1.5 px becomes 2.
            val cornerRadius =
                it.governmentIdReviewImageBoxBorderRadiusValue?.run {
                    dpToPx(toDouble()).toFloat()
                } ?: 0f
            val borderWidth =
                it.governmentIdReviewImageBoxBorderWidthValue?.run {
                    ceil(dpToPx(toDouble())).toInt()
                } ?: 0

            // The spotlight's radius adds the border width; for example, an 8 px corner with a 2
            // px border gives 10.
            binding.spotlightView.cornerRadius = borderWidth + cornerRadius
            binding.overlay.background = GradientDrawable().apply {
                this.cornerRadius =
                    cornerRadius
                setStroke(borderWidth, borderColor)
            }

            // The hint sits below the frame, so only its bottom corners are rounded.
            binding.overlayHint.background = GradientDrawable().apply {
                // A transparent stroke of the border width plus 12dp draws no visible line.
                this.setStroke(borderWidth + dpToPx(12.0).toInt(), Color.TRANSPARENT)
                this.setColor(Color.WHITE)
                // The pixel sum is halved with integer division before the subtraction; for
                // example, a radius of 24, a border of 2 and 12dp at 24 px give 24 - 13 = 11.
                val radius = (cornerRadius - (borderWidth + dpToPx(12.0).toInt()) / 2)
                // cornerRadii lists x and y pairs for top-left, top-right, bottom-right and
                // bottom-left, so the leading zeros square the top corners.
                this.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
            }

            it.submitPhotoButtonStyleValue?.let { submitStyle ->
                applyButtonStyleDeferred(binding.acceptButton, submitStyle)
            }

            it.retakePhotoButtonStyleValue?.let { retakeStyle ->
                applyButtonStyleDeferred(binding.retryButton, retakeStyle)
            }

            // Stroke and fill styles each recolor a different fixed source color in the icon
            // animation.
            it.captureHintIconStrokeColor?.let { strokeColor ->
                binding.overlayIcon.replaceColor(Color.parseColor("#000000"), strokeColor.toInt())
            }
            it.captureHintIconFillColor?.let { fillColor ->
                binding.overlayIcon.replaceColor(Color.parseColor("#43957D"), fillColor.toInt())
            }
            it.capturePageHeaderIconColorValue?.let { headerIconColor ->
                binding.navigationBar.setControlsColor(headerIconColor.toInt())
            }
            // The status bar color comes from a fixed resource, not from the styles, although it
            // is set only inside this block.
            SystemUiController.setStatusBarColor(
                viewEnvironment,
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.blackScreenStatusBarColor
                )
            )
        }

        val currentTimeMillis = System.currentTimeMillis()
        // A new adjuster is built on each render with the current time and the vertical
        // arrangement, and it runs once just before the accept button's next draw.
        val adjuster = ButtonLayoutAdjuster(
            binding,
            currentTimeMillis,
            this,
            rendering.verticalArrangement
        )
        OneShotPreDrawListener.add(binding.acceptButton) { adjuster() }
        EditTextBinder.bind(binding.cameraScreenContent, rendering.message, rendering.onMessageDismissed, binding.acceptButton, 4, 10_000)
    }

    /**
     * Switches between the review actions and the processing view with a transition.
     */
    fun setProcessing(processing: Boolean) {
        // processingShown starts false, so a first render without processing changes nothing, and
        // the review actions keep their layout visibility.
        if (processingShown == processing) return
        processingShown = processing
        val transition =
            TransitionSet().apply {
                addTransition(Fade(Fade.IN or Fade.OUT))
                addTransition(ChangeClipBounds())
                addTransition(ChangeImageTransform())
                addTransition(ChangeTransform())
                ordering = TransitionSet.ORDERING_TOGETHER
                duration = 300
            }
        // This call must come before the visibility changes below so that they are captured and
        // animated together over 300 ms.
        TransitionManager.beginDelayedTransition(binding.root, transition)

        val hint = binding.overlayHint
        val retryButton = binding.retryButton
        val acceptButton = binding.acceptButton
        val disclaimer = binding.disclaimerView
        val processingView = binding.processing

        // INVISIBLE rather than GONE keeps each hidden view's space, so the layout does not shift
        // while toggling.
        if (processing) {
            processingView.visibility = View.VISIBLE
            disclaimer.visibility = View.INVISIBLE
            acceptButton.visibility = View.INVISIBLE
            retryButton.visibility = View.INVISIBLE
            hint.visibility = View.INVISIBLE
        } else {
            processingView.visibility = View.INVISIBLE
            disclaimer.visibility = View.VISIBLE
            acceptButton.visibility = View.VISIBLE
            retryButton.visibility = View.VISIBLE
            hint.visibility = View.VISIBLE
        }
    }

}
