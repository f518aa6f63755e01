package com.jalrador.sdk2.inquiry.steps.ui.components;

import android.os.Parcelable;

import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig;

public interface UiComponent extends Parcelable {
    UiComponentConfig getConfig();

    String getName();

    public final class ComponentNameHelper {
        /**
         * The name is read from the config, so a null config throws a NullPointerException.
         */
        public static String getConfigName(UiComponent uiComponent) {
            return ((UiComponentConfig)uiComponent.getConfig()).getName();
        }
    }
}
