package com.jalrador.sdk2.inquiry.steps.ui.components;

public interface TextComponentFactory<T extends UiComponent> {
    /**
     * Builds a component of type T from the given text.
     */
    T createTextComponent(String text);

    com.squareup.workflow1.ui.y getViewFactory();
}
