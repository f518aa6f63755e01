/*
 * Creates the loading button for a verify-persona component only when its config has attributes
 * with a non-null url; in every other case it returns null, so callers must handle getting no
 * view.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig;
import com.jalrador.sdk2.inquiry.shared.ui.ButtonWithLoadingIndicator;

public final class VerifyPersonaButtonFactory {
    public static final ButtonWithLoadingIndicator createVerifyPersonaButton(VerifyPersonaButtonComponent verifyPersonaButtonComponent, ComponentViewContext viewContext) {
        UiComponentConfig.VerifyPersonaButton.Attributes attributes = verifyPersonaButtonComponent.config.getAttributes();
        String str = null;
        String url = attributes != null?attributes.getUrl():null;
        if (url != null) {
            str = url;
        }
        // Only the url's presence decides here; its value is not passed to the button factory.
        if (str!=null) {
            return ComponentFactoryKt.createLoadingButton(verifyPersonaButtonComponent, viewContext);
        }
        return null;
    }

}
