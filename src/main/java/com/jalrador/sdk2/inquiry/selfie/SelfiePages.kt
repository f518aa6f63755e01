/*
 * Builds the instructions, permissions and loading pages in code as vertical LinearLayouts. Each
 * factory creates its views once and stacks them through page(). bindShowRendering then rewrites
 * the texts and listeners on every new rendering, so the buttons always call the latest
 * rendering's callbacks.
 */
package com.jalrador.sdk2.inquiry.selfie

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.miroro.sparkdriver.R
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.backPressedHandler
import com.squareup.workflow1.ui.bindShowRendering

/** The selfie step's pages besides the camera page, built plainly: their texts and buttons. */
internal object SelfiePages {
    val instructions = BuilderViewFactory(SelfieWorkflow.Screen.InstructionsScreen::class) { initial, environment, context, _ ->
        val texts = List(3) { TextView(context) }
        val start = Button(context)
        val cancel = Button(context).apply { setText(R.string.pi2_permissions_cancel) }
        page(context, texts + start + cancel).apply {
            bindShowRendering(initial, environment) { rendering, _ ->
                listOf(rendering.title, rendering.prompt, rendering.disclosure).forEachIndexed { i, text -> texts[i].text = text }
                start.text = rendering.buttonText
                start.setOnClickListener { rendering.onStart() }
                cancel.isVisible = rendering.cancelButtonEnabled
                cancel.setOnClickListener { rendering.onCancel() }
                // Each rendering replaces the back handler, so a back press goes to the current
                // rendering's onBack.
                backPressedHandler = rendering.onBack
            }
        }
    }

    val permissions = BuilderViewFactory(SelfieWorkflow.Screen.PermissionsScreen::class) { initial, environment, context, _ ->
        val texts = List(2) { TextView(context) }
        val retry = Button(context).apply { setText(R.string.pi2_permissions_continue) }
        val cancel = Button(context).apply { setText(R.string.pi2_permissions_cancel) }
        page(context, texts + retry + cancel).apply {
            bindShowRendering(initial, environment) { rendering, _ ->
                texts[0].text = rendering.title
                texts[1].text = rendering.rationale
                retry.setOnClickListener { rendering.onRetry() }
                cancel.setOnClickListener { rendering.onCancel() }
                // Back on this page cancels, just as the cancel button does.
                backPressedHandler = rendering.onCancel
            }
        }
    }

    val loading = BuilderViewFactory(SelfieWorkflow.Screen.LoadingScreen::class) { initial, environment, context, _ ->
        val texts = List(2) { TextView(context) }
        // The loading page has a ProgressBar after its two texts, and no buttons or back handler.
        page(context, texts + ProgressBar(context)).apply {
            bindShowRendering(initial, environment) { rendering, _ ->
                texts[0].text = rendering.title
                texts[1].text = rendering.description
            }
        }
    }

    private fun page(context: Context, views: List<View>) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // Converts 16 dp to pixels using the screen density: a density of 2.0 gives 32 px, and
        // toInt truncates 16 × 1.33 to 21 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        views.forEach(::addView)
    }
}
