/*
 * Routes click events for several unrelated screens through one View.OnClickListener. The integer
 * action code given at construction picks the behavior, and each branch casts the two untyped
 * arguments to the types it expects. Codes 0 to 2 forward the click to static handlers on item,
 * header and chat image views. Code 3 lazily builds and fills a capture-tips bottom sheet, code 4
 * runs a debug callback and toasts the resulting flag, code 5 toggles the text transformation on a
 * text field, and any other code passes the second argument to a callback. The caller must pair
 * each code with arguments of the matching types, or the casts throw ClassCastException when the
 * view is clicked.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import android.widget.Toast
import androidx.activity.C
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.datastore.core.v
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.squareup.workflow1.ui.h
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.model.OrderItemViewModel
import com.miroro.sparkdriver.features.trips.ui.DeliveryDetailsHeaderView
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.viewholder.LDImageInViewHolder
import com.jalrador.sdk2.inquiry.governmentid.B1
import com.jalrador.sdk2.inquiry.governmentid.CameraScreenRunner
import com.jalrador.sdk2.inquiry.governmentid.databinding.c
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView
import com.jalrador.sdk2.inquiry.shared.ui.g
import com.jalrador.sdk2.inquiry.steps.ui.components.I0
import com.jalrador.sdk2.inquiry.steps.ui.components.V0
import com.jalrador.sdk2.inquiry.steps.ui.styling.f
import com.jalrador.sdk2.inquiry.steps.ui.styling.q
import com.jalrador.sdk2.inquiry.ui.l0

/**
 * Keeps no state beyond the three constructor values, so a given instance repeats the same
 * dispatch on every click and can be attached to more than one view.
 */
class ActionClickListener(
        val action: Int,
        val firstArg: Any,
        val secondArg: Any
) : View.OnClickListener {

    /**
     * Dispatches on action. Argument types are checked only here, by the casts inside each branch,
     * so a wrong pairing fails at click time and not at construction.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Action 0 takes the order item model first and the item view second; the clicked
                // view is passed through as the third argument.
                PickUpCheckListOrderDetailsItemView.ViewHolder.onZoomImageClicked(firstArg as OrderItemViewModel, secondArg as PickUpCheckListOrderDetailsItemView, v)
            }
            1 -> {
                DeliveryDetailsHeaderView.onOrderItemLabelClick(firstArg as DeliveryDetailsHeaderView, secondArg as Task, v)
            }
            2 -> {
                LDImageInViewHolder.onImageClick(firstArg as LDImageInViewHolder, secondArg as ChatMessageItem, v)
            }
            3 -> {
                kotlin.run {
                    // Action 3 takes the camera screen runner as firstArg and the rendering props
                    // as secondArg. The props are cast only after the layout has been prepared, so
                    // a wrong second argument fails after the first-click inflation and sheet
                    // wiring have already been applied.
                    val captureTipRunner = firstArg as CameraScreenRunner

                    val captureTipsViewHolder = captureTipRunner.l_2

                    // Inflate the capture tips layout on first use and look up its views
                    val binding = captureTipsViewHolder.b ?: kotlin.run {
                        // Inflated with attachToRoot false and then added by hand, so inflate
                        // returns the new root rather than the container, and the lookups below
                        // search that root.
                        val container = captureTipsViewHolder.a
                        val root = LayoutInflater.from(container.context)
                                .inflate(R.layout.pi2_governmentid_capture_tips, container, false)
                        container.addView(root)

                        // Returns Nothing, so each lookup below can fall back with ?: and still
                        // yield a non-null typed view. The resource name in the message identifies
                        // which id the layout lacked.
                        fun missingView(id: Int): Nothing =
                                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

                        val bottomInset = androidx.core.content.d.h(R.id.bottom_inset, root) as Space?
                                ?: missingView(R.id.bottom_inset)
                        val bottomSheet = androidx.core.content.d.h(R.id.bottom_sheet, root) as FrameLayout?
                                ?: missingView(R.id.bottom_sheet)
                        val bottomSheetContent = androidx.core.content.d.h(R.id.bottom_sheet_content, root) as LinearLayout?
                                ?: missingView(R.id.bottom_sheet_content)
                        val captureButton = androidx.core.content.d.h(R.id.capture_button, root) as Button?
                                ?: missingView(R.id.capture_button)
                        // Looked up only to require that the view exists; the result is not passed
                        // on to the binding.
                        androidx.core.content.d.h(R.id.content_container, root) as ConstraintLayout?
                                ?: missingView(R.id.content_container)
                        val illustration = androidx.core.content.d.h(R.id.illustration, root) as ThemeableLottieAnimationView?
                                ?: missingView(R.id.illustration)
                        val illustrationContainer = androidx.core.content.d.h(R.id.illustration_container, root) as ConstraintLayout?
                                ?: missingView(R.id.illustration_container)
                        val prompt = androidx.core.content.d.h(R.id.prompt, root) as TextView?
                                ?: missingView(R.id.prompt)
                        val shadow = androidx.core.content.d.h(R.id.shadow, root) as View?
                                ?: missingView(R.id.shadow)
                        val tips = androidx.core.content.d.h(R.id.tips, root) as TextView?
                                ?: missingView(R.id.tips)
                        val title = androidx.core.content.d.h(R.id.title, root) as TextView?
                                ?: missingView(R.id.title)

                        // The root is cast to FrameLayout, so the layout's top-level element must
                        // be one or this throws.
                        c(root as FrameLayout, bottomInset, bottomSheet, bottomSheetContent, captureButton,
                                illustration, illustrationContainer, prompt, shadow, tips, title)
                    }
                    // Storing the binding on the holder means the inflation block above runs at
                    // most once per holder; later clicks reuse the stored views.
                    captureTipsViewHolder.b = binding

                    val hasBeenShown = captureTipsViewHolder.d
                    val sheetContent = binding.e
                    val bottomSheet = binding.d
                    val button = binding.f

                    // Initialize sheet behavior
                    if (!hasBeenShown) {
                        // The flag is set before the wiring, so building the sheet behavior and
                        // the shadow and button listeners happens only on the first click for this
                        // holder.
                        captureTipsViewHolder.d = true

                        val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                        val shadow = binding.j
                        com.jalrador.sdk2.inquiry.shared.ui.c.a(sheetBehavior, v(captureTipsViewHolder, 2), bottomSheet, sheetContent, shadow)

                        shadow.setOnClickListener(com.jalrador.sdk2.inquiry.governmentid.capture_tips.b(sheetBehavior, 0))
                        button.setOnClickListener(com.braze.ui.inappmessage.b(sheetBehavior, 7))

                        // Lets the Material behavior update the accessibility importance of the
                        // sheet's sibling views as the sheet changes state.
                        sheetBehavior.setUpdateImportantForAccessibilityOnSiblings(true)
                    }
                    captureTipsViewHolder.c = true

                    // Reads the stored binding rather than the local one; after the assignment
                    // above both refer to the same object.
                    captureTipsViewHolder.b?.let { shownBinding ->
                        h.a(C(shownBinding, 1), shownBinding.b)
                    }

                    val renderingProps = secondArg as B1.b

                    // Content
                    val content = renderingProps.D

                    // Copy
                    val title = binding.l
                    // Each text view gets its own string from the content object, while the
                    // button's text is set directly with setText.
                    com.jalrador.sdk2.inquiry.steps.ui.components.utils.c.b(title, content.b)
                    val prompt = binding.i
                    com.jalrador.sdk2.inquiry.steps.ui.components.utils.c.b(prompt, content.c)
                    val tips = binding.k
                    com.jalrador.sdk2.inquiry.steps.ui.components.utils.c.b(tips, content.d)
                    button.setText(content.e)


                    // ----------------------------------
                    // Style bottom sheet
                    // ----------------------------------

                    val sheetBehavior = BottomSheetBehavior.from(bottomSheet)

                    // Styling
                    val stepStyling = renderingProps.p
                    // Every step of each styling chain is null-safe, so a missing style at any
                    // level skips that call and leaves the layout's own look in place.
                    stepStyling?.titleStyle?.base?.base?.let { titleTextStyling ->
                        q.c(title, titleTextStyling)
                    }
                    // The one body style is applied to both the prompt and the tips text.
                    stepStyling?.textStyle?.base?.base?.let { bodyTextStyling ->
                        q.c(prompt, bodyTextStyling)
                        q.c(tips, bodyTextStyling)
                    }
                    stepStyling?.buttonPrimaryStyle?.base?.base?.let { buttonStyling ->
                        com.jalrador.sdk2.inquiry.steps.ui.styling.d.c(button, buttonStyling, false, 6)
                    }
                    com.jalrador.sdk2.inquiry.steps.ui.styling.c.a(sheetContent, stepStyling, sheetContent)
                    // Only the top padding is used here, as the button's top margin. The params
                    // are assigned back so the view asks for a new layout with the changed margin.
                    stepStyling?.modalPaddingValue?.let { modalPadding ->
                        val params = button.layoutParams as ViewGroup.MarginLayoutParams
                        modalPadding.top?.dp?.let { params.topMargin = coil.network.e.i(it).toInt() }
                        button.layoutParams = params
                    }

                    // Matched by ordinal: 0 picks the front pictograph, 1 the back one, 3 the
                    // barcode one, and every other ordinal, such as 2, falls back to the front
                    // pictograph.
                    val captureSide = content.f
                    val promptImage = renderingProps.F

                    // Show modal image:
                    // If there is a modal image for the capture side use that
                    // Otherwise fall back to the default animation for the capture side
                    val modalImage = when (captureSide.ordinal) {
                        0 -> promptImage?.idFrontHelpModalPictograph
                        1 -> promptImage?.idBackHelpModalPictograph
                        3 -> promptImage?.barcodeHelpModalPictograph
                        else -> promptImage?.idFrontHelpModalPictograph
                    }

                    // Either load the configured image or default lottie animation
                    val lottieView = binding.g
                    // A configured image takes precedence over the animation. For example, ordinal
                    // 1 with a back pictograph set loads that image, while ordinal 1 without one
                    // plays the back animation.
                    if (modalImage != null) {
                        // Load modal asset
                        if (captureTipsViewHolder.e == null) {
                            // The load result is cached on the holder, so the image is loaded and
                            // the Lottie view hidden only while that slot is still null; later
                            // clicks skip both steps.
                            captureTipsViewHolder.e = com.jalrador.sdk2.inquiry.steps.ui.utils.a_2.a(
                                    modalImage,
                                    binding.h,
                                    false
                            )
                            lottieView.visibility = View.GONE
                        }
                    } else {
                        // Load default lottie
                        val hintAnimation = when (captureSide.ordinal) {
                            1 -> R.raw.pi2_capture_tips_back_lottie
                            3 -> R.raw.pi2_capture_tips_barcode_lottie
                            else -> R.raw.pi2_capture_tips_front_lottie
                        }
                        lottieView.setAnimation(hintAnimation)

                        // Tint the default animation with the step's capture hint colors
                        when (captureSide.ordinal) {
                            // Each side passes its own lists of color strings together with the
                            // step's stroke and fill colors, which are null when no step styling
                            // is set.
                            1 -> f.d(
                                    lottieView,
                                    stepStyling?.captureHintIconStrokeColor,
                                    stepStyling?.captureHintIconFillColor,
                                    null,
                                    arrayOf("#000000", "#190051"),
                                    arrayOf("#AA84FF"),
                                    emptyArray<String>()
                            )
                            3 -> f.d(
                                    lottieView,
                                    stepStyling?.captureHintIconStrokeColor,
                                    stepStyling?.captureHintIconFillColor,
                                    null,
                                    arrayOf("#190051"),
                                    arrayOf("#AA84FF", "#AA85FF"),
                                    emptyArray<String>()
                            )
                            else -> f.d(
                                    lottieView,
                                    stepStyling?.captureHintIconStrokeColor,
                                    stepStyling?.captureHintIconFillColor,
                                    null,
                                    arrayOf("#000000"),
                                    arrayOf("#8751FF"),
                                    emptyArray<String>()
                            )
                        }
                    }

                    g.b(com.jalrador.sdk2.inquiry.governmentid.capture_tips.c(binding), binding.c)

                    // Post the sheet runnable after a short delay
                    val runnable = com.jalrador.sdk2.inquiry.governmentid.capture_tips.a_2(sheetBehavior, 0)
                    // The runnable is built from the same sheet behavior and runs on the UI thread
                    // no sooner than 200 ms after this click, through the handler of the view it
                    // is posted on.
                    binding.b.postDelayed(runnable, 200L)

                }
            }
            4 -> {
                kotlin.run {
                    // Action 4 invokes firstArg's b before reading c, so the toast reports the
                    // value read after b has run.
                    with(firstArg as com.jalrador.sdk2.inquiry.sandbox.f) {
                        b.invoke()
                        val debugResult = (c.invoke() as com.jalrador.sdk2.inquiry.sandbox.a_2.a_3).ordinal

                        // Ordinal 0 maps to "failed" and 1 to "passed"; any other ordinal throws
                        // NoWhenBranchMatchedException, so the toast appears only for those two
                        // values.
                        val keyFlag = when (debugResult) {
                            0 -> "failed"
                            1 -> "passed"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val message = "Setting the debug flag to: $keyFlag"
                        // The toast's context is taken from the root view reached through
                        // secondArg's d view.
                        Toast.makeText((secondArg as com.jalrador.sdk2.inquiry.sandbox.databinding.a_2).d.rootView.context, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            5 -> {
                kotlin.run {
                    val textInputLayout = firstArg as TextInputLayout
                    // The flag is true whenever any transformation method is set. If the layout
                    // has no edit text, both safe calls are skipped, the flag reads false and only
                    // the icon changes.
                    val isPasswordVisible = textInputLayout.editText?.transformationMethod != null
                    // A set transformation is cleared; otherwise an I0 built from secondArg is
                    // installed, so each click alternates between the two states.
                    textInputLayout.editText?.transformationMethod = if (isPasswordVisible) null else I0(secondArg as String)
                    // The icon follows the flag from before the click: visibility_off when a
                    // transformation was present, visibility_on when none was.
                    textInputLayout.endIconDrawable = ContextCompat.getDrawable(textInputLayout.context, if (isPasswordVisible)
                        R.drawable.pi2_material_ic_visibility_off
                    else
                        R.drawable.pi2_material_ic_visibility_on)
                }
            }
            else -> {
                // Every other action code, negative numbers included, ends up here and passes
                // secondArg, cast to V0, to firstArg's i_2 function.
                kotlin.run {
                    (firstArg as l0).run {
                        i_2.invoke(secondArg as V0)
                    }
                }
            }
        }
    }
}
