/*
 * Serves three different provider results from one class, chosen by kind each time get is called.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import com.jalrador.sdk2.inquiry.governmentid.autoClassification.CountryAndIdClassRunner;
import com.jalrador.sdk2.inquiry.internal.ActivityModule;
import com.jalrador.sdk2.inquiry.internal.error_reporting.NullCheck;
import com.jalrador.sdk2.inquiry.shared.ui.SharedScreenRunner;

import javax.inject.Provider;

public final class ProviderFactory implements dagger.internal.e {
    public final Object content;
    public final int kind;

    public ProviderFactory(Object content, int kind) {
        this.kind = kind;
        this.content = content;
    }
    @Override
    public final Object get() {
        Object input = this.content;
        switch (this.kind) {
            case 0:
                // Kind 0 gets the view factory from the wrapped Provider and passes it, together
                // with six other entries, seven in all, to J.p.
                GovernmentIdViewFactory highlightRunner = (GovernmentIdViewFactory) ((Provider) input).get();
                return kotlin.collections.J.p(new com.squareup.workflow1.ui.E[]{IdSelectRunner.Companion, highlightRunner, InstructionsRunner.Companion, ReviewRunner.Companion, com.squareup.workflow1.ui.modal.d.g, SharedScreenRunner.Companion, CountryAndIdClassRunner.Companion});
            case 1:
                // Kind 1 returns the window of the wrapped ActivityModule's activity.
                return ((ActivityModule) input).activity.getWindow();
            default:
                // Any other kind casts the content's field a to androidx.activity.result.d and
                // passes it through NullCheck before returning it.
                androidx.activity.result.d context = (androidx.activity.result.d) ((com.evreren.mobile_sdk.doctor_app.model.e) input).a;
                NullCheck.checkNotNull(context);
                return context;
        }
    }
}
