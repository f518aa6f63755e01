package com.jalrador.sdk2.inquiry.steps.ui.components;

import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean;
import com.jalrador.sdk2.inquiry.network.dto.ui.BaseButtonAttributes;
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig;

public interface ButtonComponent extends UiComponent, Disableable, Hideable {
    boolean isLoading();

    void setLoading(boolean isLoading);

    UiComponentConfig.Button getConfig();

    /**
     * Default accessors for Disableable and Hideable. Both read the button config's attributes and
     * return null when the config has no attributes.
     */
    final class DefaultImpls {
        public static JsonLogicBoolean getDisabled(ButtonComponent component) {
            BaseButtonAttributes attributes = component.getConfig().getAttributes();
            return attributes != null ? attributes.getDisabled() : null;
        }

        public static JsonLogicBoolean getHidden(ButtonComponent component) {
            BaseButtonAttributes attributes = component.getConfig().getAttributes();
            return attributes != null ? attributes.getHidden() : null;
        }
    }
}
