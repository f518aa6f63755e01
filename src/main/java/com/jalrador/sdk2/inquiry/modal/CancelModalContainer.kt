/*
 * Shows modal renderings in a full-screen Dialog whose system bar icons suit the modal's
 * background. When a dialog is built, the content view tree is searched for a view tagged with a
 * background color hint. If one is found, the bar icons are set light or dark by comparing that
 * color's contrast against white and black. FACTORY lets workflow create this container for
 * BackStackModal renderings, and each later rendering is passed to update.
 */
package com.jalrador.sdk2.inquiry.modal

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.children
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.workflow1.ui.modal.ModalViewContainer
import com.squareup.workflow1.ui.ViewEnvironment
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.shared.ui.WindowInsetsHelper
import java.util.LinkedList
import kotlin.reflect.KClass

internal class CancelModalContainer(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : ModalViewContainer(context, attrs, defStyleAttr, defStyleRes) {

    override fun buildDialogForView(view: View): Dialog {
        // Visits descendants breadth-first: push adds at the head and pollLast takes from the
        // tail, so the deque works as a FIFO queue. Because children are pushed in reverse, each
        // level is read from its last child back to its first. The root view is skipped, so the
        // hint found is on the shallowest tagged descendant, and among siblings the later one
        // wins.
        fun findBackgroundColorHint(view: View): Int? {
            val queue = LinkedList<View>().apply {
                push(view)
            }
            val backgroundColorHints = mutableListOf<View>()
            while (queue.isNotEmpty()) {
                val next = requireNotNull(queue.pollLast())
                if (next is ViewGroup) {
                    for (child in next.children.toList().reversed()) {
                        queue.push(child)
                    }
                }
                if (next != view) {
                    backgroundColorHints.add(next)
                }
            }
            // A tag that is not an Int is ignored; the result is null when no descendant carries a
            // hint.
            return backgroundColorHints.firstNotNullOfOrNull { hintView ->
                hintView.getTag(R.id.pi2_background_color_hint) as? Int
            }
        }

        val backgroundColorHint = findBackgroundColorHint(view)
        return Dialog(
            context,
            R.style.Persona_Inquiry2_DialogFullscreen
        ).apply {
            setContentView(view)

            window?.let {
                // Dark system bar icons if the background is light.
                if (backgroundColorHint != null) {
                    // Forces full alpha so a translucent hint is judged as opaque, because
                    // calculateContrast rejects a translucent background.
                    val color = backgroundColorHint or 0xFF_000000.toInt()
                    val lightColor = Color.WHITE
                    val darkColor = Color.BLACK
                    val contrastWithLight = ColorUtils.calculateContrast(lightColor, color)
                    val contrastWithDark = ColorUtils.calculateContrast(darkColor, color)

                    val ic = WindowCompat.getInsetsController(it, it.decorView)

                    // Light appearance means dark icons, chosen when black contrasts more than
                    // white; a white background gives 21:1 against black versus 1:1 against white,
                    // so the icons turn dark.
                    ic.isAppearanceLightStatusBars = contrastWithLight < contrastWithDark
                    ic.isAppearanceLightNavigationBars = contrastWithLight < contrastWithDark
                }
                // Clears the window background and fills the screen; with decor fitting turned
                // off, content is drawn behind the system bars.
                it.setBackgroundDrawable(null)
                it.setLayout(MATCH_PARENT, MATCH_PARENT)
                WindowCompat.setDecorFitsSystemWindows(it, false)
                // Without the insets API, the navigation bar is painted black.
                if (!WindowInsetsHelper.supportsInsetsApi) {
                    it.navigationBarColor = Color.BLACK
                }
            }
        }
    }

    /**
     * One shared factory instance, exposed as a static field to Java callers.
     */
    companion object {
        @JvmField
        val FACTORY = CancelModalViewFactory()
    }

    /**
     * Delegates type and buildView to a BuilderViewFactory, so each BackStackModal rendering gets
     * a new full-size container whose later renderings go to update.
     */
    class CancelModalViewFactory : ViewFactory<BackStackModal<*, *>> {
        private val viewFactory =
            BuilderViewFactory<BackStackModal<*, *>>(BackStackModal::class) { rendering, environment, context, _ ->
                CancelModalContainer(context, null, 0, 0).apply {
                    id = R.id.pi2_modal_container
                    layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                    bindShowRendering(rendering, environment, this::update)
                }
            }

        override val type: KClass<in BackStackModal<*, *>>
            get() = viewFactory.type

        override fun buildView(
            initialRendering: BackStackModal<*, *>,
            initialViewEnvironment: ViewEnvironment,
            contextForNewView: Context,
            container: ViewGroup?
        ): View =
            viewFactory.buildView(
                initialRendering,
                initialViewEnvironment,
                contextForNewView,
                container
            )
    }
}
