package com.jalrador.sdk2.inquiry.steps.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.TextViewCompat
import com.jalrador.sdk2.inquiry.steps.ui.components.ButtonComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.ComponentViewContext
import com.jalrador.sdk2.inquiry.steps.ui.components.ParentComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.TextComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.TextComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.TitleComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.createMaterialButton
import com.squareup.workflow1.ui.control

/**
 * A UI step's components laid out top to bottom in [view]: titles and texts as text, text inputs
 * as edit fields bound to their text controllers, buttons handing their presses to [onAction],
 * stacks with their children side by side. A kind with no view here is left out. [items] holds
 * the step's top-level components with their views.
 */
internal class StepLayout(context: Context, components: List<UiComponent>) {
    private val viewContext = ComponentViewContext(context)
    var onAction: (UiComponent) -> Unit = {}
    val items = ArrayList<UiComponentItem>()
    val view = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        components.forEach { component ->
            viewFor(component)?.let {
                items += UiComponentItem(component, it)
                addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
        // Styling that needs measured sizes runs once the step is laid out.
        OneShotPreDrawListener.add(this) { viewContext.applyDeferred() }
    }

    private fun viewFor(component: UiComponent): View? {
        val context = viewContext.context
        return when (component) {
            is ButtonComponent -> createMaterialButton(component, viewContext).apply { setOnClickListener { onAction(component) } }
            is TextComponentFactory -> EditText(context).apply { component.textController.control(this) }
            is TitleComponent -> TextView(context).apply {
                TextViewCompat.setTextAppearance(this, android.R.style.TextAppearance_Large)
                text = component.config.attributes?.title
            }
            is TextComponent -> TextView(context).apply { text = component.config.attributes?.text }
            is ParentComponent -> LinearLayout(context).apply {
                component.children.forEach { child ->
                    viewFor(child)?.let { addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
                }
            }
            else -> null
        }
    }
}
