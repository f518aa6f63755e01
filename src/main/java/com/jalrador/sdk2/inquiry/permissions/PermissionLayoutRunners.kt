package com.jalrador.sdk2.inquiry.permissions

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.OneShotPreDrawListener
import com.jalrador.sdk2.inquiry.permissions.databinding.Pi2CheckRequestPermissionRationaleStateBinding
import com.jalrador.sdk2.inquiry.permissions.databinding.Pi2RequestPermissionRationaleBinding
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/** Shows the rationale check's empty page and runs the check once the page is on screen. */
internal class CheckRationaleRendering(
    private val binding: Pi2CheckRequestPermissionRationaleStateBinding,
    private val rendering: CheckRequestPermissionRationaleStateView,
) : LayoutRunner<CheckRequestPermissionRationaleStateView> {
    override fun showRendering(rendering: CheckRequestPermissionRationaleStateView, viewEnvironment: ViewEnvironment) {
        binding.root.post(CheckPermissionRunnable(binding, this.rendering, rendering, binding.root.context.activity()))
    }

    private tailrec fun Context.activity(): AppCompatActivity =
        this as? AppCompatActivity ?: (this as ContextWrapper).baseContext.activity()
}

/** Shows the rationale sheet: its title and text, and the buttons that go on or cancel. */
internal class PermissionRationaleLayoutRunner(
    @Suppress("UNUSED_PARAMETER") initialRendering: PermissionRationaleRendering,
    private val binding: Pi2RequestPermissionRationaleBinding,
) : LayoutRunner<PermissionRationaleRendering> {
    override fun showRendering(rendering: PermissionRationaleRendering, viewEnvironment: ViewEnvironment) {
        binding.title.text = rendering.title
        binding.message.text = rendering.rationale
        binding.positiveButton.text = rendering.positiveButtonText
        binding.positiveButton.setOnClickListener { rendering.onRationaleConfirmed() }
        binding.negativeButton.text = rendering.negativeButtonText
        binding.negativeButton.setOnClickListener { rendering.onCancelClicked() }
        // The step's styles, once the buttons' lines are known.
        OneShotPreDrawListener.add(binding.root) { PermissionLayoutUpdater(rendering, binding)() }
    }
}
