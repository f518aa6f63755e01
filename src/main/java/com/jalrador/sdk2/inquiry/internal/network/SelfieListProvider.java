/*
 * Two provisions keyed by a switchId the caller supplies. With 0, get() reads the session token
 * from an ApiConfig held in arg and passes it through NullCheck.check. Any other value treats arg
 * as a Provider of SelfieViewFactory and passes the result, with three static VIEW_FACTORY values,
 * to J.p. Because arg is untyped, pairing a switchId with the wrong kind of arg shows up only as a
 * ClassCastException in get().
 */
package com.jalrador.sdk2.inquiry.internal.network;

import com.squareup.workflow1.ui.E;
import com.jalrador.sdk2.inquiry.internal.error_reporting.NullCheck;
import com.jalrador.sdk2.inquiry.selfie.SelfieLayouts;
import com.jalrador.sdk2.inquiry.selfie.SelfieScreenViews;
import com.jalrador.sdk2.inquiry.selfie.SelfieViewBindings;
import com.jalrador.sdk2.inquiry.selfie.SelfieViewFactory;

import javax.inject.Provider;

import kotlin.collections.J;

public final class SelfieListProvider implements dagger.internal.e {
    public final int switchId;
    public final Object arg;

    public SelfieListProvider(Object arg, int switchId) {
        this.switchId = switchId;
        this.arg = arg;
    }

    @Override
    public final Object get() {
        Object arg;
        switch (this.switchId) {
            case 0:
                arg = this.arg;
                String sessionToken = ((ApiConfig) arg).sessionToken;
                NullCheck.check(sessionToken);
                return sessionToken;
            default:
                SelfieViewFactory selfieViewFactory = (SelfieViewFactory) ((Provider) this.arg).get();
                // The array order is fixed: bindings factory, the injected SelfieViewFactory,
                // screen views factory, layouts factory.
                return J.p(new E[]{SelfieViewBindings.VIEW_FACTORY, selfieViewFactory, SelfieScreenViews.VIEW_FACTORY,
                        SelfieLayouts.VIEW_FACTORY});
        }
    }
}
