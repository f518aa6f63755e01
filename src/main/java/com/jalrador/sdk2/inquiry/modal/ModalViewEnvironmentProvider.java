package com.jalrador.sdk2.inquiry.modal;

import com.squareup.workflow1.ui.ViewFactory;
import com.squareup.workflow1.ui.backstack.BackStackContainer;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Shared through InstanceHolder. Each get builds its value anew from the cancel modal factory and
 * BackStackContainer.Companion.
 */
public final class ModalViewEnvironmentProvider implements dagger.internal.Factory<List<ViewFactory<?>>> {

    public static final class InstanceHolder {
        public static final ModalViewEnvironmentProvider INSTANCE = new ModalViewEnvironmentProvider();
    }

    @Override
    public final List<ViewFactory<?>> get() {
        return CollectionsKt.listOf(new ViewFactory<?>[]{CancelModalContainer.FACTORY, BackStackContainer.Companion});
    }
}
