/*
 * Returns J.p applied to a new four-element array: the inquiry container factory,
 * BackStackContainer.d, the disableable container updater and the shared UI container factory. The
 * array is built fresh on each call, and the singleton instance carries no state.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import com.squareup.workflow1.ui.E;
import com.squareup.workflow1.ui.backstack.BackStackContainer;
import com.jalrador.sdk2.inquiry.internal.InquiryContainer;
import com.jalrador.sdk2.inquiry.internal.ui.DisableableContainer;
import com.jalrador.sdk2.inquiry.shared.ui.SharedUiContainer;

import kotlin.collections.J;

public final class ViewFactoryListProvider implements dagger.internal.e {

    public static final class SingletonHolder {
        public static final ViewFactoryListProvider INSTANCE = new ViewFactoryListProvider();
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return J.p(new E[]{InquiryContainer.VIEW_FACTORY, BackStackContainer.d, DisableableContainer.updater,
                SharedUiContainer.VIEW_FACTORY});
    }
}
