package com.jalrador.sdk2.inquiry.steps.ui.components;

public interface NumberComponentFactory<T extends UiComponent> {
    /**
     * Builds a component of type T from the given Number.
     */
    T createNumberComponent(Number number);

    androidx.room.B getNumberViewFactory();
}
