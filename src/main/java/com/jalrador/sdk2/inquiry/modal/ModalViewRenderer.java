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
        String str = cancelModalRendering.title;
        textView.setText(str == null || str.length() == 0 ? textView.getText() : str);
        String str2 = cancelModalRendering.message;
        TextView textView2 = modalBinding.hintMessage;
        textView2.setText(str2 == null || str2.length() == 0 ? textView2.getText() : str2);
        String str3 = cancelModalRendering.closeText;
        Button button = modalBinding.closeButton;
        button.setText(str3 == null || str3.length() == 0 ? button.getText() : str3);
        String str4 = cancelModalRendering.submitText;
        TextView textView3 = modalBinding.retryButton;
        textView3.setText(str4 == null || str4.length() == 0 ? textView3.getText() : str4);
        // Overwrites the stored rendering's dismissAction on every call with the latest onCancel.
        cancelModalRendering.dismissAction = rendering.onCancel;
        button.setOnClickListener(view -> rendering.onBack.invoke());
    }
}
