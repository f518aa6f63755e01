package com.jalrador.sdk2.inquiry.modal;

import com.squareup.workflow1.ui.E;
import com.squareup.workflow1.ui.backstack.BackStackContainer;

import kotlin.collections.J;

/**
 * Shared through InstanceHolder. Each get builds its value anew from the cancel modal factory and
 * BackStackContainer.d.
 */
public final class ModalViewEnvironmentProvider implements dagger.internal.e {

    public static final class InstanceHolder {
        public static final ModalViewEnvironmentProvider INSTANCE = new ModalViewEnvironmentProvider();
    }

    @Override
    public final Object get() {
        return J.p(new E[]{CancelModalContainer.FACTORY, BackStackContainer.d});
    }
}
