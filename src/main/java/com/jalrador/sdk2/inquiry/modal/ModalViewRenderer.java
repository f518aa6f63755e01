/*
 * Fills the cancel modal layout and wires its close button. The four texts come from the
 * CancelModalRendering given at construction. The cancel and back handlers come from the rendering
 * passed to each showRendering call. That call also changes the constructor's rendering by setting
 * its dismissAction.
 */
package com.jalrador.sdk2.inquiry.modal;

import android.widget.Button;
import android.widget.TextView;

import com.squareup.workflow1.ui.LayoutRunner;
import com.squareup.workflow1.ui.ViewEnvironment;
import com.jalrador.sdk2.inquiry.modal.databinding.Pi2CancelModalBinding;

public final class ModalViewRenderer implements LayoutRunner<CancelModalRendering> {
    public final CancelModalRendering cancelModalRendering;
    public final Pi2CancelModalBinding modalBinding;

    public ModalViewRenderer(CancelModalRendering cancelModalRendering, Pi2CancelModalBinding modalBinding) {
        this.cancelModalRendering = cancelModalRendering;
        this.modalBinding = modalBinding;
    }

    // Missing or empty texts keep the layout's current text.
    @Override
    public final void showRendering(CancelModalRendering rendering, ViewEnvironment viewEnvironment) {
        Pi2CancelModalBinding modalBinding = this.modalBinding;
        TextView textView = modalBinding.hintTitle;
        CancelModalRendering cancelModalRendering = this.cancelModalRendering;
        String title = cancelModalRendering.title;
        // Example: a title of null or "" leaves the text already in hintTitle, while "Cancel?"
        // replaces it; the message, close and submit texts follow the same rule.
        textView.setText(title == null || title.length() == 0 ? textView.getText() : title);
        String message = cancelModalRendering.message;
        TextView textView2 = modalBinding.hintMessage;
        textView2.setText(message == null || message.length() == 0 ? textView2.getText() : message);
        String closeText = cancelModalRendering.closeText;
        Button button = modalBinding.closeButton;
        button.setText(closeText == null || closeText.length() == 0 ? button.getText() : closeText);
        String submitText = cancelModalRendering.submitText;
        TextView textView3 = modalBinding.retryButton;
        textView3.setText(submitText == null || submitText.length() == 0 ? textView3.getText() : submitText);
        // Overwritten on every call, so the constructor's rendering carries the onCancel of the
        // latest rendering shown.
        cancelModalRendering.dismissAction = rendering.onCancel;
        // Each call replaces the previous listener; a tap calls onBack of the rendering passed to
        // this call. Only the close button gets a listener here.
        button.setOnClickListener(view -> rendering.onBack.invoke());
    }
}
