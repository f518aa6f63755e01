package com.jalrador.sdk2.inquiry.ui;

import android.view.View;

import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a click on a view to the screen's onComponentClicked callback, which is cast to a
 * one-argument function and receives the component bound at construction.
 */
public final class ComponentClickListener implements View.OnClickListener {
    public final InquiryScreen screen;
    public final UiComponent component;

    public ComponentClickListener(UiComponent component, InquiryScreen screen) {
        this.screen = screen;
        this.component = component;
    }

    /**
     * The clicked View is ignored; only the stored component is passed on.
     */
    @Override
    public final void onClick(View view) {
        ((Function1) this.screen.onComponentClicked).invoke(this.component);
    }
}
