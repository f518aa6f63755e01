/*
 * Contract for a component view that exposes its styles and its error, enabled and required state,
 * and that can be reset or have its input turned on or off.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components;

import com.jalrador.sdk2.inquiry.steps.ui.ComponentStyles;

public interface ShowableComponentView extends UiComponent {
    ComponentStyles getComponentStyles();


    boolean hasError();

    boolean isEnabled();

    boolean isRequired();

    void reset();

    void setInputEnabled(boolean enabled);
}
